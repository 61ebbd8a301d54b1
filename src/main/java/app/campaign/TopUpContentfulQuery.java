/*
 * Defines a GraphQL query operation for the Apollo Android Java runtime. The operation takes no
 * variables. It fetches one buyTopUp entry by a fixed id, along with two top-up collections capped
 * at five items each, and maps the JSON reply into a tree of immutable value classes. Parsing runs
 * from parse through SimpleOperationResponseParser into Data2.DataMapper, which hands off to
 * BuyTopUpMapper, then to each collection mapper, then to each item mapper, and last to the
 * SurfTopUps fragment mapper. Each value class has a static FIELDS array that its mapper reads
 * from and its marshaller writes to, by the same positions.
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
import fragment.SurfTopUps;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GraphQL query for the top-up offer content, reading both top-up collections through the surfTopUps fragment.
 */
public final class TopUpContentfulQuery implements Query<TopUpContentfulQuery.Data2, TopUpContentfulQuery.Data2, Operation.Variables> {
    /**
     * Minified once, when the class loads; queryDocument returns it as is. The id argument and
     * both limit 5 arguments are repeated as ResponseField arguments in Data2.FIELDS and
     * BuyTopUp.FIELDS. Change them in both places, or the field descriptors will no longer match
     * the document. The server returns only the fields selected here, so each field the SurfTopUps
     * mapper reads has to be listed in the surfTopUps fragment.
     */
    public static final String QUERY_DOCUMENT =
            QueryDocumentMinifier.minify("query TopUpContentful {\n" +
                    "  buyTopUp(id: \"SxBO0qZcOHuZb3ym0WFSz\") {\n" +
                    "    __typename\n" +
                    "    title\n" +
                    "    description\n" +
                    "    campaignTitle\n" +
                    "    campaignDescription\n" +
                    "    topUpsCollection(limit: 5) {\n" +
                    "      __typename\n" +
                    "      items {\n" +
                    "        __typename\n" +
                    "        ...surfTopUps\n" +
                    "      }\n" +
                    "    }\n" +
                    "    unlTopUpsCollection(limit: 5) {\n" +
                    "      __typename\n" +
                    "      items {\n" +
                    "        __typename\n" +
                    "        ...surfTopUps\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment surfTopUps on TopUp {\n" +
                    "  __typename\n" +
                    "  title\n" +
                    "  serviceCodeId\n" +
                    "  serviceCodeType\n" +
                    "  campaign\n" +
                    "  volume\n" +
                    "  campaignPrice\n" +
                    "  price\n" +
                    "  campaignShortText\n" +
                    "  topUpDescription\n" +
                    "  campaignSurf\n" +
                    "}");

    /**
     * A single shared instance; its name matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "TopUpContentful";
        }
    };

    /**
     * The query declares no variables, so the library's shared empty Variables object serves every
     * instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Returns a fixed identifier string, the same for every instance, since nothing in this
     * operation varies between calls.
     */
    @Override
    public String operationId() {
        return "810d87806e7fff68098899e6e81cbd1681bbe2061b9afa9a65400dd058aeaea6";
    }

    /**
     * Entry point of the mapping chain. Each call returns a new DataMapper, and each DataMapper
     * builds its own set of nested mapper instances through field initializers.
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
     * The overload that does the work; the shorter composeRequestBody overloads end here. It
     * passes this operation and the two flags unchanged to OperationRequestBodyComposer, which
     * builds the body from the operation itself.
     */
    @Override
    public ByteString composeRequestBody(boolean withAdditionalQuantity, boolean withAdditionalPrice, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, withAdditionalQuantity, withAdditionalPrice, scalarTypeAdapters);
    }

    /**
     * The overload that does the work; the other three parse overloads end here.
     * SimpleOperationResponseParser reads the JSON from the source and uses responseFieldMapper to
     * build the Data2 tree inside the Response.
     */
    @Override
    public Response<TopUpContentfulQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Wraps the bytes in an Okio Buffer, which is a BufferedSource, so byte input goes through the
     * same parser as stream input.
     */
    @Override
    public Response<TopUpContentfulQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are registered for this parse.
     */
    @Override
    public Response<TopUpContentfulQuery.Data2> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Goes through the ByteString overload with default adapters, which in turn wraps the bytes
     * and reaches the BufferedSource overload.
     */
    @Override
    public Response<TopUpContentfulQuery.Data2> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Always passes false for the first flag and true for the second. Callers that need other flag
     * values must call the three-argument overload directly.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    /**
     * Chain: this method calls composeRequestBody(DEFAULT), which calls composeRequestBody(false,
     * true, DEFAULT).
     */
    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * Identity, because the data type and the wrapped type of this operation are both Data2.
     */
    @Override
    public Data2 wrapData(Data2 data2) {
        return data2;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Builder's constructor is package-private, so code outside this package gets a Builder only
     * through this method.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds no state because the query has no variables; each build() call returns a new, separate
     * query instance.
     */
    public static final class Builder {

        Builder() {
        }

        public TopUpContentfulQuery build() {
            return new TopUpContentfulQuery();
        }
    }

    /**
     * One element of unlTopUpsCollection.items. It holds the object's __typename and a wrapper for
     * the surfTopUps fragment data read from the same JSON object. Only FIELDS[0] is read by
     * UnlItemMapper and written by the marshaller.
     */
    public static class UnlItem {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;
        /**
         * Never null; the constructor checks it. The wrapper inside may still hold a null
         * fragment.
         */
        private final UnlItem.UnlItemFragments fragments;
        /**
         * Lazily filled caches for toString and hashCode. They are transient, so serialization
         * does not carry them, and volatile, so a thread that sees the caches set also sees their
         * values.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are required. Utils.checkNotNull throws with the given message when
         * either is null, so a reply without __typename fails here, during mapping.
         */
        public UnlItem(String typename, UnlItem.UnlItemFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Two items are equal when both the typename and the fragment wrapper are equal. Neither
         * can be null, so no null checks are needed here.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof UnlItem) {
                TopUpContentfulQuery.UnlItem that = (TopUpContentfulQuery.UnlItem)obj;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Starts with h = 1. For each component in order, it multiplies by 1000003 and XORs in
         * that component's hash. After the first multiply, h = 1000003; multiplying by 1000003
         * again overflows int and wraps silently, as Java int arithmetic does. The value is
         * written before the flag. Since both are volatile, a thread that reads the flag as true
         * also reads the stored value. Two threads that race here compute the same number, because
         * every field is final.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * Built on the first call and returned from the cache afterward. The text also includes
         * the fragment wrapper's own cached toString.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Item1{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public UnlItem.UnlItemFragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets the fragment wrapper write its fields into the same writer.
         * The fragment's fields end up at the same level of this JSON object, not nested under
         * another key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TopUpContentfulQuery.UnlItem.FIELDS[0], TopUpContentfulQuery.UnlItem.this.typename);
                    TopUpContentfulQuery.UnlItem.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Holds the surfTopUps fragment parsed from the enclosing item's object. The value is null
         * when the type condition in UnlItemFragmentsMapper.FIELDS did not match the object's
         * __typename.
         */
        public static class UnlItemFragments {
            final SurfTopUps surfTopUps;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            /**
             * Unlike the outer class, this constructor accepts null, because a fragment that does
             * not match is a normal outcome.
             */
            public UnlItemFragments(SurfTopUps surfTopUps) {
                this.surfTopUps = surfTopUps;
            }

            /**
             * Null-aware comparison: two wrappers that both hold null are equal, and a wrapper
             * holding null never equals one holding a fragment.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                } else if (obj instanceof UnlItemFragments) {
                    TopUpContentfulQuery.UnlItem.UnlItemFragments that = (TopUpContentfulQuery.UnlItem.UnlItemFragments) obj;
                    return this.surfTopUps == null ? that.surfTopUps == null : this.surfTopUps.equals(that.surfTopUps);
                } else {
                    return false;
                }
            }

            /**
             * Same 1000003 multiply-and-XOR scheme, with null counted as 0. A wrapper holding null
             * therefore hashes to 1 * 1000003 ^ 0 = 1000003.
             */
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.surfTopUps == null ? 0 : this.surfTopUps.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{surfTopUps=" + this.surfTopUps + "}";
                }

                return this.cachedToString;
            }

            /**
             * Writes nothing when the fragment is null. Marshalling an item whose type did not
             * match therefore produces only its __typename.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (TopUpContentfulQuery.UnlItem.UnlItemFragments.this.surfTopUps != null) {
                            writer.writeFragment(TopUpContentfulQuery.UnlItem.UnlItemFragments.this.surfTopUps.marshaller());
                        }

                    }
                };
            }

            public SurfTopUps surfTopUps() {
                return this.surfTopUps;
            }

            public static final class UnlItemFragmentsMapper implements ResponseFieldMapper<TopUpContentfulQuery.UnlItem.UnlItemFragments> {
                // The fragment is only read when the object's type is TopUp
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"TopUp"})}))};
                /**
                 * Created once per fragments mapper and reused for every item that mapper reads.
                 */
                final SurfTopUps.SurfTopUpsMapper surfTopUpsMapper = new SurfTopUps.SurfTopUpsMapper();

                public UnlItemFragmentsMapper() {
                }

                /**
                 * readFragment checks the type condition in FIELDS[0] against the object's
                 * __typename. The nested SurfTopUps mapper runs only when that check passes.
                 * Otherwise surfTopUps is null, and the null is kept in the wrapper.
                 */
                public TopUpContentfulQuery.UnlItem.UnlItemFragments map(ResponseReader reader) {
                    SurfTopUps surfTopUps = (SurfTopUps)reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SurfTopUps>() {
                        public SurfTopUps read(ResponseReader reader) {
                            return TopUpContentfulQuery.UnlItem.UnlItemFragments.UnlItemFragmentsMapper.this.surfTopUpsMapper.map(reader);
                        }
                    });
                    return new TopUpContentfulQuery.UnlItem.UnlItemFragments(surfTopUps);
                }
            }
        }

        /**
         * Maps one element of unlTopUpsCollection.items. One instance is shared by every element
         * that UnlTopUpsCollectionMapper reads.
         */
        public static final class UnlItemMapper implements ResponseFieldMapper<TopUpContentfulQuery.UnlItem> {
            final TopUpContentfulQuery.UnlItem.UnlItemFragments.UnlItemFragmentsMapper fragmentsMapper = new TopUpContentfulQuery.UnlItem.UnlItemFragments.UnlItemFragmentsMapper();

            public UnlItemMapper() {
            }

            /**
             * Reads __typename before the fragments so it can be passed to the constructor. Both
             * reads use the same reader, because the fragment fields sit in this same JSON object.
             * A null __typename fails in the constructor's checkNotNull.
             */
            public TopUpContentfulQuery.UnlItem map(ResponseReader reader) {
                String __typename = reader.readString(TopUpContentfulQuery.UnlItem.FIELDS[0]);
                TopUpContentfulQuery.UnlItem.UnlItemFragments fragments = this.fragmentsMapper.map(reader);
                return new TopUpContentfulQuery.UnlItem(__typename, fragments);
            }
        }
    }

    /**
     * The object returned for unlTopUpsCollection. It holds its __typename and the list of UnlItem
     * read from items. FIELDS[0] and FIELDS[1] are read by the mapper and written by the
     * marshaller, in the same order.
     */
    public static class UnlTopUpsCollection {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;
        final List<UnlItem> items;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both typename and the items list are required; checkNotNull rejects null for either. An
         * empty list passes, and means the collection had no entries.
         */
        public UnlTopUpsCollection(String typename, List<UnlItem> items) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof UnlTopUpsCollection) {
                TopUpContentfulQuery.UnlTopUpsCollection that = (TopUpContentfulQuery.UnlTopUpsCollection)obj;
                // List.equals compares element by element, in order, using UnlItem.equals. Two
                // collections holding the same items in a different order are therefore unequal.
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            } else {
                return false;
            }
        }

        /**
         * Same 1000003 scheme over typename and the list. List.hashCode combines each UnlItem's
         * cached hash in list order.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.items.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "UnlTopUpsCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }

            return this.cachedToString;
        }

        public List<UnlItem> items() {
            return this.items;
        }

        /**
         * Writes __typename, then the items list. Each element is written as a nested object
         * through that element's own marshaller, which mirrors how the mapper reads the list.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TopUpContentfulQuery.UnlTopUpsCollection.FIELDS[0], TopUpContentfulQuery.UnlTopUpsCollection.this.typename);
                    writer.writeList(TopUpContentfulQuery.UnlTopUpsCollection.FIELDS[1], TopUpContentfulQuery.UnlTopUpsCollection.this.items, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // ListWriter.write receives an untyped List, so it is cast back to
                            // UnlItem elements. The list passed in is this collection's own items
                            // field.
                            for (TopUpContentfulQuery.UnlItem item : (List<TopUpContentfulQuery.UnlItem>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public static final class UnlTopUpsCollectionMapper implements ResponseFieldMapper<TopUpContentfulQuery.UnlTopUpsCollection> {
            /**
             * One item mapper, reused for every element of every list this collection mapper
             * reads.
             */
            final TopUpContentfulQuery.UnlItem.UnlItemMapper unlItemMapper = new TopUpContentfulQuery.UnlItem.UnlItemMapper();

            public UnlTopUpsCollectionMapper() {
            }

            /**
             * Reads __typename first, then items. readList calls the ListReader once per JSON
             * array element, in order. Each element is read as an object and mapped by the shared
             * unlItemMapper. An empty array gives an empty list, which the constructor accepts.
             */
            public TopUpContentfulQuery.UnlTopUpsCollection map(ResponseReader reader) {
                String __typename = reader.readString(TopUpContentfulQuery.UnlTopUpsCollection.FIELDS[0]);
                List<UnlItem> items = reader.readList(TopUpContentfulQuery.UnlTopUpsCollection.FIELDS[1], new ResponseReader.ListReader<UnlItem>() {
                    public TopUpContentfulQuery.UnlItem read(ResponseReader.ListItemReader listItemReader) {
                        return (TopUpContentfulQuery.UnlItem)listItemReader.readObject(new ResponseReader.ObjectReader<TopUpContentfulQuery.UnlItem>() {
                            public TopUpContentfulQuery.UnlItem read(ResponseReader reader) {
                                return TopUpContentfulQuery.UnlTopUpsCollection.UnlTopUpsCollectionMapper.this.unlItemMapper.map(reader);
                            }
                        });
                    }
                });
                return new TopUpContentfulQuery.UnlTopUpsCollection(__typename, items);
            }
        }
    }

    /**
     * One element of topUpsCollection.items. Its shape matches UnlItem exactly, but it is a
     * separate class, so each collection has its own Java type. A change to the fields or mapping
     * of one usually needs the same change in the other.
     */
    public static class Item {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * The object's __typename. It is required, and only FIELDS[0] is read and written for it.
         */
        final String typename;
        private final Item.ItemFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are required and checked with checkNotNull. A null fragments wrapper is
         * rejected, but the fragment inside the wrapper may be null.
         */
        public Item(String typename, Item.ItemFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Item) {
                Item that = (TopUpContentfulQuery.Item)obj;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Same multiply-and-XOR scheme as UnlItem. The result is cached after the first call, and
         * the flag is set only after the value has been stored.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Item{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public Item.ItemFragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then the fragment fields into the same writer, so together they
         * form one flat JSON object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TopUpContentfulQuery.Item.FIELDS[0], TopUpContentfulQuery.Item.this.typename);
                    TopUpContentfulQuery.Item.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Wrapper for the surfTopUps fragment read from a topUpsCollection item. It holds null
         * when the item's __typename does not satisfy the TopUp type condition.
         */
        public static class ItemFragments {
            final SurfTopUps surfTopUps;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            /**
             * Accepts null, since a fragment that does not match is expected and not an error.
             */
            public ItemFragments(SurfTopUps surfTopUps) {
                this.surfTopUps = surfTopUps;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                } else if (obj instanceof ItemFragments) {
                    Item.ItemFragments that = (TopUpContentfulQuery.Item.ItemFragments)obj;
                    return this.surfTopUps == null ? that.surfTopUps == null : this.surfTopUps.equals(that.surfTopUps);
                } else {
                    return false;
                }
            }

            /**
             * With a null fragment the result is 1000003, because null counts as 0 in the XOR.
             */
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.surfTopUps == null ? 0 : this.surfTopUps.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{surfTopUps=" + this.surfTopUps + "}";
                }

                return this.cachedToString;
            }

            /**
             * Skips writing when the fragment is null, so only non-null fragment data gets
             * marshalled.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (TopUpContentfulQuery.Item.ItemFragments.this.surfTopUps != null) {
                            writer.writeFragment(TopUpContentfulQuery.Item.ItemFragments.this.surfTopUps.marshaller());
                        }

                    }
                };
            }

            public SurfTopUps surfTopUps() {
                return this.surfTopUps;
            }

            public static final class ItemFragmentsMapper implements ResponseFieldMapper<Item.ItemFragments> {
                // The fragment is only read when the object's type is TopUp
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"TopUp"})}))};
                /**
                 * Created once with the fragments mapper and used for every item it maps.
                 */
                final SurfTopUps.SurfTopUpsMapper surfTopUpsMapper = new SurfTopUps.SurfTopUpsMapper();

                public ItemFragmentsMapper() {
                }

                /**
                 * The nested mapper runs only when the TopUp condition in FIELDS[0] matches the
                 * current object. In any other case surfTopUps is null, and the wrapper is still
                 * created.
                 */
                public Item.ItemFragments map(ResponseReader reader) {
                    SurfTopUps surfTopUps = (SurfTopUps) reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SurfTopUps>() {
                        public SurfTopUps read(ResponseReader reader) {
                            return TopUpContentfulQuery.Item.ItemFragments.ItemFragmentsMapper.this.surfTopUpsMapper.map(reader);
                        }
                    });
                    return new Item.ItemFragments(surfTopUps);
                }
            }
        }

        /**
         * Maps one element of topUpsCollection.items. TopUpsCollectionMapper holds a single
         * instance and uses it for every element.
         */
        public static final class ItemMapper implements ResponseFieldMapper<Item> {
            final Item.ItemFragments.ItemFragmentsMapper fragmentsMapper = new Item.ItemFragments.ItemFragmentsMapper();

            public ItemMapper() {
            }

            /**
             * __typename and the fragment are read from the same reader, because both come from
             * the same JSON object. A missing __typename fails in the Item constructor.
             */
            public Item map(ResponseReader reader) {
                String __typename = reader.readString(Item.FIELDS[0]);
                Item.ItemFragments fragments = this.fragmentsMapper.map(reader);
                return new Item(__typename, fragments);
            }
        }
    }

    /**
     * The object returned for topUpsCollection: its __typename plus the Item list read from items.
     * Its mapper and marshaller use FIELDS by the same positions.
     */
    public static class TopUpsCollection {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;
        final List<Item> items;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Neither argument may be null; checkNotNull throws with the given message. An empty list
         * is allowed.
         */
        public TopUpsCollection(String typename, List<Item> items) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof TopUpsCollection) {
                TopUpsCollection that = (TopUpsCollection) obj;
                // Element-by-element list equality, in order, through Item.equals, plus equality
                // of the typename.
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            } else {
                return false;
            }
        }

        /**
         * Combines the typename's hash and the list's hash with the 1000003 multiply-and-XOR
         * scheme. Computed once and then cached.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.items.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "TopUpsCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }

            return this.cachedToString;
        }

        public List<Item> items() {
            return this.items;
        }

        /**
         * Writes __typename, then writes items as a list in which each element is marshalled as a
         * nested object by its own Item marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TopUpContentfulQuery.TopUpsCollection.FIELDS[0], TopUpContentfulQuery.TopUpsCollection.this.typename);
                    writer.writeList(TopUpContentfulQuery.TopUpsCollection.FIELDS[1], TopUpContentfulQuery.TopUpsCollection.this.items, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The untyped List handed to the ListWriter is this collection's
                            // items, so the cast to Item elements holds.
                            for (TopUpContentfulQuery.Item item : (List<TopUpContentfulQuery.Item>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public static final class TopUpsCollectionMapper implements ResponseFieldMapper<TopUpsCollection> {
            /**
             * Shared across every element read by this collection mapper.
             */
            final Item.ItemMapper itemMapper = new Item.ItemMapper();

            public TopUpsCollectionMapper() {
            }

            /**
             * Reads __typename, then maps each array element through itemMapper via readList and
             * readObject. Elements come back in the order they appear in the JSON.
             */
            public TopUpsCollection map(ResponseReader reader) {
                String __typename = reader.readString(TopUpsCollection.FIELDS[0]);
                List<Item> items = reader.readList(TopUpsCollection.FIELDS[1], new ResponseReader.ListReader<Item>() {
                    public Item read(ResponseReader.ListItemReader listItemReader) {
                        return (Item)listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
                            public Item read(ResponseReader reader) {
                                return TopUpContentfulQuery.TopUpsCollection.TopUpsCollectionMapper.this.itemMapper.map(reader);
                            }
                        });
                    }
                });
                return new TopUpsCollection(__typename, items);
            }
        }
    }

    /**
     * The buyTopUp entry: four optional text fields and the two optional collections, plus the
     * required __typename. FIELDS has seven entries. BuyTopUpMapper reads them in index order 0 to
     * 6, and the marshaller writes them in the same order. Only index 0 is marked non-optional
     * (its fourth argument is false). Indexes 5 and 6 carry the limit 5 argument that also appears
     * in QUERY_DOCUMENT.
     */
    public static class BuyTopUp {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("campaignTitle", "campaignTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("campaignDescription", "campaignDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("topUpsCollection", "topUpsCollection", (new UnmodifiableMapBuilder<String, Object>(1)).put("limit", Integer.valueOf(5)).build(), true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("unlTopUpsCollection", "unlTopUpsCollection", (new UnmodifiableMapBuilder<String, Object>(1)).put("limit", Integer.valueOf(5)).build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;
        final String title;
        final String description;
        final String campaignTitle;
        final String campaignDescription;
        final TopUpsCollection topUpsCollection;
        final UnlTopUpsCollection unlTopUpsCollection;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename is checked for null. Every other field may be null, including either
         * collection when the server returns null for it.
         */
        public BuyTopUp(String typename, String title, String description, String campaignTitle, String campaignDescription, TopUpsCollection topUpsCollection, UnlTopUpsCollection unlTopUpsCollection) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.description = description;
            this.campaignTitle = campaignTitle;
            this.campaignDescription = campaignDescription;
            this.topUpsCollection = topUpsCollection;
            this.unlTopUpsCollection = unlTopUpsCollection;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof BuyTopUp) {
                BuyTopUp that = (BuyTopUp)obj;
                // Compares __typename directly, since it is never null. The other six fields are
                // compared null-safely, so two nulls count as equal.
                return this.typename.equals(that.typename) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.description == null ? that.description == null : this.description.equals(that.description)) && (this.campaignTitle == null ? that.campaignTitle == null : this.campaignTitle.equals(that.campaignTitle)) && (this.campaignDescription == null ? that.campaignDescription == null : this.campaignDescription.equals(that.campaignDescription)) && (this.topUpsCollection == null ? that.topUpsCollection == null : this.topUpsCollection.equals(that.topUpsCollection)) && (this.unlTopUpsCollection == null ? that.unlTopUpsCollection == null : this.unlTopUpsCollection.equals(that.unlTopUpsCollection));
            } else {
                return false;
            }
        }

        /**
         * Seven rounds of multiply-by-1000003 and XOR, in declaration order, with null fields
         * counted as 0. The result depends on field order, so reordering these rounds changes
         * every cached hash value.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.title == null ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= this.description == null ? 0 : this.description.hashCode();
                h *= 1000003;
                h ^= this.campaignTitle == null ? 0 : this.campaignTitle.hashCode();
                h *= 1000003;
                h ^= this.campaignDescription == null ? 0 : this.campaignDescription.hashCode();
                h *= 1000003;
                h ^= this.topUpsCollection == null ? 0 : this.topUpsCollection.hashCode();
                h *= 1000003;
                h ^= this.unlTopUpsCollection == null ? 0 : this.unlTopUpsCollection.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * Built on first use from all seven fields. Nested collections contribute their own cached
         * strings.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "BuyTopUp{__typename=" + this.typename + ", title=" + this.title + ", description=" + this.description + ", campaignTitle=" + this.campaignTitle + ", campaignDescription=" + this.campaignDescription + ", topUpsCollection=" + this.topUpsCollection + ", unlTopUpsCollection=" + this.unlTopUpsCollection + "}";
            }

            return this.cachedToString;
        }

        public String campaignDescription() {
            return this.campaignDescription;
        }

        public String campaignTitle() {
            return this.campaignTitle;
        }

        /**
         * Writes the seven fields in FIELDS order. A null collection is written as a null object,
         * not skipped, so the field is still present in the output.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TopUpContentfulQuery.BuyTopUp.FIELDS[0], TopUpContentfulQuery.BuyTopUp.this.typename);
                    writer.writeString(TopUpContentfulQuery.BuyTopUp.FIELDS[1], TopUpContentfulQuery.BuyTopUp.this.title);
                    writer.writeString(TopUpContentfulQuery.BuyTopUp.FIELDS[2], TopUpContentfulQuery.BuyTopUp.this.description);
                    writer.writeString(TopUpContentfulQuery.BuyTopUp.FIELDS[3], TopUpContentfulQuery.BuyTopUp.this.campaignTitle);
                    writer.writeString(TopUpContentfulQuery.BuyTopUp.FIELDS[4], TopUpContentfulQuery.BuyTopUp.this.campaignDescription);
                    writer.writeObject(TopUpContentfulQuery.BuyTopUp.FIELDS[5], TopUpContentfulQuery.BuyTopUp.this.topUpsCollection != null ? TopUpContentfulQuery.BuyTopUp.this.topUpsCollection.marshaller() : null);
                    writer.writeObject(TopUpContentfulQuery.BuyTopUp.FIELDS[6], TopUpContentfulQuery.BuyTopUp.this.unlTopUpsCollection != null ? TopUpContentfulQuery.BuyTopUp.this.unlTopUpsCollection.marshaller() : null);
                }
            };
        }

        public TopUpsCollection topUpsCollection() {
            return this.topUpsCollection;
        }

        public UnlTopUpsCollection unlTopUpsCollection() {
            return this.unlTopUpsCollection;
        }

        /**
         * Holds one mapper for each collection, reused for every BuyTopUp it maps.
         */
        public static final class BuyTopUpMapper implements ResponseFieldMapper<BuyTopUp> {
            final TopUpsCollection.TopUpsCollectionMapper topUpsCollectionMapper = new TopUpsCollection.TopUpsCollectionMapper();
            final UnlTopUpsCollection.UnlTopUpsCollectionMapper unlTopUpsCollectionMapper = new UnlTopUpsCollection.UnlTopUpsCollectionMapper();

            public BuyTopUpMapper() {
            }

            /**
             * Reads the five strings, then each collection, by FIELDS index. readObject calls the
             * nested mapper only when the JSON value is an object; when the collection is null in
             * the reply, the variable is null. Every value read ends up in the constructor, where
             * only __typename is checked.
             */
            public BuyTopUp map(ResponseReader reader) {
                String __typename = reader.readString(BuyTopUp.FIELDS[0]);
                String title = reader.readString(BuyTopUp.FIELDS[1]);
                String description = reader.readString(BuyTopUp.FIELDS[2]);
                String campaignTitle = reader.readString(BuyTopUp.FIELDS[3]);
                String campaignDescription = reader.readString(BuyTopUp.FIELDS[4]);
                TopUpsCollection topUpsCollection = (TopUpsCollection)reader.readObject(BuyTopUp.FIELDS[5], new ResponseReader.ObjectReader<TopUpsCollection>() {
                    public TopUpsCollection read(ResponseReader reader) {
                        return BuyTopUp.BuyTopUpMapper.this.topUpsCollectionMapper.map(reader);
                    }
                });
                UnlTopUpsCollection unlTopUpsCollection = (UnlTopUpsCollection)reader.readObject(BuyTopUp.FIELDS[6], new ResponseReader.ObjectReader<UnlTopUpsCollection>() {
                    public UnlTopUpsCollection read(ResponseReader reader) {
                        return BuyTopUp.BuyTopUpMapper.this.unlTopUpsCollectionMapper.map(reader);
                    }
                });
                return new BuyTopUp(__typename, title, description, campaignTitle, campaignDescription, topUpsCollection, unlTopUpsCollection);
            }
        }
    }

    /**
     * Root of the response data. It holds the single optional buyTopUp field, and is the type
     * returned inside every Response from parse.
     */
    public static class Data2 implements Operation.Data {
        /**
         * The id argument here matches the literal in QUERY_DOCUMENT, so a change to one must be
         * made in both.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("buyTopUp", "buyTopUp", (new UnmodifiableMapBuilder<String, Object>(1)).put("id", "SxBO0qZcOHuZb3ym0WFSz").build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final BuyTopUp buyTopUp;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Accepts null, because buyTopUp is optional: when the entry with that id is not found,
         * the server may return null.
         */
        public Data2(BuyTopUp buyTopUp) {
            this.buyTopUp = buyTopUp;
        }

        /**
         * Null-safe comparison of the only field: two Data2 values that both hold null buyTopUp
         * are equal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Data2) {
                TopUpContentfulQuery.Data2 that = (TopUpContentfulQuery.Data2)obj;
                return this.buyTopUp == null ? that.buyTopUp == null : this.buyTopUp.equals(that.buyTopUp);
            } else {
                return false;
            }
        }

        /**
         * Single round of the scheme. With buyTopUp null, the cached result is 1 * 1000003 ^ 0 =
         * 1000003.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.buyTopUp == null ? 0 : this.buyTopUp.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{buyTopUp=" + this.buyTopUp + "}";
            }

            return this.cachedToString;
        }

        /**
         * Writes buyTopUp as a nested object through its own marshaller, or writes null when it is
         * absent. Either way the key is still emitted.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(TopUpContentfulQuery.Data2.FIELDS[0], TopUpContentfulQuery.Data2.this.buyTopUp != null ? TopUpContentfulQuery.Data2.this.buyTopUp.marshaller() : null);
                }
            };
        }

        public BuyTopUp buyTopUp() {
            return this.buyTopUp;
        }

        /**
         * The mapper that responseFieldMapper returns and the parser calls first. It owns the
         * BuyTopUpMapper, which in turn owns the whole chain of mappers below it.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data2> {
            final BuyTopUp.BuyTopUpMapper buyTopUpMapper = new BuyTopUp.BuyTopUpMapper();

            public DataMapper() {
            }

            /**
             * If buyTopUp is null in the reply, readObject returns null without calling the nested
             * mapper, and the result is a Data2 holding null. Otherwise the whole tree below is
             * built by the chained mappers before this constructor runs.
             */
            public Data2 map(ResponseReader reader) {
                BuyTopUp buyTopUp = (BuyTopUp)reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<BuyTopUp>() {
                    public BuyTopUp read(ResponseReader reader) {
                        return DataMapper.this.buyTopUpMapper.map(reader);
                    }
                });
                return new Data2(buyTopUp);
            }
        }
    }
}
