/*
 * Describes one GraphQL query with no variables that asks for up to 20 product lists, their
 * products and up to 2 labels per product, and turns the JSON reply into a tree of immutable value
 * objects. A reply enters through parse, which hands responseFieldMapper's DataMapper to the
 * Apollo parser. Each mapper then reads its own fields and calls the mapper for the next level
 * down: list collection, list item, products collection, product, and then image or label
 * collection and label. Each value class keeps a static FIELDS array that its mapper and its
 * marshaller both index by position, so those three must keep the same order. Marshallers write
 * the same tree back out in that order, and each class lazily caches its toString and hashCode
 * results in transient volatile fields.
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Data2 serves as both the raw data type and the wrapped result. An instance holds nothing but the
 * shared empty variables, so any two instances build the same request body and parse replies the
 * same way.
 */
public final class ContentBroadbandProductsQuery implements Query<ContentBroadbandProductsQuery.Data2, ContentBroadbandProductsQuery.Data2, Operation.Variables> {
    /**
     * Built once at class load through QueryDocumentMinifier.minify. Every selection here has a matching FIELDS entry
     * in one of the nested classes, including both limit values. A field added to or removed from
     * this text needs the same change in the matching FIELDS array, marshaller and mapper.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ContentBroadbandProducts {\n" +
            "  productListCollection(limit: 20) {\n" +
            "    __typename\n" +
            "    items {\n" +
            "      __typename\n" +
            "      title\n" +
            "      productIdentifier\n" +
            "      productsCollection {\n" +
            "        __typename\n" +
            "        items {\n" +
            "          __typename\n" +
            "          id\n" +
            "          productIdentifier\n" +
            "          typecode\n" +
            "          campaignName\n" +
            "          productImage {\n" +
            "            __typename\n" +
            "            url\n" +
            "          }\n" +
            "          title\n" +
            "          headerTitle\n" +
            "          descriptionApp\n" +
            "          price\n" +
            "          originalPrice\n" +
            "          priceSuffix\n" +
            "          productLabelCollection(limit: 2) {\n" +
            "            __typename\n" +
            "            items {\n" +
            "              __typename\n" +
            "              title\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}");

    /**
     * The name returned here is the one that follows the query keyword in QUERY_DOCUMENT. name()
     * always returns this single shared instance, not a new one.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ContentBroadbandProducts";
        }
    };

    /**
     * The query declares no variables. It always returns the shared Operation.EMPTY_VARIABLES value, and Builder
     * has nothing to set.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Returns the same constant string on every call. It needs no input from variables, because
     * the query declares none.
     */
    @Override
    public String operationId() {
        return "7c99cc9a14b50b755859f70091345bdef7e6574c0bc5b6457f8d9bc4c6fab0e6";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Delegates to Apollo's OperationRequestBodyComposer and passes this operation, so the body is
     * built from queryDocument(), name() and variables(). The two flags and the adapters go
     * through unchanged. The shorter overloads below both end up here.
     */
    @Override
    public ByteString composeRequestBody(boolean prettyPrint, boolean serializeNulls, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, prettyPrint, serializeNulls, scalarTypeAdapters);
    }

    /**
     * The other three parse overloads all end in this one. SimpleOperationResponseParser reads the
     * JSON from the source and calls back into responseFieldMapper() to build the Data2 tree. A
     * malformed stream surfaces as the IOException declared here.
     */
    @Override
    public Response<ContentBroadbandProductsQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into a new okio Buffer so that the ByteString can be read through the
     * BufferedSource overload above.
     */
    @Override
    public Response<ContentBroadbandProductsQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT. The query reads only strings and ints, which need no custom
     * adapter.
     */
    @Override
    public Response<ContentBroadbandProductsQuery.Data2> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<ContentBroadbandProductsQuery.Data2> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Fixes prettyPrint to false and serializeNulls to true, then delegates to the three-argument
     * overload.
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
     * Always returns the shared empty Variables object set in the field initializer.
     */
    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * A new DataMapper is made on each call, and its constructor builds the whole chain of child
     * mappers. Two parses therefore never share mapper instances.
     */
    @Override
    public ResponseFieldMapper<Data2> responseFieldMapper() {
        return new Data2.DataMapper();
    }

    /**
     * Returns its argument unchanged, since the data type and the wrapped type are both Data2.
     */
    public Data2 wrapData(Data2 data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Builder has no fields, so the query built from it is the same as one made with the
     * constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        Builder() {
        }

        /**
         * Each call gives a new query object. No state is carried over between builds.
         */
        public ContentBroadbandProductsQuery build() {
            return new ContentBroadbandProductsQuery();
        }
    }
    /**
     * Root of the parsed reply. It holds the single top-level productListCollection, which can be
     * null because Data2.FIELDS[0] is declared optional.
     */
    public static class Data2 implements Operation.Data {
        final ProductListCollection productListCollection;

        public Data2(final ProductListCollection productListCollection) {
            this.productListCollection = productListCollection;
        }

        public ProductListCollection productListCollection() {
            return this.productListCollection;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    // A null collection is written as a null object instead of calling
                    // marshaller() on it, which would throw a NullPointerException.
                    responseWriter.writeObject(FIELDS[0], productListCollection != null ? productListCollection.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The text is built on first use and stored. Two threads may race and both build it,
            // but they produce equal strings, and volatile makes the stored value visible to other
            // threads.
            if (this.$toString == null) {
                this.$toString = "Data{productListCollection=" + this.productListCollection + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data2) {
                final Data2 that = (Data2)o;
                // The comparison is null-safe: two Data2 objects with a null collection are equal,
                // and a null and a non-null collection are not.
                return (this.productListCollection == null) ? (that.productListCollection == null) : this.productListCollection.equals(that.productListCollection);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once and then served from $hashCode. The flag is set only after
            // the value is stored, so a reader that sees the flag also sees the value. With a null
            // collection the result is 1 * 1000003 ^ 0 = 1000003.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= ((this.productListCollection == null) ? 0 : this.productListCollection.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * These three caches are transient and play no part in equals, so two equal objects may be
         * in different cache states.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Index 0 is the only entry. It is an optional object field whose argument map {limit: 20}
         * mirrors the argument in QUERY_DOCUMENT. DataMapper and the marshaller both use this
         * index.
         */
        static final ResponseField[] FIELDS = { ResponseField.forObject("productListCollection", "productListCollection", new UnmodifiableMapBuilder<String, Object>(1).put("limit", 20).build(), true, Collections.emptyList()) };

        /**
         * Top of the mapper chain. It reads the single root field and wraps it in Data2.
         */
        public static final class DataMapper implements ResponseFieldMapper {
            /**
             * Made once per DataMapper and reused, so the whole tree below the root is mapped by
             * one chain of mapper instances.
             */
            final ProductListCollection.ProductListCollectionMapper productListCollectionMapper = new ProductListCollection.ProductListCollectionMapper();

            @Override
            public Data2 map(final ResponseReader responseReader) {
                // readObject takes the field definition and a callback. The callback passes the
                // nested reader to the shared child mapper, and the cast narrows the result to
                // ProductListCollection.
                final ProductListCollection productListCollection = (ProductListCollection)responseReader.readObject(Data2.FIELDS[0], new ResponseReader.ObjectReader() {
                    @Override
                    public ProductListCollection read(final ResponseReader responseReader) {
                        return DataMapper.this.productListCollectionMapper.map(responseReader);
                    }
                });
                return new Data2(productListCollection);
            }
        }
    }

    /**
     * Holds the productLabelCollection(limit: 2) part of a product. The constructor rejects a null
     * __typename or a null items list through Utils.checkNotNull, so a reply missing either fails
     * at construction with the given message.
     */
    public static class ProductLabelCollection {
        final String typename;
        final List items;

        public ProductLabelCollection(final String typename, final List items) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.items = (List) Utils.checkNotNull(items, "items == null");
        }

        /**
         * Returns the stored list itself, cast to ProductLabel elements. Callers see whatever list
         * the reader built and get no copy.
         */
        public List<ProductLabel> items() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    responseWriter.writeString(ProductLabelCollection.FIELDS[0], typename);
                    // The ListWriter walks the list in order and writes each ProductLabel through
                    // its own marshaller, so element order is kept on output.
                    responseWriter.writeList(ProductLabelCollection.FIELDS[1], items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List list, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (final ProductLabel item : (List<ProductLabel>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ProductLabelCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductLabelCollection) {
                final ProductLabelCollection that = (ProductLabelCollection)o;
                // Both fields were null-checked in the constructor, so equals is called on them
                // directly with no null guard.
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds the fields as ((1 * 1000003) ^ typename hash) * 1000003 ^ items hash,
                // letting int arithmetic wrap on overflow. The result is cached after the first
                // call.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.items.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Index 0 is the required __typename string and index 1 is the required items list. Both
         * are marked non-optional, matching the checks in the constructor.
         */
        final static ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList()) };

        /**
         * Holds one ProductLabelMapper that is reused for every label in every collection this
         * mapper reads.
         */
        public static final class ProductLabelCollectionMapper implements ResponseFieldMapper {
            final ProductLabel.ProductLabelMapper productLabelMapper = new ProductLabel.ProductLabelMapper();

            @Override
            public ProductLabelCollection map(final ResponseReader responseReader) {
                final String typename = responseReader.readString(ProductLabelCollection.FIELDS[0]);
                // The ListReader is called once per array element. Each element is read as a
                // nested object and passed to productLabelMapper, so items holds ProductLabel
                // instances in reply order.
                final List items = responseReader.readList(ProductLabelCollection.FIELDS[1], new ResponseReader.ListReader() {
                    @Override
                    public ProductLabel read(final ResponseReader.ListItemReader listItemReader) {
                        return (ProductLabel) listItemReader.readObject(new ResponseReader.ObjectReader() {
                            @Override
                            public ProductLabel read(final ResponseReader responseReader) {
                                return productLabelMapper.map(responseReader);
                            }
                        });
                    }
                });
                return new ProductLabelCollection(typename, items);
            }
        }
    }

    /**
     * One label on a product. Only __typename is required, and title may be null when the reply
     * omits it.
     */
    public static class ProductLabel {
        final String typename;
        final String title;

        public ProductLabel(final String typename, final String title) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
        }

        public String title() {
            return this.title;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    // Writes __typename and then title, in FIELDS index order. A null title is
                    // written through as is.
                    responseWriter.writeString(ProductLabel.FIELDS[0], typename);
                    responseWriter.writeString(ProductLabel.FIELDS[1], title);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Item2{__typename=" + this.typename + ", title=" + this.title + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductLabel) {
                final ProductLabel that = (ProductLabel)o;
                // The typename is compared directly because the constructor guarantees it is
                // non-null. The title comparison is null-safe.
                return this.typename.equals(that.typename) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // A null title contributes 0, so labels that differ only by null titles still hash
                // the same.
                h ^= ((this.title == null) ? 0 : this.title.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Index 0 is the required __typename and index 1 is the optional title. The mapper and
         * marshaller above use these indices.
         */
        final static ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()) };

        public static final class ProductLabelMapper implements ResponseFieldMapper {
            @Override
            public ProductLabel map(final ResponseReader responseReader) {
                // Reads both fields by index and builds the label. A null __typename makes the
                // constructor throw.
                final String typename = responseReader.readString(ProductLabel.FIELDS[0]);
                final String title = responseReader.readString(ProductLabel.FIELDS[1]);
                return new ProductLabel(typename, title);
            }
        }
    }

    /**
     * The productImage object of a product. Only __typename is required, and url may be null.
     */
    public static class ProductImage2 {
        final String typename;
        final String url;

        public ProductImage2(final String typename, final String url) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.url = url;
        }

        /**
         * May return null, since url is declared optional and the constructor does not check it.
         */
        public String url() {
            return this.url;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    // Writes __typename and then url, in FIELDS index order.
                    responseWriter.writeString(ProductImage2.FIELDS[0], typename);
                    responseWriter.writeString(ProductImage2.FIELDS[1], url);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ProductImage{__typename=" + this.typename + ", url=" + this.url + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductImage2) {
                final ProductImage2 that = (ProductImage2)o;
                // The typename is compared directly and url with a null guard. The hash below
                // follows the same rule, so equal images hash the same.
                return this.typename.equals(that.typename) && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= ((this.url == null) ? 0 : this.url.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Index 0 is the required __typename and index 1 is the optional url, in the same order
         * the mapper reads them.
         */
        final static ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList()) };

        public static final class ProductImageMapper implements ResponseFieldMapper {
            @Override
            public ProductImage2 map(final ResponseReader responseReader) {
                // Reads both strings and builds the image. The constructor rejects a null
                // __typename.
                final String typename = responseReader.readString(ProductImage2.FIELDS[0]);
                final String url = responseReader.readString(ProductImage2.FIELDS[1]);
                return new ProductImage2(typename, url);
            }
        }
    }

    /**
     * One product inside a products collection, with 13 fields. Only __typename is required, and
     * every other field may be null. numericId holds the reply key "id", as FIELDS[1] shows.
     */
    public static class Product2 {
        /**
         * Assigned in the static block after the methods, not inline. It is final and set once at
         * class initialization.
         */
        final static ResponseField[] FIELDS;
        final String typename;
        /**
         * A nullable boxed Integer read from the "id" key, so a missing id stays null instead of
         * becoming 0.
         */
        final Integer numericId;
        final String productIdentifier;
        final String typecode;
        final String campaignName;
        final ProductImage2 productImage;
        final String title;
        final String headerTitle;
        final String descriptionApp;
        /**
         * Both prices are boxed Integers read as GraphQL ints. They can be null, and they hold
         * values within 32-bit int range.
         */
        final Integer price;
        final Integer originalPrice;
        final String priceSuffix;
        final ProductLabelCollection productLabelCollection;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only typename goes through checkNotNull. Several neighboring parameters are all String
         * or all Integer, so a swapped argument compiles without error and must be caught by
         * checking against FIELDS order.
         */
        public Product2(final String typename,final Integer numericId,final String productIdentifier,final String typecode,final String campaignName,final ProductImage2 productImage,final String title,final String headerTitle,final String descriptionApp,final Integer price,final Integer originalPrice,final String priceSuffix,final ProductLabelCollection productLabelCollection){
            this.typename=(String) Utils.checkNotNull(typename, "__typename == null");
            this.numericId= numericId;
            this.productIdentifier= productIdentifier;
            this.typecode= typecode;
            this.campaignName= campaignName;
            this.productImage= productImage;
            this.title= title;
            this.headerTitle= headerTitle;
            this.descriptionApp= descriptionApp;
            this.price= price;
            this.originalPrice=originalPrice;
            this.priceSuffix= priceSuffix;
            this.productLabelCollection= productLabelCollection;
        }

        public Integer numericId() {
            return this.numericId;
        }

        public String campaignName() {
            return this.campaignName;
        }

        public String descriptionApp() {
            return this.descriptionApp;
        }

        public Integer originalPrice() {
            return this.originalPrice;
        }

        public Integer price() {
            return this.price;
        }

        public ProductImage2 productImage() {
            return this.productImage;
        }

        public ProductLabelCollection productLabelCollection() {
            return this.productLabelCollection;
        }

        public String title() {
            return this.title;
        }

        /**
         * The marshaller writes all 13 fields in FIELDS index order, 0 through 12. The two nested
         * objects are written through their own marshallers, or as null when absent.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    responseWriter.writeString(Product2.FIELDS[0], typename);
                    // writeInt receives the boxed Integer as is, so a null id is written as null
                    // and not as 0.
                    responseWriter.writeInt(Product2.FIELDS[1], numericId);
                    responseWriter.writeString(Product2.FIELDS[2], productIdentifier);
                    responseWriter.writeString(Product2.FIELDS[3], typecode);
                    responseWriter.writeString(Product2.FIELDS[4], campaignName);
                    // A null image is written as a null object, which keeps marshaller() from
                    // being called on null.
                    responseWriter.writeObject(Product2.FIELDS[5], (productImage != null) ? productImage.marshaller() : null);
                    responseWriter.writeString(Product2.FIELDS[6], title);
                    responseWriter.writeString(Product2.FIELDS[7], headerTitle);
                    responseWriter.writeString(Product2.FIELDS[8], descriptionApp);
                    responseWriter.writeInt(Product2.FIELDS[9], price);
                    responseWriter.writeInt(Product2.FIELDS[10], originalPrice);
                    responseWriter.writeString(Product2.FIELDS[11], priceSuffix);
                    // Same null guard as the image. When present, the label collection writes its
                    // own __typename and items.
                    responseWriter.writeObject(Product2.FIELDS[12], (productLabelCollection != null) ? productLabelCollection.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // The text shows numericId under the key id, the same key used in FIELDS[1].
                this.$toString = "Item1{__typename=" + this.typename + ", id=" + this.numericId + ", productIdentifier=" + this.productIdentifier + ", typecode=" + this.typecode + ", campaignName=" + this.campaignName + ", productImage=" + this.productImage + ", title=" + this.title + ", headerTitle=" + this.headerTitle + ", descriptionApp=" + this.descriptionApp + ", price=" + this.price + ", originalPrice=" + this.originalPrice + ", priceSuffix=" + this.priceSuffix + ", productLabelCollection=" + this.productLabelCollection + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Product2) {
                final Product2 that = (Product2)o;
                // Compares all 13 fields. Each one except the non-null typename goes through a
                // null-safe check, so two products are equal only when every field matches.
                return this.typename.equals(that.typename) && ((this.numericId == null) ? (that.numericId == null) : this.numericId.equals(that.numericId)) && ((this.productIdentifier == null) ? (that.productIdentifier == null) : this.productIdentifier.equals(that.productIdentifier)) && ((this.typecode == null) ? (that.typecode == null) : this.typecode.equals(that.typecode)) && ((this.campaignName == null) ? (that.campaignName == null) : this.campaignName.equals(that.campaignName)) && ((this.productImage == null) ? (that.productImage == null) : this.productImage.equals(that.productImage)) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.headerTitle == null) ? (that.headerTitle == null) : this.headerTitle.equals(that.headerTitle)) && ((this.descriptionApp == null) ? (that.descriptionApp == null) : this.descriptionApp.equals(that.descriptionApp)) && ((this.price == null) ? (that.price == null) : this.price.equals(that.price)) && ((this.originalPrice == null) ? (that.originalPrice == null) : this.originalPrice.equals(that.originalPrice)) && ((this.priceSuffix == null) ? (that.priceSuffix == null) : this.priceSuffix.equals(that.priceSuffix)) && ((this.productLabelCollection == null) ? (that.productLabelCollection == null) : this.productLabelCollection.equals(that.productLabelCollection));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is folded in as h = h * 1000003 ^ fieldHash, with 0 for a null field, and
            // int overflow wraps. With typename "X" (hash 88) the first step gives 1000003 ^ 88 =
            // 999963. Then 12 more multiply-and-xor steps follow, and the result is cached.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= ((this.numericId == null) ? 0 : this.numericId.hashCode());
                h *= 1000003;
                h ^= ((this.productIdentifier == null) ? 0 : this.productIdentifier.hashCode());
                h *= 1000003;
                h ^= ((this.typecode == null) ? 0 : this.typecode.hashCode());
                h *= 1000003;
                h ^= ((this.campaignName == null) ? 0 : this.campaignName.hashCode());
                h *= 1000003;
                h ^= ((this.productImage == null) ? 0 : this.productImage.hashCode());
                h *= 1000003;
                h ^= ((this.title == null) ? 0 : this.title.hashCode());
                h *= 1000003;
                h ^= ((this.headerTitle == null) ? 0 : this.headerTitle.hashCode());
                h *= 1000003;
                h ^= ((this.descriptionApp == null) ? 0 : this.descriptionApp.hashCode());
                h *= 1000003;
                h ^= ((this.price == null) ? 0 : this.price.hashCode());
                h *= 1000003;
                h ^= ((this.originalPrice == null) ? 0 : this.originalPrice.hashCode());
                h *= 1000003;
                h ^= ((this.priceSuffix == null) ? 0 : this.priceSuffix.hashCode());
                h *= 1000003;
                h ^= ((this.productLabelCollection == null) ? 0 : this.productLabelCollection.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
                static {
                    // Positions here are the contract for both the marshaller and ProductMapper,
                    // from index 0 (__typename) to index 12 (productLabelCollection).
                    // productLabelCollection carries the {limit: 2} argument map matching
                    // QUERY_DOCUMENT, and every entry except __typename is optional.
                    FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                            ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
                            ResponseField.forString("productIdentifier", "productIdentifier", null, true, Collections.emptyList()),
                            ResponseField.forString("typecode", "typecode", null, true, Collections.emptyList()),
                            ResponseField.forString("campaignName", "campaignName", null, true, Collections.emptyList()),
                            ResponseField.forObject("productImage", "productImage", null, true, Collections.emptyList()),
                            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                            ResponseField.forString("headerTitle", "headerTitle", null, true, Collections.emptyList()),
                            ResponseField.forString("descriptionApp", "descriptionApp", null, true, Collections.emptyList()),
                            ResponseField.forInt("price", "price", null, true, Collections.emptyList()),
                            ResponseField.forInt("originalPrice", "originalPrice", null, true, Collections.emptyList()),
                            ResponseField.forString("priceSuffix", "priceSuffix", null, true, Collections.emptyList()),
                            ResponseField.forObject("productLabelCollection", "productLabelCollection", new UnmodifiableMapBuilder<String, Object>(1).put("limit", 2).build(), true, Collections.emptyList()) };
                }

        /**
         * Holds one image mapper and one label collection mapper, created with this mapper and
         * reused for every product it reads.
         */
        public static final class ProductMapper implements ResponseFieldMapper {
            final ProductImage2.ProductImageMapper productImageMapper = new ProductImage2.ProductImageMapper();
            final ProductLabelCollection.ProductLabelCollectionMapper productLabelCollectionMapper = new ProductLabelCollection.ProductLabelCollectionMapper();

            @Override
            public Product2 map(final ResponseReader responseReader) {
                // Reads the fields by index in FIELDS order and then passes them to the
                // constructor in the same order. A null __typename fails only at construction,
                // after all the other fields have been read.
                final String typename = responseReader.readString(Product2.FIELDS[0]);
                // Integer fields are read with readInt, written back with writeInt, and declared with ResponseField.forInt in
                // FIELDS. This holds for id, price and originalPrice. Keep all three in step when
                // changing a field's type.
                final Integer numericId = responseReader.readInt(Product2.FIELDS[1]);
                final String productIdentifier = responseReader.readString(Product2.FIELDS[2]);
                final String typecode = responseReader.readString(Product2.FIELDS[3]);
                final String campaignName = responseReader.readString(Product2.FIELDS[4]);
                // The nested image is read through a callback that passes the scoped reader to the
                // shared productImageMapper.
                final ProductImage2 productImage = (ProductImage2)responseReader.readObject(Product2.FIELDS[5], new ResponseReader.ObjectReader() {
                    @Override
                    public ProductImage2 read(final ResponseReader responseReader) {
                        return productImageMapper.map(responseReader);
                    }
                });
                final String title = responseReader.readString(Product2.FIELDS[6]);
                final String headerTitle = responseReader.readString(Product2.FIELDS[7]);
                final String descriptionApp = responseReader.readString(Product2.FIELDS[8]);
                // Both prices are read with readInt, which keeps them nullable Integers in line
                // with forInt in FIELDS.
                final Integer price = responseReader.readInt(Product2.FIELDS[9]);
                final Integer originalPrice = responseReader.readInt(Product2.FIELDS[10]);
                final String priceSuffix = responseReader.readString(Product2.FIELDS[11]);
                // Reads the label collection through the shared productLabelCollectionMapper. The
                // collection's own constructor then requires its __typename and items.
                final ProductLabelCollection productLabelCollection = (ProductLabelCollection)responseReader.readObject(Product2.FIELDS[12], new ResponseReader.ObjectReader() {
                    @Override
                    public ProductLabelCollection read(final ResponseReader responseReader) {
                        return productLabelCollectionMapper.map(responseReader);
                    }
                });
                // Argument order must match the constructor's parameter order. Several adjacent
                // parameters share a type, so the compiler would not catch a swap.
                return new Product2(typename, numericId, productIdentifier, typecode, campaignName, productImage, title, headerTitle, descriptionApp, price, originalPrice, priceSuffix, productLabelCollection);
            }
        }

    }

    /**
     * Holds the productsCollection of a list item. Both __typename and items are required, and the
     * constructor enforces this with checkNotNull.
     */
    public static class ProductsCollection {
        final String typename;
        final List items;

        public ProductsCollection(final String typename, final List items) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.items = (List) Utils.checkNotNull(items, "items == null");
        }

        /**
         * Returns the stored list, cast to Product2 elements, without copying it.
         */
        public List<Product2> items() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    responseWriter.writeString(ProductsCollection.FIELDS[0], typename);
                    // Writes each Product2 in list order through its own marshaller, which in turn
                    // writes all 13 product fields.
                    responseWriter.writeList(ProductsCollection.FIELDS[1], items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List list, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (final Product2 item : (List<Product2>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ProductsCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductsCollection) {
                final ProductsCollection that = (ProductsCollection)o;
                // Both fields are non-null by construction, so they are compared directly.
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same fold as the other collections: ((1 * 1000003) ^ typename hash) * 1000003 ^
            // items hash, computed once.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.items.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Index 0 is the required __typename string and index 1 is the required items list,
         * matching the constructor checks.
         */
        final static ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList()) };

        public static final class ProductsCollectionMapper implements ResponseFieldMapper {
            /**
             * One ProductMapper is shared by all products read through this collection mapper.
             */
            final Product2.ProductMapper productMapper = new Product2.ProductMapper();

            @Override
            public ProductsCollection map(final ResponseReader responseReader) {
                final String typename = responseReader.readString(ProductsCollection.FIELDS[0]);
                // The ListReader runs once per array element and maps each one with productMapper,
                // building items in reply order.
                final List items = responseReader.readList(ProductsCollection.FIELDS[1], new ResponseReader.ListReader() {
                    @Override
                    public Product2 read(final ResponseReader.ListItemReader listItemReader) {
                        return (Product2) listItemReader.readObject(new ResponseReader.ObjectReader() {
                            @Override
                            public Product2 read(final ResponseReader responseReader) {
                                return productMapper.map(responseReader);
                            }
                        });
                    }
                });
                return new ProductsCollection(typename, items);
            }
        }
    }

    /**
     * One entry of the top-level list. It has a title, a productIdentifier and a nested
     * productsCollection, and all three may be null. Only __typename is required.
     */
    public static class ProductListItem {
        final String typename;
        final String title;
        final String productIdentifier;
        final ProductsCollection productsCollection;

        public ProductListItem(final String typename, final String title, final String productIdentifier, final ProductsCollection productsCollection) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.productIdentifier = productIdentifier;
            this.productsCollection = productsCollection;
        }

        public String title() {
            return this.title;
        }

        public String productIdentifier() {
            return this.productIdentifier;
        }

        public ProductsCollection productsCollection() {
            return this.productsCollection;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    // Writes the four fields in FIELDS index order. The nested collection is
                    // written through its marshaller, or as null.
                    responseWriter.writeString(ProductListItem.FIELDS[0], typename);
                    responseWriter.writeString(ProductListItem.FIELDS[1], title);
                    responseWriter.writeString(ProductListItem.FIELDS[2], productIdentifier);
                    responseWriter.writeObject(ProductListItem.FIELDS[3], (productsCollection != null) ? productsCollection.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Item{__typename=" + this.typename + ", title=" + this.title + ", productIdentifier=" + this.productIdentifier + ", productsCollection=" + this.productsCollection + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductListItem) {
                final ProductListItem that = (ProductListItem)o;
                // The typename is compared directly, and the other three fields go through
                // null-safe checks.
                return this.typename.equals(that.typename) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.productIdentifier == null) ? (that.productIdentifier == null) : this.productIdentifier.equals(that.productIdentifier)) && ((this.productsCollection == null) ? (that.productsCollection == null) : this.productsCollection.equals(that.productsCollection));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds four field hashes with the 1000003 multiplier, with 0 for each null field. The
            // result is cached after the first call.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= ((this.title == null) ? 0 : this.title.hashCode());
                h *= 1000003;
                h ^= ((this.productIdentifier == null) ? 0 : this.productIdentifier.hashCode());
                h *= 1000003;
                h ^= ((this.productsCollection == null) ? 0 : this.productsCollection.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Index 0 is the required __typename. Title, productIdentifier and productsCollection
         * follow as optional fields at indices 1 to 3.
         */
        final static ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("productIdentifier", "productIdentifier", null, true, Collections.emptyList()), ResponseField.forObject("productsCollection", "productsCollection", null, true, Collections.emptyList()) };

        public static final class ProductListItemMapper implements ResponseFieldMapper {
            /**
             * One ProductsCollectionMapper is reused for every list item this mapper reads.
             */
            final ProductsCollection.ProductsCollectionMapper productsCollectionMapper = new ProductsCollection.ProductsCollectionMapper();

            @Override
            public ProductListItem map(final ResponseReader responseReader) {
                // Reads the three scalars by index, then the nested collection through the shared
                // mapper, and builds the item in constructor order.
                final String typename = responseReader.readString(ProductListItem.FIELDS[0]);
                final String title = responseReader.readString(ProductListItem.FIELDS[1]);
                final String productIdentifier = responseReader.readString(ProductListItem.FIELDS[2]);
                final ProductsCollection productsCollection = (ProductsCollection)responseReader.readObject(ProductListItem.FIELDS[3], new ResponseReader.ObjectReader() {
                    @Override
                    public ProductsCollection read(final ResponseReader responseReader) {
                        return productsCollectionMapper.map(responseReader);
                    }
                });
                return new ProductListItem(typename, title, productIdentifier, productsCollection);
            }
        }
    }

    /**
     * The collection returned by productListCollection(limit: 20). Both __typename and items are
     * required, so a reply without them fails in the constructor.
     */
    public static class ProductListCollection {
        final String typename;
        final List items;

        public ProductListCollection(final String typename, final List items) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.items = (List) Utils.checkNotNull(items, "items == null");
        }

        /**
         * Returns the stored list of ProductListItem without copying it, in the order the reader
         * produced.
         */
        public List<ProductListItem> items() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter responseWriter) {
                    responseWriter.writeString(ProductListCollection.FIELDS[0], typename);
                    // Writes each ProductListItem through its marshaller in list order. That
                    // marshaller recurses down to products and labels.
                    responseWriter.writeList(ProductListCollection.FIELDS[1], items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List list, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (final ProductListItem item : (List<ProductListItem>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ProductListCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductListCollection) {
                final ProductListCollection that = (ProductListCollection)o;
                // Both fields are guaranteed non-null by the constructor, so equals is called on
                // them directly.
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds typename and items with the 1000003 multiplier on first use and then serves
            // the cached value.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.items.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Index 0 is the required __typename and index 1 is the required items list. Both the
         * marshaller and ProductListCollectionMapper index into this array.
         */
        final static ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList()) };

        public static final class ProductListCollectionMapper implements ResponseFieldMapper {
            /**
             * Created once per collection mapper, so every list item in one reply is mapped by the
             * same instance.
             */
            final ProductListItem.ProductListItemMapper productListItemMapper = new ProductListItem.ProductListItemMapper();

            @Override
            public ProductListCollection map(final ResponseReader responseReader) {
                final String typename = responseReader.readString(ProductListCollection.FIELDS[0]);
                // The ListReader maps each array element through productListItemMapper, so items
                // keeps the reply's order of up to 20 lists.
                final List items = responseReader.readList(ProductListCollection.FIELDS[1], new ResponseReader.ListReader() {
                    @Override
                    public ProductListItem read(final ResponseReader.ListItemReader listItemReader) {
                        return (ProductListItem) listItemReader.readObject(new ResponseReader.ObjectReader() {
                            @Override
                            public ProductListItem read(final ResponseReader responseReader) {
                                return productListItemMapper.map(responseReader);
                            }
                        });
                    }
                });
                // Builds the collection from the two values just read. A null typename or items
                // list throws here.
                return new ProductListCollection(typename, items);
            }
        }
    }
}
