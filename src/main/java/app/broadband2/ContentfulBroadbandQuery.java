/*
 * Defines one fixed GraphQL query that fetches up to 100 products whose productIdentifier is one
 * of three listed values, and turns the JSON answer into an immutable tree of Data2,
 * ProductCollection, Item and Fragments objects. Every parse overload ends in
 * SimpleOperationResponseParser.parse, which uses responseFieldMapper: DataMapper hands off to
 * ProductCollectionMapper, then ItemMapper, then FragmentsMapper and finally
 * BroadbandProductsMapper from another package. Each marshaller walks the same tree the other way,
 * writing fields back through a ResponseWriter. The query takes no variables, and wrapData hands
 * parsed data back through postProcess without changing it.
 */
package app.broadband2;

import java.util.Collections;
import java.util.List;

import app.broadband3.BroadbandProducts;
import graphql.request.OperationBodySerializer;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ContentfulBroadbandQuery implements Query<ContentfulBroadbandQuery.Data2, ContentfulBroadbandQuery.Data2, Operation.Variables> {
  /**
   * The filter values, limit 100 and preview false in this text are written out again as arguments
   * in Data2.FIELDS, so a change to one has to be copied to the other by hand or the two will
   * disagree.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ContentfulSubscriptionBroadbandQuery {\n" +
      "  productCollection(where: {productIdentifier_in: [\"broadbandConnection\", \"broadbandBundle\", \"broadbandShortterm\"]}, limit: 100, preview: false) {\n" +
      "    __typename\n" +
      "    items {\n" +
      "      __typename\n" +
      "      ...broadbandProducts\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment broadbandProducts on Product {\n" +
      "  __typename\n" +
      "  id\n" +
      "  title\n" +
      "  productImage {\n" +
      "    __typename\n" +
      "    url\n" +
      "  }\n" +
      "  headerTitle\n" +
      "  labelLeft\n" +
      "  dealPriceText\n" +
      "  price\n" +
      "  campaignName\n" +
      "}");

  /**
   * The name returned here is the operation name declared inside QUERY_DOCUMENT, not the class
   * name, so the two must be renamed together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ContentfulSubscriptionBroadbandQuery";
    }
  };

  /**
   * The query document declares no variables, so variables() always hands back the shared empty
   * instance.
   */
  private final Operation.Variables adapters = Operation.EMPTY_VARIABLES;

  public ContentfulBroadbandQuery() {
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed string that is not derived from QUERY_DOCUMENT at run time, so editing the document
    // does not change it.
    return "24de659a85ecfef98e966a42a398e4b088893fa892be94d24bbaad445a1ed3d8";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data2 wrapData(Data2 data) {
    // Parsed data goes through postProcess, which returns the same object, so callers receive
    // exactly what DataMapper built.
    return postProcess(data);
  }

  @Override
  public Operation.Variables variables() {
    return adapters;
  }

  @Override
  public ResponseFieldMapper<Data2> responseFieldMapper() {
    return new Data2.DataMapper();
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Serialization is left to OperationBodySerializer, which is given this query together with
    // the two flags and the adapters.
    return OperationBodySerializer.serialize(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public Response<ContentfulBroadbandQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads funnel into this call, so any change to parsing belongs here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ContentfulBroadbandQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into an okio Buffer, which is a BufferedSource, so the overload above
    // can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ContentfulBroadbandQuery.Data2> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ContentfulBroadbandQuery.Data2> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The default body turns off automatic persisted queries and includes the full query document.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Identity step: returns its argument, and returns null if given null.
   */
  public Data2 postProcess(Data2 responseDataMap) {
    return responseDataMap;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no settings; build gives the same result as calling the public constructor.
   */
  public static final class Builder {

    Builder() {
    }

    public ContentfulBroadbandQuery build() {
      return new ContentfulBroadbandQuery();
    }
  }

  /**
   * Root of the response; it holds one productCollection, which is allowed to be null.
   */
  public static class Data2 implements Operation.Data {
    /**
     * The true flag marks productCollection as optional, which is why the marshaller, equals and
     * hashCode all check it for null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("productCollection", "productCollection", new UnmodifiableMapBuilder(3)
        .put("where", new UnmodifiableMapBuilder(1)
          .put("productIdentifier_in", "[broadbandConnection, broadbandBundle, broadbandShortterm]")
        .build())
      .put("limit", 100)
      .put("preview", false)
      .build(), true, Collections.emptyList())
    };

    /**
     * Filled on the first toString call and reused after that; transient keeps it out of
     * serialized form.
     */
    private transient volatile String cachedString;

    private transient volatile int hashCode;

    /**
     * Keeps a computed hash of 0 apart from a hash not yet computed; if two threads race, both
     * compute the same value from final fields.
     */
    private transient volatile boolean hashCodeComputed;

    final ProductCollection productCollection;

    public Data2(ProductCollection productCollection) {
      this.productCollection = productCollection;
    }

    public ProductCollection productCollection() {
      return productCollection;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when productCollection is null instead of calling a marshaller on
          // it.
          writer.writeObject(FIELDS[0], productCollection != null ? productCollection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {

        cachedString =
            "Data{"
            + "productCollection=" + productCollection
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data2) {
        Data2 that = (Data2) o;
        return (this.productCollection == null) ? (that.productCollection == null) : this.productCollection.equals(that.productCollection);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: when productCollection is null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (productCollection == null) ? 0 : productCollection.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper {
      /**
       * Created once per DataMapper and reused for every map call.
       */
      final ProductCollection.ProductCollectionMapper productCollectionFieldMapper = new ProductCollection.ProductCollectionMapper();

      @Override
      public ContentfulBroadbandQuery.Data2 map(ResponseReader reader) {
        // readObject hands the nested JSON object to the inner ObjectReader, which delegates to
        // productCollectionFieldMapper; the cast is needed because the mapper is raw-typed.
        final ProductCollection productCollection = (ProductCollection) reader.readObject(FIELDS[0], new ResponseReader.ObjectReader() {
          @Override
          public ProductCollection read(ResponseReader reader) {
            return productCollectionFieldMapper.map(reader);
          }
        });
        return new ContentfulBroadbandQuery.Data2(productCollection);
      }
    }
  }

  public static class ProductCollection {
    /**
     * Both fields are marked non-optional (false), and the constructor matches this by rejecting
     * null for either one.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.emptyList())
    };

    private transient volatile String cachedString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    /**
     * Stored as a raw List; items() returns it as List<Item> without checking the element types.
     */
    final List items;

    public ProductCollection(String typename, List items) {
      // Utils.checkNotNull fails at once with the given message when the reader returned no value.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.items = Utils.checkNotNull(items, "items == null");
    }

    public List<Item> items() {
      return items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The ListWriter casts the raw list back to Item, and each Item's marshaller writes one
          // list entry.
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
      if (cachedString == null) {

        cachedString =
            "ProductCollection{"
            + "__typename=" + typename + ", "
            + "items=" + items
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProductCollection) {
        ProductCollection that = (ProductCollection) o;
        // Both fields are non-null after construction, so equals can call them without null
        // checks.
        return this.typename.equals(that.typename)
         && this.items.equals(that.items);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Example: h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^ items.hashCode(), so the
        // field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    public static final class ProductCollectionMapper implements ResponseFieldMapper {
      final Item.ItemMapper itemMapper = new Item.ItemMapper();

      @Override
      public ProductCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each list entry is read as a nested object and mapped by the shared itemMapper; entry
        // order follows the JSON array.
        final List items = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Item read(ResponseReader.ListItemReader reader) {
            return (Item) reader.readObject(new ResponseReader.ObjectReader() {
              @Override
              public Item read(ResponseReader reader) {
                return itemMapper.map(reader);
              }
            });
          }
        });
        return new ProductCollection(typename, items);
      }
    }
  }

  public static class Item {
    /**
     * ItemMapper and the marshaller read only FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile String cachedString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    private final Fragments fragments;

    public Item(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields go to the same writer as __typename, so they land on the item object
          // itself and not in a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {

        cachedString =
            "Item{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    public static final class ItemMapper implements ResponseFieldMapper {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Item map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragment is read from the same reader as the item, because its fields sit on the
        // item's JSON object.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Item(typename, fragments);
      }
    }

    /**
     * Wraps the single broadbandProducts fragment that the query spreads into each item.
     */
    public static class Fragments {
      private transient volatile String cachedString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeComputed;

      final BroadbandProducts broadbandProducts;

      public Fragments(BroadbandProducts broadbandProducts) {
        // A missing fragment fails here, so every Item that is built carries product fields.
        this.broadbandProducts = Utils.checkNotNull(broadbandProducts, "broadbandProducts == null");
      }

      public BroadbandProducts broadbandProducts() {
        return broadbandProducts;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the current
            // object.
            writer.writeFragment(broadbandProducts.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedString == null) {

          cachedString =
              "Fragments{"
              + "broadbandProducts=" + broadbandProducts
              + "}";
        }
        return cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.broadbandProducts.equals(that.broadbandProducts);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= broadbandProducts.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper {
        /**
         * Descriptor for the fragment spread, keyed on __typename; it is passed to readFragment.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final BroadbandProducts.BroadbandProductsMapper broadbandProductsMapper = new BroadbandProducts.BroadbandProductsMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment hands the current object to BroadbandProductsMapper; the result must not
          // be null, or the Fragments constructor rejects it.
          BroadbandProducts broadbandProducts = (BroadbandProducts) reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader() {
            @Override
            public BroadbandProducts read(ResponseReader reader) {
              return broadbandProductsMapper.map(reader);
            }
          });
          return new Fragments(broadbandProducts);
        }
      }
    }
  }
}
