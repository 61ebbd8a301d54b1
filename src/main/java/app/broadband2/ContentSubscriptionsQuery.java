/*
 * Declares a GraphQL query with no variables that fetches the items of subscriptionsCollection and
 * turns the response into immutable Data2, SubscriptionsCollection and Item objects. The Apollo
 * runtime gets Data2.DataMapper from responseFieldMapper. That mapper reads the one top-level
 * object through SubscriptionsCollectionMapper, which reads each list element with ItemMapper. The
 * marshaller methods walk the same tree back out into a ResponseWriter. Each class's static FIELDS
 * array is shared by its mapper and its marshaller, so a field's index must mean the same field in
 * both. The parse and composeRequestBody overloads chain down to one implementation each, filling
 * in ScalarTypeAdapters.DEFAULT where no adapters are passed.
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

/**
 * The mobile subscriptions of the content space (title, type code and monthly price), which the
 * change-plan screen matches to the customer's subscription by type code.
 */
public final class ContentSubscriptionsQuery implements Query<ContentSubscriptionsQuery.Data2, ContentSubscriptionsQuery.Data2, Operation.Variables> {
  /**
   * Minified once, when the class loads; this is the text composeRequestBody sends when
   * withQueryDocument is true. __typename is requested at each object level because
   * SubscriptionsCollection and Item reject a null one.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ContentSubscriptions {\n"
      + "  subscriptionsCollection {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      title\n"
      + "      typecode\n"
      + "      price\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * The name sent with the request; it matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ContentSubscriptions";
    }
  };

  /**
   * The builder holds no state because the query takes no arguments, so each build() returns an
   * equivalent new query.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String operationId() {
    // Identifies this exact document when persisted queries are used, so it belongs with
    // QUERY_DOCUMENT's text.
    return "32a2bad634f1b56c0c608fcff60064749347e1b969d66d2bdfa32a25d8471263";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    // With no arguments, the shared empty variables are used and the request carries an empty
    // variables object.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public ResponseFieldMapper<Data2> responseFieldMapper() {
    // Returns a new mapper on each call; mappers hold only their child mappers, not per-response
    // state.
    return new Data2.DataMapper();
  }

  @Override
  public Data2 wrapData(Data2 data) {
    // Data and wrapped data are the same type, so the parsed data is returned unwrapped.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // The shorter overloads reach this one with autoPersistQueries false and withQueryDocument
    // true, so by default the full document is sent.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the response JSON and builds Data2 through this query's responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that ByteString input goes through the same
    // source-based parse.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data2> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data2> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    public ContentSubscriptionsQuery build() {
      return new ContentSubscriptionsQuery();
    }
  }

  public static class Data2 implements Operation.Data {
    /**
     * The trailing true marks the object optional: a null subscriptionsCollection in the response
     * leaves Data2 holding null instead of failing.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("subscriptionsCollection", "subscriptionsCollection", null, true, Collections.emptyList())
    };

    final SubscriptionsCollection subscriptionsCollection;

    public Data2(SubscriptionsCollection subscriptionsCollection) {
      this.subscriptionsCollection = subscriptionsCollection;
    }

    public SubscriptionsCollection subscriptionsCollection() {
      return this.subscriptionsCollection;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null collection is written out as an explicit null rather than left out.
          writer.writeObject(FIELDS[0], subscriptionsCollection != null ? subscriptionsCollection.marshaller() : null);
        }
      };
    }

    public static final class DataMapper implements ResponseFieldMapper<Data2> {
      /**
       * Created once per DataMapper and reused whenever the object is read.
       */
      final SubscriptionsCollection.SubscriptionsCollectionMapper subscriptionsCollectionMapper = new SubscriptionsCollection.SubscriptionsCollectionMapper();

      @Override
      public Data2 map(ResponseReader reader) {
        // The ObjectReader is only called for a non-null object; a null field gives null without
        // reaching subscriptionsCollectionMapper.
        return new Data2(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SubscriptionsCollection>() {
          @Override
          public SubscriptionsCollection read(ResponseReader reader) {
            return subscriptionsCollectionMapper.map(reader);
          }
        }));
      }
    }
  }

  public static class SubscriptionsCollection {
    /**
     * Both fields are marked non-null; a missing __typename or items is rejected, at the latest by
     * checkNotNull in the constructor. An empty items list is accepted.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * Kept in the order the server returned the elements.
     */
    final List<Item> items;

    public SubscriptionsCollection(String typename, List<Item> items) {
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
          // Each Item is written as a nested object, in list order, using its own marshaller.
          writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter<Item>() {
            @Override
            public void write(List<? extends Item> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class SubscriptionsCollectionMapper implements ResponseFieldMapper<SubscriptionsCollection> {
      final Item.ItemMapper itemMapper = new Item.ItemMapper();

      @Override
      public SubscriptionsCollection map(ResponseReader reader) {
        // Fields are read by the same FIELDS entries the marshaller writes with.
        final String typename = reader.readString(FIELDS[0]);
        // readList calls this ListReader once per element, and each element is mapped as an object
        // by the shared itemMapper.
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
        return new SubscriptionsCollection(typename, items);
      }
    }
  }

  public static class Item {
    /**
     * Only __typename is required. Title, typecode and price may each be null, and price is read
     * as a whole number. For example, an element with a null title, typecode "X" and price 299
     * becomes Item(typename, null, "X", 299).
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("typecode", "typecode", null, true, Collections.emptyList()),
      ResponseField.forInt("price", "price", null, true, Collections.emptyList())
    };

    final String typename;

    final String title;

    final String typecode;

    /**
     * Integer rather than int, so that a missing price stays null instead of becoming 0.
     */
    final Integer price;

    public Item(String typename, String title, String typecode, Integer price) {
      // Only the type name is checked; the other three values are stored as they come, null
      // included.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.typecode = typecode;
      this.price = price;
    }

    public String title() {
      return this.title;
    }

    public String typecode() {
      return this.typecode;
    }

    public Integer price() {
      return this.price;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          writer.writeString(FIELDS[2], typecode);
          // A null price is written out as null.
          writer.writeInt(FIELDS[3], price);
        }
      };
    }

    public static final class ItemMapper implements ResponseFieldMapper<Item> {
      @Override
      public Item map(ResponseReader reader) {
        // The arguments are read in constructor order: __typename, title, typecode, price.
        return new Item(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]),
            reader.readString(FIELDS[2]), reader.readInt(FIELDS[3]));
      }
    }
  }
}
