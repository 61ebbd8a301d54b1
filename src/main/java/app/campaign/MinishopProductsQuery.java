/*
 * Wraps one fixed GraphQL query without variables as an Apollo Query, so a client can send it and
 * turn the reply into a tree of value objects with final fields. composeRequestBody hands this
 * object to OperationRequestBodyComposer, and parse hands the reply to
 * SimpleOperationResponseParser, which walks the JSON with the mapper from responseFieldMapper.
 * Each mapper then builds its children with the mapper one level down. Each nested class pairs a
 * static FIELDS array with a mapper and a marshaller that both address it by index, so the array,
 * both sides and QUERY_DOCUMENT must change together. Value objects cache toString and hashCode
 * after their first call.
 */
package app.campaign;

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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Data2 serves as both the raw data type and the wrapped data type, and wrapData passes it through
 * unchanged. Operation.Variables is the plain empty kind because the query declares no variables.
 */
public final class MinishopProductsQuery implements Query<MinishopProductsQuery.Data2, MinishopProductsQuery.Data2, Operation.Variables> {
    /**
     * Minified once, when the class is initialised. This text is what goes out when a request body
     * is composed with withQueryDocument set. Its selections must match the names in the FIELDS
     * arrays below, and its argument values (isActive true, limit 10, limit 3) are repeated there
     * by hand.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query minishopProducts {\n"
                    + "  minishopCollection(where: {isActive: true}, limit: 10) {\n"
                    + "    __typename\n"
                    + "    items {\n"
                    + "      __typename\n"
                    + "      productId\n"
                    + "      manufacturerName\n"
                    + "      productGroupId\n"
                    + "      productName\n"
                    + "      htmlShortDescription\n"
                    + "      htmlDescription\n"
                    + "      productVarientCollection {\n"
                    + "        __typename\n"
                    + "        items {\n"
                    + "          __typename\n"
                    + "          title\n"
                    + "          productVariantId\n"
                    + "          price\n"
                    + "          regularPrice\n"
                    + "          color\n"
                    + "          colorName\n"
                    + "          stockQuantityDescription\n"
                    + "          productImage {\n"
                    + "            __typename\n"
                    + "            url\n"
                    + "          }\n"
                    + "          productImagesCollection(limit: 3) {\n"
                    + "            __typename\n"
                    + "            items {\n"
                    + "              __typename\n"
                    + "              productImage {\n"
                    + "                __typename\n"
                    + "                url\n"
                    + "              }\n"
                    + "            }\n"
                    + "          }\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}");
    /**
     * operationId() returns this value verbatim. Nothing here derives it from QUERY_DOCUMENT, so editing the
     * document does not change this value.
     */
    private static final String OPERATION_ID =
            "0962d1f977aa2380e0d37b2bfb21ca8d466298708dbbd507482e72bc71e5a006";
    /**
     * The name returned here is the same string that follows the query keyword in QUERY_DOCUMENT.
     * It is a single shared instance returned by name().
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public String name() {
            return "minishopProducts";
        }
    };
    /**
     * Holds the shared EMPTY_VARIABLES instance, so every query object reports the same empty
     * variable set through variables().
     */
    private final Operation.Variables emptyData = Operation.EMPTY_VARIABLES;

    /**
     * The Builder carries no settings because the query has no variables, so builder().build()
     * always yields an equivalent, freshly allocated query.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Each call creates a new Data2.DataMapper. Its constructor creates the next mapper down, and
     * so on, so every call builds a full fresh chain of mappers, one for each nesting level.
     */
    @Override
    public ResponseFieldMapper<Data2> responseFieldMapper() {
        return new Data2.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The main request path, which every other composeRequestBody overload ends in. The two flags
     * choose whether the body asks for a persisted query and whether it carries QUERY_DOCUMENT.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The main parse path, which all the other parse overloads reach. The scalar adapters passed
     * here are handed on unchanged to the response parser.
     */
    @Override
    public Response<MinishopProductsQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so byte input follows
     * the same path as streamed input.
     */
    @Override
    public Response<MinishopProductsQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT. No custom scalar appears in the FIELDS arrays, which use
     * only string, int, object and list fields.
     */
    @Override
    public Response<MinishopProductsQuery.Data2> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<MinishopProductsQuery.Data2> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Defaults to false for autoPersistQueries and true for withQueryDocument, so a body built
     * this way always carries the full query text.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    /**
     * Chains to the overload above with ScalarTypeAdapters.DEFAULT. The resulting flags are
     * therefore false, true, DEFAULT.
     */
    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Operation.Variables variables() {
        return emptyData;
    }

    /**
     * Identity mapping: castData returns its argument, so the response data is exactly the Data2
     * built by the mapper.
     */
    @Override
    public Data2 wrapData(Data2 data) {
        return castData(data);
    }

    public Data2 castData(Data2 data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    /**
     * Its constructor is package-private, so code outside app.campaign obtains a Builder only
     * through builder().
     */
    public static final class Builder {
        Builder() {
        }

        public MinishopProductsQuery build() {
            return new MinishopProductsQuery();
        }
    }

    /**
     * Root of the response tree, holding the single top-level minishopCollection object.
     */
    public static class Data2 implements Operation.Data {
        /**
         * The UnmodifiableMapBuilder constructor argument equals the number of .put entries that follow: 2 here (where,
         * limit) and 1 inside where (isActive). This mirrors the argument block of
         * minishopCollection in QUERY_DOCUMENT.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("minishopCollection", "minishopCollection", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("where", new UnmodifiableMapBuilder<String, Object>(1)
                                .put("isActive", "true")
                                .build())
                        .put("limit", 10)
                        .build(), true, Collections.emptyList())
        };

        /**
         * Declared optional (true) in FIELDS, so it may be null. marshal, equals and hashCode each
         * handle that case.
         */
        final MinishopCollection minishopCollection;

        /**
         * These three fields memoise toString and hashCode: a null cachedString or a false
         * hashCodeComputed means the value has not been built yet. They are transient, so
         * serialization leaves them out. Two threads may both compute a value at once, but since
         * the inputs are final fields both get the same result.
         */
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * No null check here, unlike the nested classes, because the collection is optional.
         */
        public Data2(MinishopCollection minishopCollection) {
            this.minishopCollection = minishopCollection;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null collection passes null to writer.writeObject instead of calling marshaller() on
                    // it, which would throw a NullPointerException.
                    writer.writeObject(FIELDS[0], minishopCollection != null ? minishopCollection.marshaller() : null);
                }
            };
        }

        public MinishopCollection minishopCollection() {
            return minishopCollection;
        }

        /**
         * Builds the string once and reuses it after that. The nested collection's own toString is
         * called inside it, so the first call renders the whole tree.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Data{"
                        + "minishopCollection=" + minishopCollection
                        + "}";
            }
            return cachedString;
        }

        /**
         * Two Data2 objects are equal when both collections are null, or when
         * MinishopCollection.equals holds. That comparison recurses through every nested list and
         * item.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data2) {
                Data2 that = (Data2) o;
                return ((this.minishopCollection == null) ? (that.minishopCollection == null) : this.minishopCollection.equals(that.minishopCollection));
            }
            return false;
        }

        /**
         * The seed 1 is multiplied by 1000003 and then XORed with the child hash. For example, a
         * null collection gives 1 * 1000003 ^ 0 = 1000003. cachedHashCode is written before
         * hashCodeComputed; both are volatile, so a thread that sees the flag set also sees the
         * hash.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (minishopCollection == null) ? 0 : minishopCollection.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Keeps one MinishopCollectionMapper, made when the DataMapper is built and reused on
         * every map call.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data2> {
            final MinishopCollection.MinishopCollectionMapper minishopCollectionMapper = new MinishopCollection.MinishopCollectionMapper();

            @Override
            public Data2 map(ResponseReader reader) {
                // Reads FIELDS[0] as an object. The ObjectReader hands the nested reader to
                // minishopCollectionMapper, whose result becomes the constructor argument.
                return new Data2(reader.<MinishopCollection>readObject(FIELDS[0], new ResponseReader.ObjectReader<MinishopCollection>() {
                    @Override
                    public MinishopCollection read(ResponseReader reader) {
                        return minishopCollectionMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Holds the list of products returned by minishopCollection. Both of its fields are required,
     * so this class and its mapper fail rather than keep a partial object.
     */
    public static class MinishopCollection {
        /**
         * Positions tie FIELDS to the mapper and the marshaller. FIELDS[0] is always __typename
         * and FIELDS[1] is always items, so reordering the array changes which field each reader
         * and writer call handles. The boolean is false exactly for the two fields that the
         * constructor passes through Utils.checkNotNull.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("items", "items", null, false, Collections.emptyList())
        };

        /**
         * The __typename value from the response, kept so the marshaller can write it back out.
         */
        final String typename;

        /**
         * A raw List that the mapper fills with Item objects. items() and the marshaller cast it
         * to List<Item>.
         */
        final List items;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * typename and items go through Utils.checkNotNull, while equals and hashCode dereference both without
         * null checks. Those methods therefore depend on these two values being non-null.
         */
        public MinishopCollection(String typename, List items) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        /**
         * Writes __typename, then the list. The ListWriter receives the same list passed to
         * writeList and writes each element as an object through that Item's own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listWriter) {
                            for (Item item : (List<Item>) list) {
                                listWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Returns the stored list itself; this method makes no copy.
         */
        public List<Item> items() {
            return items;
        }

        /**
         * List.toString calls each Item's toString, so the first call renders every product and
         * its variants, and the result is then cached.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "MinishopCollection{"
                        + "__typename=" + typename + ", "
                        + "items=" + items
                        + "}";
            }
            return cachedString;
        }

        /**
         * List.equals compares size and then each element in order with Item.equals. Two
         * collections holding the same products in a different order are therefore not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MinishopCollection) {
                MinishopCollection that = (MinishopCollection) o;
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            }
            return false;
        }

        /**
         * Folds the typename hash, then the list hash, each after a multiply by 1000003.
         * List.hashCode combines the element hashes, and each Item caches its own.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= items.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Keeps one ItemMapper, made with the collection mapper and reused for every element of
         * every list it reads.
         */
        public static final class MinishopCollectionMapper implements ResponseFieldMapper<MinishopCollection> {
            final Item.ItemMapper itemMapper = new Item.ItemMapper();

            @Override
            public MinishopCollection map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // The ListReader runs once for each element of the JSON array. Each element is
                // read as an object and handed to itemMapper, and the results are collected in
                // array order.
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
                // Throws through Utils.checkNotNull when the response lacks either __typename or
                // items, so a collection without a list is never built.
                return new MinishopCollection(typename, items);
            }
        }
    }

    /**
     * One product entry, with optional scalar fields and an optional nested variant collection.
     */
    public static class Item {
        /**
         * There are eight entries, in the order that ItemMapper reads them and the marshaller
         * writes them. productId and productGroupId are declared with forInt and read with readInt into
         * Integer. The remaining entries are text declared with forString, plus the nested
         * productVarientCollection declared with forObject. The boolean is false only for __typename, the
         * one field the constructor checks.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("productId", "productId", null, true, Collections.emptyList()),
                ResponseField.forString("manufacturerName", "manufacturerName", null, true, Collections.emptyList()),
                ResponseField.forInt("productGroupId", "productGroupId", null, true, Collections.emptyList()),
                ResponseField.forString("productName", "productName", null, true, Collections.emptyList()),
                ResponseField.forString("htmlShortDescription", "htmlShortDescription", null, true, Collections.emptyList()),
                ResponseField.forString("htmlDescription", "htmlDescription", null, true, Collections.emptyList()),
                ResponseField.forObject("productVarientCollection", "productVarientCollection", null, true, Collections.emptyList())
        };

        final String typename;

        /**
         * Integer rather than int, so that a missing productId can stay null instead of turning
         * into 0.
         */
        final Integer productId;

        final String manufacturerName;

        final Integer productGroupId;

        final String productName;

        final String htmlShortDescription;

        final String htmlDescription;

        /**
         * Null when the response has no variant collection for this product. The marshaller and
         * mapper both pass that null through.
         */
        final ProductVarientCollection productVarientCollection;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename is passed through Utils.checkNotNull. The other seven values may be null, and equals
         * and hashCode handle each null case.
         */
        public Item(String typename, Integer productId, String manufacturerName, Integer productGroupId, String productName, String htmlShortDescription, String htmlDescription, ProductVarientCollection productVarientCollection) {
            // The remaining arguments are stored as given, without copies or checks.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.productId = productId;
            this.manufacturerName = manufacturerName;
            this.productGroupId = productGroupId;
            this.productName = productName;
            this.htmlShortDescription = htmlShortDescription;
            this.htmlDescription = htmlDescription;
            this.productVarientCollection = productVarientCollection;
        }

        /**
         * Writes all eight FIELDS entries in index order. writeInt is used for the two Integer
         * fields and writeString for the text fields, matching the forInt and forString
         * declarations.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], productId);
                    writer.writeString(FIELDS[2], manufacturerName);
                    writer.writeInt(FIELDS[3], productGroupId);
                    writer.writeString(FIELDS[4], productName);
                    writer.writeString(FIELDS[5], htmlShortDescription);
                    writer.writeString(FIELDS[6], htmlDescription);
                    // A null collection is passed as a null marshaller rather than by calling
                    // marshaller() on it.
                    writer.writeObject(FIELDS[7], productVarientCollection != null ? productVarientCollection.marshaller() : null);
                }
            };
        }

        /**
         * productId, productName, htmlShortDescription and productVarientCollection are the only
         * fields with accessors. The rest are reachable only as package-private fields.
         */
        public Integer productId() {
            return productId;
        }

        public String productName() {
            return productName;
        }

        public String htmlShortDescription() {
            return htmlShortDescription;
        }

        public ProductVarientCollection productVarientCollection() {
            return productVarientCollection;
        }

        /**
         * Lists all eight fields, with null shown as the text null. The nested variant collection
         * is rendered in full on the first call.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Item{"
                        + "__typename=" + typename + ", "
                        + "productId=" + productId + ", "
                        + "manufacturerName=" + manufacturerName + ", "
                        + "productGroupId=" + productGroupId + ", "
                        + "productName=" + productName + ", "
                        + "htmlShortDescription=" + htmlShortDescription + ", "
                        + "htmlDescription=" + htmlDescription + ", "
                        + "productVarientCollection=" + productVarientCollection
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
                // typename is compared without a null check, relying on the constructor's Utils.checkNotNull
                // call. Every other field uses a null-safe comparison.
                return this.typename.equals(that.typename)
                        && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId))
                        && ((this.manufacturerName == null) ? (that.manufacturerName == null) : this.manufacturerName.equals(that.manufacturerName))
                        && ((this.productGroupId == null) ? (that.productGroupId == null) : this.productGroupId.equals(that.productGroupId))
                        && ((this.productName == null) ? (that.productName == null) : this.productName.equals(that.productName))
                        && ((this.htmlShortDescription == null) ? (that.htmlShortDescription == null) : this.htmlShortDescription.equals(that.htmlShortDescription))
                        && ((this.htmlDescription == null) ? (that.htmlDescription == null) : this.htmlDescription.equals(that.htmlDescription))
                        && ((this.productVarientCollection == null) ? (that.productVarientCollection == null) : this.productVarientCollection.equals(that.productVarientCollection));
            }
            return false;
        }

        /**
         * Each step multiplies by 1000003 and XORs in one field's hash, with 0 for null. Because
         * the multiply happens even for nulls, a field's position affects the result: the same
         * value in productName or in htmlDescription gives a different hash.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (productId == null) ? 0 : productId.hashCode();
                h *= 1000003;
                h ^= (manufacturerName == null) ? 0 : manufacturerName.hashCode();
                h *= 1000003;
                h ^= (productGroupId == null) ? 0 : productGroupId.hashCode();
                h *= 1000003;
                h ^= (productName == null) ? 0 : productName.hashCode();
                h *= 1000003;
                h ^= (htmlShortDescription == null) ? 0 : htmlShortDescription.hashCode();
                h *= 1000003;
                h ^= (htmlDescription == null) ? 0 : htmlDescription.hashCode();
                h *= 1000003;
                h ^= (productVarientCollection == null) ? 0 : productVarientCollection.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Keeps one ProductVarientCollectionMapper, made once and reused for every item this
         * mapper reads.
         */
        public static final class ItemMapper implements ResponseFieldMapper<Item> {
            final ProductVarientCollection.ProductVarientCollectionMapper productVarientCollectionMapper = new ProductVarientCollection.ProductVarientCollectionMapper();

            @Override
            public Item map(ResponseReader reader) {
                // Reads the fields in the same index order as FIELDS. readInt yields Integer, so a
                // null JSON value stays null.
                final String typename = reader.readString(FIELDS[0]);
                final Integer productId = reader.readInt(FIELDS[1]);
                final String manufacturerName = reader.readString(FIELDS[2]);
                final Integer productGroupId = reader.readInt(FIELDS[3]);
                final String productName = reader.readString(FIELDS[4]);
                final String htmlShortDescription = reader.readString(FIELDS[5]);
                final String htmlDescription = reader.readString(FIELDS[6]);
                // The nested collection is read with readObject using productVarientCollectionMapper. Its
                // FIELDS[7] entry carries no arguments.
                final ProductVarientCollection productVarientCollection = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<ProductVarientCollection>() {
                    @Override
                    public ProductVarientCollection read(ResponseReader reader) {
                        return productVarientCollectionMapper.map(reader);
                    }
                });
                // Only a null typename makes this constructor throw. Every other missing value is
                // kept as null.
                return new Item(typename, productId, manufacturerName, productGroupId, productName, htmlShortDescription, htmlDescription, productVarientCollection);
            }
        }
    }

    /**
     * Variants of one product. Its layout matches MinishopCollection: a required __typename and a
     * required list, whose elements here are Item1.
     */
    public static class ProductVarientCollection {
        /**
         * Index 0 is __typename and index 1 is items. Both are declared non-optional (false),
         * matching the two checkNotNull calls in the constructor.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("items", "items", null, false, Collections.emptyList())
        };

        final String typename;

        final List items;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Throws through Utils.checkNotNull when either value is null, so equals and hashCode can
         * dereference both fields directly.
         */
        public ProductVarientCollection(String typename, List items) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        /**
         * The raw list is returned as List<Item1>. The annotation silences the unchecked
         * conversion, which relies on the mapper having filled the list with Item1 objects only.
         */
        @SuppressWarnings("unchecked")
        public List<Item1> items() {
            return items;
        }

        /**
         * Writes __typename and then the variant list. Each Item1 is written as an object through
         * its own marshaller, in list order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listWriter) {
                            for (Item1 item : (List<Item1>) list) {
                                listWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Delegates to the list's toString, which renders each variant, including its images, on
         * the first call.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "ProductVarientCollection{"
                        + "__typename=" + typename + ", "
                        + "items=" + items
                        + "}";
            }
            return cachedString;
        }

        /**
         * Compares typename and then the variant lists element by element, in order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductVarientCollection) {
                ProductVarientCollection that = (ProductVarientCollection) o;
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            }
            return false;
        }

        /**
         * Same fold as the other collection classes: 1 times 1000003, XOR the typename hash, times
         * 1000003, XOR the list hash.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= items.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Keeps one Item1Mapper, made once and reused for every variant in every list it reads.
         */
        public static final class ProductVarientCollectionMapper implements ResponseFieldMapper<ProductVarientCollection> {
            final Item1.Item1Mapper item1Mapper = new Item1.Item1Mapper();

            @Override
            public ProductVarientCollection map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // Each JSON array element is read as an object and mapped by item1Mapper. The list
                // keeps the order of the response.
                final List<Item1> items = reader.readList(FIELDS[1], new ResponseReader.ListReader<Item1>() {
                    @Override
                    public Item1 read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Item1>() {
                            @Override
                            public Item1 read(ResponseReader reader) {
                                return item1Mapper.map(reader);
                            }
                        });
                    }
                });
                // Throws when __typename or the items list is missing from the response.
                return new ProductVarientCollection(typename, items);
            }
        }
    }

    /**
     * One product variant: eight optional strings plus an optional main image and an optional
     * image collection.
     */
    public static class Item1 {
        /**
         * price and regularPrice are declared with forString and read with readString, the same as the text fields,
         * so they are held as strings and no numeric parsing happens here. The limit of 3 on
         * productImagesCollection repeats the argument in QUERY_DOCUMENT.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                ResponseField.forString("productVariantId", "productVariantId", null, true, Collections.emptyList()),
                ResponseField.forString("price", "price", null, true, Collections.emptyList()),
                ResponseField.forString("regularPrice", "regularPrice", null, true, Collections.emptyList()),
                ResponseField.forString("color", "color", null, true, Collections.emptyList()),
                ResponseField.forString("colorName", "colorName", null, true, Collections.emptyList()),
                ResponseField.forString("stockQuantityDescription", "stockQuantityDescription", null, true, Collections.emptyList()),
                ResponseField.forObject("productImage", "productImage", null, true, Collections.emptyList()),
                ResponseField.forObject("productImagesCollection", "productImagesCollection", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("limit", 3)
                        .build(), true, Collections.emptyList())
        };

        /**
         * The only required field of a variant, checked in the constructor.
         */
        final String typename;

        final String title;

        final String productVariantId;

        final String price;

        final String regularPrice;

        final String color;

        final String colorName;

        final String stockQuantityDescription;

        /**
         * The single main image, mapped by ProductImage2's mapper from FIELDS[8].
         */
        final ProductImage2 productImage;

        /**
         * The capped image list, mapped from FIELDS[9], whose arguments repeat limit 3.
         */
        final ProductImagesCollection productImagesCollection;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename is passed through Utils.checkNotNull. The other nine values may be null, and equals and
         * hashCode allow for that.
         */
        public Item1(String typename, String title, String productVariantId, String price, String regularPrice, String color, String colorName, String stockQuantityDescription, ProductImage2 productImage, ProductImagesCollection productImagesCollection) {
            // Stores the other nine arguments unchanged, so any of them may be null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.productVariantId = productVariantId;
            this.price = price;
            this.regularPrice = regularPrice;
            this.color = color;
            this.colorName = colorName;
            this.stockQuantityDescription = stockQuantityDescription;
            this.productImage = productImage;
            this.productImagesCollection = productImagesCollection;
        }

        /**
         * productImage is the only field of a variant with an accessor.
         */
        public ProductImage2 productImage() {
            return productImage;
        }

        /**
         * Writes the ten FIELDS entries in index order. The two object fields pass a null
         * marshaller when absent, so a missing image never calls marshaller() on null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], title);
                    writer.writeString(FIELDS[2], productVariantId);
                    writer.writeString(FIELDS[3], price);
                    writer.writeString(FIELDS[4], regularPrice);
                    writer.writeString(FIELDS[5], color);
                    writer.writeString(FIELDS[6], colorName);
                    writer.writeString(FIELDS[7], stockQuantityDescription);
                    writer.writeObject(FIELDS[8], productImage != null ? productImage.marshaller() : null);
                    writer.writeObject(FIELDS[9], productImagesCollection != null ? productImagesCollection.marshaller() : null);
                }
            };
        }

        /**
         * Lists all ten fields. The image and image collection are rendered through their own
         * toString, and the result is cached.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Item1{"
                        + "__typename=" + typename + ", "
                        + "title=" + title + ", "
                        + "productVariantId=" + productVariantId + ", "
                        + "price=" + price + ", "
                        + "regularPrice=" + regularPrice + ", "
                        + "color=" + color + ", "
                        + "colorName=" + colorName + ", "
                        + "stockQuantityDescription=" + stockQuantityDescription + ", "
                        + "productImage=" + productImage + ", "
                        + "productImagesCollection=" + productImagesCollection
                        + "}";
            }
            return cachedString;
        }

        /**
         * typename is compared directly because the constructor rejects null. The nine remaining
         * fields use the null-safe form, where two nulls count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Item1) {
                Item1 that = (Item1) o;
                return this.typename.equals(that.typename)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.productVariantId == null) ? (that.productVariantId == null) : this.productVariantId.equals(that.productVariantId))
                        && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
                        && ((this.regularPrice == null) ? (that.regularPrice == null) : this.regularPrice.equals(that.regularPrice))
                        && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
                        && ((this.colorName == null) ? (that.colorName == null) : this.colorName.equals(that.colorName))
                        && ((this.stockQuantityDescription == null) ? (that.stockQuantityDescription == null) : this.stockQuantityDescription.equals(that.stockQuantityDescription))
                        && ((this.productImage == null) ? (that.productImage == null) : this.productImage.equals(that.productImage))
                        && ((this.productImagesCollection == null) ? (that.productImagesCollection == null) : this.productImagesCollection.equals(that.productImagesCollection));
            }
            return false;
        }

        /**
         * Ten fold steps, one for each field in FIELDS order. A null field contributes 0 after its
         * multiply, so two variants that differ only in which field is null still hash
         * differently.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (productVariantId == null) ? 0 : productVariantId.hashCode();
                h *= 1000003;
                h ^= (price == null) ? 0 : price.hashCode();
                h *= 1000003;
                h ^= (regularPrice == null) ? 0 : regularPrice.hashCode();
                h *= 1000003;
                h ^= (color == null) ? 0 : color.hashCode();
                h *= 1000003;
                h ^= (colorName == null) ? 0 : colorName.hashCode();
                h *= 1000003;
                h ^= (stockQuantityDescription == null) ? 0 : stockQuantityDescription.hashCode();
                h *= 1000003;
                h ^= (productImage == null) ? 0 : productImage.hashCode();
                h *= 1000003;
                h ^= (productImagesCollection == null) ? 0 : productImagesCollection.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds one mapper for each nested object type a variant carries. Both are made once and
         * reused on every map call.
         */
        public static final class Item1Mapper implements ResponseFieldMapper<Item1> {
            final ProductImage2.ProductImageMapper productImageMapper = new ProductImage2.ProductImageMapper();

            final ProductImagesCollection.ProductImagesCollectionMapper productImagesCollectionMapper = new ProductImagesCollection.ProductImagesCollectionMapper();

            @Override
            public Item1 map(ResponseReader reader) {
                // Reads the eight string fields in FIELDS order. The two price fields arrive as
                // strings, as the declarations above require.
                final String typename = reader.readString(FIELDS[0]);
                final String title = reader.readString(FIELDS[1]);
                final String productVariantId = reader.readString(FIELDS[2]);
                final String price = reader.readString(FIELDS[3]);
                final String regularPrice = reader.readString(FIELDS[4]);
                final String color = reader.readString(FIELDS[5]);
                final String colorName = reader.readString(FIELDS[6]);
                final String stockQuantityDescription = reader.readString(FIELDS[7]);
                // The main image goes through productImageMapper, which builds a ProductImage2.
                final ProductImage2 productImage = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<ProductImage2>() {
                    @Override
                    public ProductImage2 read(ResponseReader reader) {
                        return productImageMapper.map(reader);
                    }
                });
                // The image collection goes through productImagesCollectionMapper, which in turn
                // maps each of its Item2 elements.
                final ProductImagesCollection productImagesCollection = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<ProductImagesCollection>() {
                    @Override
                    public ProductImagesCollection read(ResponseReader reader) {
                        return productImagesCollectionMapper.map(reader);
                    }
                });
                // Only a null typename throws here. A variant with no images or prices is still
                // built.
                return new Item1(typename, title, productVariantId, price, regularPrice, color, colorName, stockQuantityDescription, productImage, productImagesCollection);
            }
        }
    }

    /**
     * The main image of a variant, with a required __typename and an optional url. It has the same
     * layout as ProductImage1, which holds the images inside productImagesCollection.
     */
    public static class ProductImage2 {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList())
        };
        /**
         * Declared before typename, but the constructor and FIELDS both take typename first. Only
         * the FIELDS index order matters to the mapper and the marshaller.
         */
        final String url;

        final String typename;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename is checked, so an image with no url is accepted and stored as null.
         */
        public ProductImage2(String typename, String url) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = url;
        }

        public String url() {
            return url;
        }

        /**
         * Writes typename at index 0 and url at index 1, the same order the mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], url);
                }
            };
        }

        /**
         * The cached string is labelled ProductImage rather than by the class name.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "ProductImage{"
                        + "__typename=" + typename + ", "
                        + "url=" + url
                        + "}";
            }
            return cachedString;
        }

        /**
         * url is compared null-safely, and typename directly.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductImage2) {
                ProductImage2 that = (ProductImage2) o;
                return this.typename.equals(that.typename)
                        && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
            }
            return false;
        }

        /**
         * Two folds, for typename and url. A null url contributes 0, so the result is (1000003 ^
         * typename.hashCode()) * 1000003.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (url == null) ? 0 : url.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Has no nested mapper, since both fields are strings. It reads them in FIELDS order and
         * passes them to the constructor.
         */
        public static final class ProductImageMapper implements ResponseFieldMapper<ProductImage2> {
            @Override
            public ProductImage2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String url = reader.readString(FIELDS[1]);
                return new ProductImage2(typename, url);
            }
        }
    }

    /**
     * The capped list of extra images for one variant. It follows the same required __typename
     * plus required list layout as the other collection classes.
     */
    public static class ProductImagesCollection {
        /**
         * Both entries are non-optional, matching the constructor checks. The limit argument lives
         * on the parent's FIELDS[9], not here.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("items", "items", null, false, Collections.emptyList())
        };

        final String typename;

        final List items;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Throws when __typename or items is null, so a present collection always holds a list,
         * possibly an empty one.
         */
        public ProductImagesCollection(String typename, List items) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        /**
         * Writes __typename, then each Item2 in list order through its own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listWriter) {
                            for (Item2 item : (List<Item2>) list) {
                                listWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Renders every Item2, including its image, on the first call.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "ProductImagesCollection{"
                        + "__typename=" + typename + ", "
                        + "items=" + items
                        + "}";
            }
            return cachedString;
        }

        /**
         * Compares element by element in order, with Item2.equals deciding each element.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductImagesCollection) {
                ProductImagesCollection that = (ProductImagesCollection) o;
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            }
            return false;
        }

        /**
         * Same two-step fold as the other collections. An empty list contributes List.hashCode()
         * of an empty list, which is 1.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= items.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Keeps one Item2Mapper, reused for every element of every list it reads.
         */
        public static final class ProductImagesCollectionMapper implements ResponseFieldMapper<ProductImagesCollection> {
            final Item2.Item2Mapper item2Mapper = new Item2.Item2Mapper();

            @Override
            public ProductImagesCollection map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // Each array element is read as an object and handed to item2Mapper, keeping the
                // order of the response.
                final List<Item2> items = reader.readList(FIELDS[1], new ResponseReader.ListReader<Item2>() {
                    @Override
                    public Item2 read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Item2>() {
                            @Override
                            public Item2 read(ResponseReader reader) {
                                return item2Mapper.map(reader);
                            }
                        });
                    }
                });
                // Throws when the response lacks __typename or items.
                return new ProductImagesCollection(typename, items);
            }
        }
    }

    /**
     * One entry of the image collection, wrapping an optional ProductImage1.
     */
    public static class Item2 {
        /**
         * Index 0 is the required __typename and index 1 the optional nested image. The mapper and
         * marshaller both use these indexes.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("productImage", "productImage", null, true, Collections.emptyList())
        };

        final String typename;

        final ProductImage1 productImage;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename is checked; a null image is stored as null.
         */
        public Item2(String typename, ProductImage1 productImage) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.productImage = productImage;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // A null productImage is passed to writer.writeObject as null.
                    writer.writeObject(FIELDS[1], productImage != null ? productImage.marshaller() : null);
                }
            };
        }

        /**
         * Renders the wrapped image through ProductImage1.toString and caches the result.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Item2{"
                        + "__typename=" + typename + ", "
                        + "productImage=" + productImage
                        + "}";
            }
            return cachedString;
        }

        /**
         * Equal when typename matches and the images are both null or equal by
         * ProductImage1.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Item2) {
                Item2 that = (Item2) o;
                return this.typename.equals(that.typename)
                        && ((this.productImage == null) ? (that.productImage == null) : this.productImage.equals(that.productImage));
            }
            return false;
        }

        /**
         * Two folds, for typename and the image hash. A null image contributes 0.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (productImage == null) ? 0 : productImage.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Keeps one ProductImage1Mapper, reused for each entry this mapper reads.
         */
        public static final class Item2Mapper implements ResponseFieldMapper<Item2> {
            final ProductImage1.ProductImage1Mapper productImage1Mapper = new ProductImage1.ProductImage1Mapper();

            @Override
            public Item2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // The nested image is read as an object and mapped into a ProductImage1.
                final ProductImage1 productImage = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<ProductImage1>() {
                    @Override
                    public ProductImage1 read(ResponseReader reader) {
                        return productImage1Mapper.map(reader);
                    }
                });
                // Only a null typename throws; an entry without an image is built with null.
                return new Item2(typename, productImage);
            }
        }
    }

    /**
     * The image inside a collection entry. It has the same fields and logic as ProductImage2 but
     * is a separate type, so the two are never equal to each other under equals.
     */
    public static class ProductImage1 {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList())
        };
        final String url;

        final String typename;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Accepts a null url but rejects a null typename, as the other leaf classes do.
         */
        public ProductImage1(String typename, String url) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = url;
        }

        /**
         * Writes typename and then url, in FIELDS order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], url);
                }
            };
        }

        /**
         * Labelled ProductImage1 and cached after the first call.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "ProductImage1{"
                        + "__typename=" + typename + ", "
                        + "url=" + url
                        + "}";
            }
            return cachedString;
        }

        /**
         * Compares typename directly and url null-safely, and accepts only ProductImage1
         * instances.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductImage1) {
                ProductImage1 that = (ProductImage1) o;
                return this.typename.equals(that.typename)
                        && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
            }
            return false;
        }

        /**
         * Same fold as ProductImage2: (1000003 ^ typename.hashCode()) * 1000003, XORed with the
         * url hash, or with 0 when url is null.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (url == null) ? 0 : url.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the two string fields in index order. There is no nested mapper because nothing
         * lies below this level.
         */
        public static final class ProductImage1Mapper implements ResponseFieldMapper<ProductImage1> {
            @Override
            public ProductImage1 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String url = reader.readString(FIELDS[1]);
                // The leaf of the tree. Its construction ends the chain of mappers started by
                // Data2.DataMapper.
                return new ProductImage1(typename, url);
            }
        }
    }
}
