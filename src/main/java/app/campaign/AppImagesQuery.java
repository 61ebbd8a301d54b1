/*
 * Describes one fixed GraphQL query, named AppImages, and turns its JSON response into a tree of
 * immutable value objects: Data holds IconsForApp, which holds SubscriptionCollection, which holds
 * a list of Item, each of which may hold an Image. The query class gives the Apollo runtime the
 * query text, an operation id, empty variables and a Data.Mapper. Each Mapper reads its own
 * RESPONSE_FIELDS through a ResponseReader and hands nested objects to the child mapper it holds.
 * Each marshaller writes the same fields back through a ResponseWriter, in the same order. Every
 * value class caches its toString and hashCode after the first call.
 */
package app.campaign;

import java.util.Collections;
import java.util.List;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

public final class AppImagesQuery implements Query<AppImagesQuery.Data, AppImagesQuery.Data, Operation.Variables> {
  /**
   * Minified once, when the class loads; the text selects __typename at every object level because
   * each value class below requires a non-null typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AppImages {\n"
      + "  iconsForApp(id: \"4uSszoYjsv3NTuNJ1s7UZD\") {\n"
      + "    __typename\n"
      + "    subscriptionCollection {\n"
      + "      __typename\n"
      + "      items {\n"
      + "        __typename\n"
      + "        tag\n"
      + "        image {\n"
      + "          __typename\n"
      + "          url\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Returned from name(), so every instance reports the operation name "AppImages".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
     public String name() {
      return "AppImages";
    }
  };

  /**
   * The query declares no variables, so the library's shared empty variables object is used for
   * every instance.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fixed identifier string handed to the library alongside the query text; it does not depend
   * on the instance, since the query has no variables.
   */
  @Override
   public String operationId() {
    return "ebad916136b26118ac3952ed29fa4778252b0da4e55b0119bd4d0681ce4f28e3";
  }

  /**
   * A new Data.Mapper is built on each call, and its constructor builds the whole chain of nested
   * mappers down to Image.Mapper.
   */
  @Override
   public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
   public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The two flags go straight to the library's composer, which decides whether to send the full
   * document, only the id, or both.
   */
  @Override
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every other parse overload ends here, and the library parser uses responseFieldMapper() to
   * build Data from the JSON.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload can do the actual
   * parsing.
   */
  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Defaults to no automatic persisted queries and includes the full query document in the body.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The response data and the exposed data are the same Data type, so no wrapping is needed and
   * the same object is returned.
   */
  @Override
   public Data wrapData(Data data) {
    return data;
  }

  @Override
   public Operation.Variables variables() {
    return variables;
  }

  @Override
   public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The package-private constructor means code outside this package gets a Builder only from
   * builder(); build() takes no input and returns a new query each call.
   */
  public static final class Builder {
    Builder() {
    }

    public AppImagesQuery build() {
      return new AppImagesQuery();
    }
  }

  /**
   * Root of the response; iconsForApp is null when the server returns null for that field, because
   * the field is declared optional.
   */
  public static class Data implements Operation.Data {
     /**
      * The id argument here repeats the literal in QUERY_DOCUMENT, so the field description and
      * the query text stay in step only if both are edited together.
      */
     static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("iconsForApp", "iconsForApp", new UnmodifiableMapBuilder<String, Object>(1).put("id", "4uSszoYjsv3NTuNJ1s7UZD").build(), true, Collections.<ResponseField.Condition>emptyList())
    };
    final IconsForApp iconsForApp;
    /**
     * The cache fields are transient and volatile, so a value written by one thread is seen by
     * others; two threads may both build the string, but they build equal strings.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    /**
     * A separate flag is kept because zero is a valid hash result and cannot double as the "not
     * yet computed" marker.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(IconsForApp iconsForApp) {
      this.iconsForApp = iconsForApp;
    }

    @Override
     public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
         public void marshal(ResponseWriter writer) {
          // A null child is written as a JSON null instead of calling marshaller() on it.
          writer.writeObject(RESPONSE_FIELDS[0], iconsForApp != null ? iconsForApp.marshaller() : null);
        }
      };
    }

     public IconsForApp getIconsForApp() {
      return this.iconsForApp;
    }

    @Override
     public String toString() {
      // Built on the first call and reused after that; the fields are final, so the text cannot go
      // stale unless a nested object changes.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "iconsForApp=" + iconsForApp
          + "}";
      }
      return cachedToString;
    }

    @Override
     public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison, because the optional child may be absent on either side.
        return ((this.iconsForApp == null) ? (that.iconsForApp == null) : this.iconsForApp.equals(that.iconsForApp));
      }
      return false;
    }

    @Override
     public int hashCode() {
      // Example: with iconsForApp null, h = 1 × 1000003 = 1000003, and XOR with 0 leaves 1000003,
      // which is cached.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (iconsForApp == null) ? 0 : iconsForApp.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is kept and reused for every object this mapper reads.
       */
      final IconsForApp.Mapper iconsForAppFieldMapper = new IconsForApp.Mapper();

      @Override
       public Data map(ResponseReader reader) {
        // The reader calls the ObjectReader only when the JSON value is an object; for a null
        // value iconsForApp stays null.
        final IconsForApp iconsForApp = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<IconsForApp>() {
          @Override
           public IconsForApp read(ResponseReader reader) {
            return iconsForAppFieldMapper.map(reader);
          }
        });
        return new Data(iconsForApp);
      }
    }
  }

  /**
   * The object returned by the top-level field; __typename is required, and the nested collection
   * is optional.
   */
  public static class IconsForApp {
     static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subscriptionCollection", "subscriptionCollection", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    final String typename;
    final SubscriptionCollection subscriptionCollection;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public IconsForApp(String typename, SubscriptionCollection subscriptionCollection) {
      // A response lacking __typename fails here with the given message instead of building a
      // half-filled object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.subscriptionCollection = subscriptionCollection;
    }

     public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
         public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], subscriptionCollection != null ? subscriptionCollection.marshaller() : null);
        }
      };
    }

     public SubscriptionCollection getSubscriptionCollection() {
      return this.subscriptionCollection;
    }

    @Override
     public String toString() {
      if (cachedToString == null) {
        cachedToString = "IconsForApp{"
          + "__typename=" + typename + ", "
          + "subscriptionCollection=" + subscriptionCollection
          + "}";
      }
      return cachedToString;
    }

    @Override
     public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IconsForApp) {
        IconsForApp that = (IconsForApp) o;
        // typename is compared with plain equals because the constructor has already rejected
        // null.
        return (this.typename.equals(that.typename))
         && ((this.subscriptionCollection == null) ? (that.subscriptionCollection == null) : this.subscriptionCollection.equals(that.subscriptionCollection));
      }
      return false;
    }

    @Override
     public int hashCode() {
      // Each field is mixed in turn by multiplying by 1000003 and then XORing in that field's
      // hash; int overflow simply wraps, and a null collection adds 0.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (subscriptionCollection == null) ? 0 : subscriptionCollection.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<IconsForApp> {
      final SubscriptionCollection.Mapper subscriptionCollectionFieldMapper = new SubscriptionCollection.Mapper();

      @Override
       public IconsForApp map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final SubscriptionCollection subscriptionCollection = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<SubscriptionCollection>() {
          @Override
           public SubscriptionCollection read(ResponseReader reader) {
            return subscriptionCollectionFieldMapper.map(reader);
          }
        });
        return new IconsForApp(__typename, subscriptionCollection);
      }
    }
  }

  public static class SubscriptionCollection {
     /**
      * Both fields are declared non-optional, so a null list from the server is rejected rather
      * than treated as empty; an empty list is accepted.
      */
     static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    final String typename;
    final List<Item> items;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public SubscriptionCollection(String typename, List<Item> items) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Guards the list itself; individual elements are not checked here.
      this.items = Utils.checkNotNull(items, "items == null");
    }

     public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
         public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The ListWriter visits the elements in list order and writes each Item through its own
          // marshaller.
          writer.writeList(RESPONSE_FIELDS[1], items, new ResponseWriter.ListWriter<Item>() {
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

     public List<Item> getItems() {
      return this.items;
    }

    @Override
     public String toString() {
      if (cachedToString == null) {
        cachedToString = "SubscriptionCollection{"
          + "__typename=" + typename + ", "
          + "items=" + items
          + "}";
      }
      return cachedToString;
    }

    @Override
     public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscriptionCollection) {
        SubscriptionCollection that = (SubscriptionCollection) o;
        // List equality compares the elements in order, so the same items in a different order are
        // not equal.
        return (this.typename.equals(that.typename))
         && (this.items.equals(that.items));
      }
      return false;
    }

    @Override
     public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // The list hash combines each Item's cached hash in order, so building this hash may
        // compute and cache the hash of every item.
        h ^= items.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubscriptionCollection> {
      final Item.Mapper subscriptionCollectionItemFieldMapper = new Item.Mapper();

      @Override
       public SubscriptionCollection map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // Each list element is read through a ListItemReader and then given to the shared
        // Item.Mapper; the mapped Items come back as a List in response order.
        final List<Item> items = reader.readList(RESPONSE_FIELDS[1], new ResponseReader.ListReader<Item>() {
          @Override
           public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
               public Item read(ResponseReader reader) {
                return subscriptionCollectionItemFieldMapper.map(reader);
              }
            });
          }
        });
        return new SubscriptionCollection(__typename, items);
      }
    }
  }

  /**
   * One entry of the collection; tag and image are optional and may be null independently of each
   * other.
   */
  public static class Item {
     static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tag", "tag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    final String typename;
    final String tag;
    final Image image;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public Item(String typename, String tag, Image image) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // No null check on tag or image, since the server may omit either one.
      this.tag = tag;
      this.image = image;
    }

     public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
         public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeString(RESPONSE_FIELDS[1], tag);
          // tag is written even when null, while image is written as null without calling a
          // marshaller when it is absent.
          writer.writeObject(RESPONSE_FIELDS[2], image != null ? image.marshaller() : null);
        }
      };
    }

     public String getTag() {
      return this.tag;
    }

     public Image getImage() {
      return this.image;
    }

    @Override
     public String toString() {
      if (cachedToString == null) {
        cachedToString = "Item{"
          + "__typename=" + typename + ", "
          + "tag=" + tag + ", "
          + "image=" + image
          + "}";
      }
      return cachedToString;
    }

    @Override
     public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // Each optional field is compared null-aware and the required typename directly; all three
        // must match for equality.
        return (this.typename.equals(that.typename))
         && ((this.tag == null) ? (that.tag == null) : this.tag.equals(that.tag))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
     public int hashCode() {
      // The same multiply-then-XOR step is used three times, in field order, so swapping the
      // values of tag and typename gives a different hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : tag.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
       public Item map(ResponseReader reader) {
        // Fields are read by their RESPONSE_FIELDS entries, in the same order as marshal() writes
        // them.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final String tag = reader.readString(RESPONSE_FIELDS[1]);
        final Image image = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<Image>() {
          @Override
           public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        return new Item(__typename, tag, image);
      }
    }
  }

  /**
   * Leaf of the tree; it holds only the type name and an optional url string.
   */
  public static class Image {
     static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    final String typename;
    final String url;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public Image(String typename, String url) {
      // Only __typename is enforced; a null url is kept as is, and getUrl() then returns null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
         public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeString(RESPONSE_FIELDS[1], url);
        }
      };
    }

     public String getUrl() {
      return this.url;
    }

    @Override
     public String toString() {
      if (cachedToString == null) {
        cachedToString = "Image{"
          + "__typename=" + typename + ", "
          + "url=" + url
          + "}";
      }
      return cachedToString;
    }

    @Override
     public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return (this.typename.equals(that.typename))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
     public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // An absent url adds 0 after the final multiply, so the hash still depends on typename.
        h ^= (url == null) ? 0 : url.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
       public Image map(ResponseReader reader) {
        // A leaf mapper: it reads two strings and needs no child mapper.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final String url = reader.readString(RESPONSE_FIELDS[1]);
        return new Image(__typename, url);
      }
    }
  }
}
