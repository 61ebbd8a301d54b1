/*
 * Sends a fixed GraphQL query for the error-message collection through the Apollo runtime and
 * turns the JSON reply into immutable value objects. A reply goes from the parse overloads into
 * SimpleOperationResponseParser, which calls responseFieldMapper(). ErrorMessagesDataMapper then
 * reads the optional collection, ErrorMessageCollectionMapper reads its typename and item list,
 * and ItemMapper builds one Item for each list element. Each class's marshaller writes the same
 * tree back out in the order of its FIELDS array, so for every class the FIELDS entry, the mapper
 * read and the marshaller write must stay aligned by index. The query takes no variables, and
 * callers get instances through newBuilder().build().
 */
package app.broadband2;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ErrorMessagesQuery implements Query<ErrorMessagesQuery.ErrorMessagesData, ErrorMessagesQuery.ErrorMessagesData, Operation.Variables> {
  /**
   * Minified once when the class loads. The selection set here must mirror the FIELDS arrays
   * below, because the mappers look up only the response names those arrays describe.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query ContentErrorMessages {\n"
      + "  errorMessageCollection {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      title\n"
      + "      statusCodeMapping\n"
      + "      platform\n"
      + "      messageTag\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * One shared instance is returned by name(). Its value matches the operation name written in the
   * query text.
   */
  public static final OperationName operation = new OperationName() {
    @Override
    public String name() {
      return "ContentErrorMessages";
    }
  };

  /**
   * Always the library's empty variables object, since the query text declares no variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public static ErrorMessagesQueryBuilder newBuilder() {
    return new ErrorMessagesQueryBuilder();
  }

  @Override
  public String operationId() {
    // Fixed identifier for the operation, returned as is. OperationRequestBodyComposer can include
    // it in the body when persisted queries are requested.
    return "5a20862fb036047c16a04cb8d8b66b515ea8b7a34699c556b9b624a03d96ff7b";
  }

  @Override
  public ResponseFieldMapper<ErrorMessagesData> responseFieldMapper() {
    // Creates a new mapper on each call. This is the entry point the response parser uses to turn
    // the reply's data object into ErrorMessagesData.
    return new ErrorMessagesData.ErrorMessagesDataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  public ByteString composeRequestBody(boolean prettyPrint, boolean autoPersistQueries, ScalarTypeAdapters scalarTypeAdapters) {
    // Builds the JSON request body from this query's document, variables, name and id. The two
    // flags select pretty printing and persisted-query data.
    return OperationRequestBodyComposer.compose(this, prettyPrint, autoPersistQueries, scalarTypeAdapters);
  }

  @Override
  public Response<ErrorMessagesQuery.ErrorMessagesData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ErrorMessagesQuery.ErrorMessagesData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer, so the BufferedSource overload does all the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ErrorMessagesQuery.ErrorMessagesData> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so the JSON custom scalar in Item is decoded with the
    // default adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ErrorMessagesQuery.ErrorMessagesData> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes prettyPrint to false and autoPersistQueries to true. The no-argument overload below
    // also ends up here, with the default adapters.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override 
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ErrorMessagesData wrapData(ErrorMessagesData data) {
    // Returns the parsed data unchanged, because transformData is the identity. The query's data
    // type and wrapped-data type are therefore the same class.
    return transformData(data);
  }

  public ErrorMessagesData transformData(ErrorMessagesData data) {
    return data;
  }

  @Override
  public OperationName name() {
    return operation;
  }

  /**
   * Root of the reply. Its one field is optional, so errorMessageCollection is null when the
   * server returns no collection.
   */
  public static class ErrorMessagesData implements Operation.Data {
    /**
     * Index 0 is used by both the marshaller and the mapper. The true flag marks the field as
     * optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("errorMessageCollection", "errorMessageCollection", null, true, Collections.emptyList())
    };

    final ErrorMessageCollection errorMessageCollection;

    private volatile String stringCache;

    private volatile int hashCodeValue;

    /**
     * Set only after hashCodeValue is written. Because both fields are volatile, a thread that
     * reads true also sees the stored hash. Two threads may both compute it first, but they work
     * from the same final field.
     */
    private volatile boolean hashCodeComputed;

    public ErrorMessagesData(ErrorMessageCollection errorMessageCollection) {
      this.errorMessageCollection = errorMessageCollection;
    }

    @Override
	public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ErrorMessagesQuery.ErrorMessagesData) {
        ErrorMessagesData that = (ErrorMessagesData) o;
        // Null-safe comparison, so two instances that both lack a collection are equal.
        return ((this.errorMessageCollection == null) ? (that.errorMessageCollection == null) : this.errorMessageCollection.equals(that.errorMessageCollection));
      }
      return false;
    }

    @Override
	public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Worked value: with a null collection, h ends as 1 * 1000003 = 1000003, since the XOR
        // with 0 changes nothing.
        h *= 1000003;
        h ^= (errorMessageCollection == null) ? 0 : errorMessageCollection.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
	public String toString() {
      // Built on the first call and reused afterwards. A race can build it twice, but both copies
      // hold the same text.
      if (stringCache == null) {
        stringCache = "Data{"
          + "errorMessageCollection=" + errorMessageCollection
          + "}";
      }
      return stringCache;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null collection passes a null marshaller, so the writer receives null for this
          // field.
          writer.writeObject(FIELDS[0], errorMessageCollection != null ? errorMessageCollection.marshaller() : null);
        }
      };
    }

    public ErrorMessageCollection errorMessageCollection() {
      return this.errorMessageCollection;
    }

    public static final class ErrorMessagesDataMapper implements ResponseFieldMapper<ErrorMessagesData> {
      /**
       * One nested mapper is created per data mapper and reused on every map call.
       */
      final ErrorMessageCollection.ErrorMessageCollectionMapper errorMessageCollectionMapper = new ErrorMessageCollection.ErrorMessageCollectionMapper();

      @Override
      public ErrorMessagesData map(ResponseReader reader) {
        // The callback runs only when the field holds an object; otherwise readObject yields null,
        // and the data is built with no collection.
        final ErrorMessageCollection errorMessageCollection = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ErrorMessageCollection>() {
          @Override
          public ErrorMessageCollection read(ResponseReader reader) {
            return errorMessageCollectionMapper.map(reader);
          }
        });
        return new ErrorMessagesData(errorMessageCollection);
      }
    }
  }

  public static class ErrorMessageCollection {
    /**
     * Both fields are marked non-null by the false flag, which matches the checks in the
     * constructor.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.emptyList())
    };

    final String typename;

    final List<Item> items;

    private volatile String stringCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public ErrorMessageCollection(String typename, List<Item> items) {
      // Fails at once with the given message if the reply lacks __typename or items. As a result,
      // equals and hashCode can call methods on both fields without null checks.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.items = Utils.checkNotNull(items, "items == null");
    }

    public List<Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The writer passes the list back as a raw List, hence the unchecked cast. Each element
          // is written through its own Item marshaller, in list order.
          writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item item : (List<Item>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "ErrorMessageCollection{"
          + "__typename=" + typename + ", "
          + "items=" + items
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ErrorMessageCollection) {
        ErrorMessageCollection that = (ErrorMessageCollection) o;
        // Calling equals directly is sound because the constructor rejects null for both fields.
        // List equality compares the items pairwise, in order.
        return this.typename.equals(that.typename)
         && this.items.equals(that.items);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Each field is mixed in with one multiply-then-XOR step, so the position of a field
        // affects the result.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class ErrorMessageCollectionMapper implements ResponseFieldMapper<ErrorMessageCollection> {
      final Item.ItemMapper itemMapper = new Item.ItemMapper();

      @Override
      public ErrorMessageCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The list reader runs once per element. Each element is read as an object and handed to
        // the shared itemMapper.
        final List<Item> items = reader.readList(FIELDS[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemMapper.map(reader);
              }
            });
          }
        });
        return new ErrorMessageCollection(typename, items);
      }
    }
  }

  public static class Item {
    /**
     * Only __typename is non-null; the other four fields may be missing or null. Index 2 is the
     * JSON custom scalar, whose value arrives as an untyped Object.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forCustomType("statusCodeMapping", "statusCodeMapping", null, true, types.CustomType.JSON, Collections.emptyList()),
      ResponseField.forString("platform", "platform", null, true, Collections.emptyList()),
      ResponseField.forString("messageTag", "messageTag", null, true, Collections.emptyList())
    };

    final String typename;

    final String title;

    /**
     * Holds whatever the JSON custom-type adapter produced. Its concrete type is not fixed here,
     * so callers need to check it before casting.
     */
    final Object statusCodeMapping;

    final String platform;

    final String messageTag;

    private volatile String stringCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public Item(String typename, String title, Object statusCodeMapping, String platform,
        String messageTag) {
      // Only typename is required; every other argument may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.statusCodeMapping = statusCodeMapping;
      this.platform = platform;
      this.messageTag = messageTag;
    }

    public Object statusCodeMapping() {
      return this.statusCodeMapping;
    }

    public String messageTag() {
      return this.messageTag;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          // The cast is needed because writeCustom takes a CustomTypeField while FIELDS is typed
          // as plain ResponseField. It holds because index 2 was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], statusCodeMapping);
          writer.writeString(FIELDS[3], platform);
          writer.writeString(FIELDS[4], messageTag);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Item{"
          + "__typename=" + typename + ", "
          + "title=" + title + ", "
          + "statusCodeMapping=" + statusCodeMapping + ", "
          + "platform=" + platform + ", "
          + "messageTag=" + messageTag
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // typename is compared directly because it cannot be null, and the other fields use
        // null-safe checks. statusCodeMapping relies on the equals method of whatever object the
        // adapter returned.
        return this.typename.equals(that.typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.statusCodeMapping == null) ? (that.statusCodeMapping == null) : this.statusCodeMapping.equals(that.statusCodeMapping))
         && ((this.platform == null) ? (that.platform == null) : this.platform.equals(that.platform))
         && ((this.messageTag == null) ? (that.messageTag == null) : this.messageTag.equals(that.messageTag));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Worked start: h becomes 1000003 before the typename hash is XORed in. Each null optional
        // field contributes 0 to its XOR step.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (statusCodeMapping == null) ? 0 : statusCodeMapping.hashCode();
        h *= 1000003;
        h ^= (platform == null) ? 0 : platform.hashCode();
        h *= 1000003;
        h ^= (messageTag == null) ? 0 : messageTag.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class ItemMapper implements ResponseFieldMapper<Item> {
      @Override
      public Item map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // Decoded by the adapter for the JSON custom type, taken from the ScalarTypeAdapters that
        // were passed to parse.
        final Object statusCodeMapping = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final String platform = reader.readString(FIELDS[3]);
        final String messageTag = reader.readString(FIELDS[4]);
        return new Item(typename, title, statusCodeMapping, platform, messageTag);
      }
    }
  }

  public static final class ErrorMessagesQueryBuilder {
    /**
     * Package-private constructor, so code outside the package gets a builder only through
     * newBuilder().
     */
    ErrorMessagesQueryBuilder() {
    }

    public ErrorMessagesQuery build() {
      // The builder holds no settings, so each call returns a fresh query that has no state of its
      // own.
      return new ErrorMessagesQuery();
    }
  }
}
