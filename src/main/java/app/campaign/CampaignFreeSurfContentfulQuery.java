/*
 * Defines a GraphQL query for the Apollo client that takes no variables and reads the same
 * campaign collection twice in one request, once with locale "sv" under the alias
 * campaignFreeSurfSwedish and once with "en" under campaignFreeSurfEnglish. A response is parsed
 * by passing it through SimpleOperationResponseParser to Data2.DataMapper. That mapper hands each
 * alias to its locale mapper, which reads the items list element by element through ItemMapper or
 * Item1Mapper. Each type has a static ResponseField array that is shared by its marshaller, which
 * writes the fields, and its mapper, which reads them. The two must use the same indexes as each
 * other and the same response names as QUERY_DOCUMENT. The value types are built from final
 * fields, and each computes its toString and hashCode once, on first use.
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
 * Data2 is used both as the parsed data type and as the wrapped result type, because wrapData
 * passes its argument through unchanged.
 */
public final class CampaignFreeSurfContentfulQuery implements Query<CampaignFreeSurfContentfulQuery.Data2, CampaignFreeSurfContentfulQuery.Data2, Operation.Variables> {
    /**
     * The text is minified once, when the class is initialized. The two aliases are what allow the
     * same collection field to appear twice with different locale arguments. Each response name
     * used here must match a ResponseField entry, because mappers read values by response name.
     * For example, renaming the alias campaignFreeSurfEnglish here without also changing
     * Data2.fields[1] would leave the English branch unmatched. Both levels request __typename
     * because the Swedish, English, Item and Item1 constructors all reject a null __typename.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query campaignFreeSurfContentful {\n" +
            "  campaignFreeSurfSwedish: " +
            "campaignFreeSurfCollection(locale: \"sv\") {\n" +
            "    __typename\n" +
            "    items {\n" +
            "      __typename\n" +
            "      title\n" +
            "      description\n" +
            "      campaignId\n" +
            "      priceId\n" +
            "      milliseconds\n" +
            "      gigabyte\n" +
            "      surfTitle\n" +
            "      surfDescription\n" +
            "      activateSurfDescription\n" +
            "      successMessage\n" +
            "    }\n" +
            "  }\n" +
            "  campaignFreeSurfEnglish: " +
            "campaignFreeSurfCollection(locale: \"en\") {\n" +
            "    __typename\n" +
            "    items {\n" +
            "      __typename\n" +
            "      title\n" +
            "      description\n" +
            "      campaignId\n" +
            "      priceId\n" +
            "      milliseconds\n" +
            "      gigabyte\n" +
            "      surfTitle\n" +
            "      surfDescription\n" +
            "      activateSurfDescription\n" +
            "      successMessage\n" +
            "    }\n" +
            "  }\n" +
            "}");

    /**
     * A single shared instance is returned by name() for every query object. Its text matches the
     * operation name declared at the start of QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "campaignFreeSurfContentful";
        }
    };

    /**
     * QUERY_DOCUMENT declares no variables. variables() returns this same value on every call.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    // Operation id of the query document.
    @Override
    public String operationId() {
        // This value is a fixed constant and is not computed from QUERY_DOCUMENT anywhere in the
        // class, so editing the query text leaves it unchanged.
        return "eccb8cfe421806061cfd20df042af376711b8cf071a3f46db85e231a7e36da70";
    }

    /**
     * Each call builds a new DataMapper, which in turn creates its own Swedish and English
     * mappers.
     */
    @Override
    public ResponseFieldMapper<Data2> responseFieldMapper() {
        return new Data2.DataMapper();
    }

    /**
     * Every composeRequestBody overload ends up here. The two flags are passed unchanged to
     * OperationRequestBodyComposer together with this operation, which supplies the document, id,
     * name and empty variables.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                      ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<CampaignFreeSurfContentfulQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every parse overload ends up here. The parser uses responseFieldMapper(), so the shape
        // of the result is decided by Data2.DataMapper.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<CampaignFreeSurfContentfulQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The bytes are copied into a new okio Buffer so that the BufferedSource overload can do
        // the parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<CampaignFreeSurfContentfulQuery.Data2> parse(BufferedSource source) throws IOException {
        // This uses the default adapters. Every leaf field in this query is read with readString,
        // so no custom scalar adapter is involved.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<CampaignFreeSurfContentfulQuery.Data2> parse(ByteString byteString) throws IOException {
        // Delegates in two steps: first to the ByteString overload with default adapters, then
        // through a Buffer to the source-based parser.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // The defaults are no automatic persisted query and a body that includes the full query
        // text.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Equivalent to calling composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT).
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * The argument is returned unchanged, so wrapData hands back the same Data2 the mapper produced.
     */
    @Override
    public Data2 wrapData(Data2 data) {
        return data;
    }

    @Override
    public OperationName name() {
        // Returns the shared OPERATION_NAME instance rather than creating a new one.
        return OPERATION_NAME;
    }

    /**
     * The builder takes no options, because the query has no variables.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The constructor has package access, so code outside app.campaign has to go through
         * builder().
         */
        Builder() {
        }

        /**
         * Each call returns a new query instance, but all instances carry the same document, id
         * and name.
         */
        public CampaignFreeSurfContentfulQuery build() {
            return new CampaignFreeSurfContentfulQuery();
        }
    }

    /**
     * Holds the two locale branches of the response. Either branch may be null, and marshaller,
     * toString, equals and hashCode all allow for that.
     */
    public static class Data2 implements Operation.Data {
        /**
         * Index 0 is the Swedish alias and index 1 is the English alias, and both marshal and
         * DataMapper.map rely on these positions. Each entry pairs the alias with the underlying
         * field name and a one-entry locale argument map. The fourth argument, true, marks the
         * branch as optional, which matches the null checks elsewhere in Data2.
         */
        static final ResponseField[] fields = {ResponseField.forObject("campaignFreeSurfSwedish", "campaignFreeSurfCollection",
                        new UnmodifiableMapBuilder<String, Object>(1).put("locale", "sv").build(), true,
                        Collections.emptyList()),
                ResponseField.forObject("campaignFreeSurfEnglish", "campaignFreeSurfCollection",
                        new UnmodifiableMapBuilder<String, Object>(1).put("locale", "en").build(), true,
                        Collections.emptyList())
        };

        /**
         * This may be null when the response carries no Swedish collection.
         */
        final CampaignFreeSurfSwedish campaignFreeSurfSwedish;

        /**
         * This may be null when the response carries no English collection.
         */
        final CampaignFreeSurfEnglish campaignFreeSurfEnglish;

        /**
         * Filled on the first toString call. Because it is volatile, a value written by one thread
         * is seen by others. Two threads racing on the first call may both build the string, but
         * they produce the same text from the same final fields.
         */
        private transient volatile String cachedToString;

        /**
         * Holds the hash once it has been computed. It only means something after hashCodeComputed
         * is true, because a real hash can itself be 0.
         */
        private transient volatile int cachedHashCode;

        /**
         * This flag is set after cachedHashCode is written. Both fields are volatile, so a thread
         * that reads the flag as true also sees the stored hash.
         */
        private transient volatile boolean hashCodeComputed;

        public Data2(CampaignFreeSurfSwedish campaignFreeSurfSwedish,
                     CampaignFreeSurfEnglish campaignFreeSurfEnglish) {
            this.campaignFreeSurfSwedish = campaignFreeSurfSwedish;
            this.campaignFreeSurfEnglish = campaignFreeSurfEnglish;
        }

        public CampaignFreeSurfSwedish getCampaignFreeSurfSwedish() {
            return this.campaignFreeSurfSwedish;
        }

        public CampaignFreeSurfEnglish getCampaignFreeSurfEnglish() {
            return this.campaignFreeSurfEnglish;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // A new marshaller is created on each call, and it reads this object's fields when
            // marshal runs.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A branch that is null is written with a null marshaller, so an absent locale
                    // is written as null rather than skipped. The Swedish branch is written before
                    // the English one, following the order of fields.
                    writer.writeObject(fields[0], campaignFreeSurfSwedish != null ?
                            campaignFreeSurfSwedish.marshaller() : null);
                    writer.writeObject(fields[1], campaignFreeSurfEnglish != null ?
                            campaignFreeSurfEnglish.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{" +
                        "campaignFreeSurfSwedish=" + this.campaignFreeSurfSwedish + ", " +
                        "campaignFreeSurfEnglish=" + this.campaignFreeSurfEnglish +
                        "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            // An identity match returns early, before any field is compared.
            if (o == this) {
                return true;
            }
            if (o instanceof Data2) {
                Data2 that = (Data2) o;
                // Each branch is compared in a null-safe way: two nulls count as equal, and a null
                // never equals a non-null value.
                return ((this.campaignFreeSurfSwedish == null) ? (that.campaignFreeSurfSwedish == null)
                        : this.campaignFreeSurfSwedish.equals(that.campaignFreeSurfSwedish))
                        && ((this.campaignFreeSurfEnglish == null) ? (that.campaignFreeSurfEnglish == null)
                        : this.campaignFreeSurfEnglish.equals(that.campaignFreeSurfEnglish));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // The hash starts at 1, and each field multiplies it by 1000003 and then XORs in
                // that field's hash, with null counting as 0. The int multiplication wraps on
                // overflow. For example, with both branches null the result is 1000003 × 1000003 =
                // 1000006000009, which wraps to -721379959.
                int h = 1;
                h *= 1000003;
                h ^= (this.campaignFreeSurfSwedish == null) ? 0 : this.campaignFreeSurfSwedish.hashCode();
                h *= 1000003;
                h ^= (this.campaignFreeSurfEnglish == null) ? 0 : this.campaignFreeSurfEnglish.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * The mapper is declared with the raw ResponseFieldMapper type, which is why map casts the
         * objects it reads.
         */
        public static final class DataMapper implements ResponseFieldMapper {
            /**
             * Created once per DataMapper and reused on every map call.
             */
            final CampaignFreeSurfSwedish.CampaignFreeSurfSwedishMapper swedishMapper =
                    new CampaignFreeSurfSwedish.CampaignFreeSurfSwedishMapper();

            final CampaignFreeSurfEnglish.CampaignFreeSurfEnglishMapper englishMapper =
                    new CampaignFreeSurfEnglish.CampaignFreeSurfEnglishMapper();

            @Override
            public Data2 map(ResponseReader reader) {
                // reader.readObject returns Object, so the result is cast. The anonymous
                // ObjectReader passes the nested reader on to swedishMapper.
                CampaignFreeSurfSwedish campaignFreeSurfSwedish = (CampaignFreeSurfSwedish) reader.readObject(fields[0], new ResponseReader.ObjectReader() {
                    @Override
                    public CampaignFreeSurfSwedish read(ResponseReader reader) {
                        return swedishMapper.map(reader);
                    }
                });
                // The English branch is read second with fields[1], using the same pattern as the
                // Swedish branch but with englishMapper.
                CampaignFreeSurfEnglish campaignFreeSurfEnglish = (CampaignFreeSurfEnglish) reader.readObject(fields[1], new ResponseReader.ObjectReader() {
                    @Override
                    public CampaignFreeSurfEnglish read(ResponseReader reader) {
                        return englishMapper.map(reader);
                    }
                });
                // A branch that came back as null is passed through as null, which the Data2
                // constructor accepts without checks.
                return new Data2(campaignFreeSurfSwedish, campaignFreeSurfEnglish);
            }
        }
    }

    /**
     * Holds the Swedish collection, made up of its __typename and an ordered list of Item values.
     * Both parts are required, unlike the parent branch.
     */
    public static class CampaignFreeSurfSwedish {
        /**
         * Index 0 is __typename and index 1 is items, and both marshal and the mapper use these
         * indexes. The fourth argument, false, marks both as non-optional, which matches the
         * checks in the constructor.
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false,
                        Collections.emptyList()),
                ResponseField.forList("items", "items", null, false,
                        Collections.emptyList())
        };

        final String typename;

        final List<Item> items;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public CampaignFreeSurfSwedish(String typename, List<Item> items) {
            // A null __typename is rejected here with the message "__typename == null", so the
            // object can never be built without it.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            // Only the list itself is checked, not its elements. Marshalling later calls
            // marshaller() on each element, so every element has to be non-null by then.
            this.items = (List) Utils.checkNotNull(items, "items == null");
        }

        public List<Item> getItems() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // The ListWriter receives the same list that getItems() returns, as its items
                    // parameter, and writes each element in list order as a nested object.
                    writer.writeList(fields[1], getItems(), new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The unchecked cast is needed because the writer interface passes a
                            // raw List.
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
            if (this.cachedToString == null) {
                // The items part of the string comes from the list's own toString, which calls
                // each Item's cached toString.
                this.cachedToString = "CampaignFreeSurfSwedish{" +
                        "__typename=" + this.typename + ", " +
                        "items=" + this.items +
                        "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CampaignFreeSurfSwedish) {
                CampaignFreeSurfSwedish that = (CampaignFreeSurfSwedish) o;
                // No null checks are needed here because the constructor has already rejected null
                // for both fields. List equality depends on order, so the same items in a
                // different order are not equal.
                return this.typename.equals(that.typename)
                        && this.items.equals(that.items);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // This uses the same multiply-by-1000003 and XOR scheme as Data2, with no null
                // branches. The hash of the list depends on the order of its elements.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.items.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * One ItemMapper is created with this mapper and reused for every element of every list it
         * reads.
         */
        public static final class CampaignFreeSurfSwedishMapper implements ResponseFieldMapper {
            final Item.ItemMapper itemMapper = new Item.ItemMapper();

            @Override
            public CampaignFreeSurfSwedish map(ResponseReader reader) {
                // __typename is read before items, following the order of fields.
                String __typename = reader.readString(fields[0]);
                // The ListReader is called once for each element of the list. Each element is read
                // as a nested object and turned into an Item by itemMapper.
                List items = reader.readList(fields[1], new ResponseReader.ListReader() {
                    @Override
                    public Item read(ResponseReader.ListItemReader listItemReader) {
                        return (Item) listItemReader.readObject(new ResponseReader.ObjectReader() {
                            @Override
                            public Item read(ResponseReader reader) {
                                return itemMapper.map(reader);
                            }
                        });
                    }
                });
                // If either value came back as null, the constructor rejects it, so a response
                // missing __typename or items fails at this point.
                return new CampaignFreeSurfSwedish(__typename, items);
            }
        }
    }

    /**
     * Holds the English collection and mirrors CampaignFreeSurfSwedish field for field, but its
     * elements are Item1 values. Any change to one locale class, its fields array or its selection
     * in QUERY_DOCUMENT has to be made in the other as well.
     */
    public static class CampaignFreeSurfEnglish {
        /**
         * The layout is the same as the Swedish fields array: index 0 is __typename, index 1 is
         * items, and neither is optional.
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false,
                        Collections.emptyList()),
                ResponseField.forList("items", "items", null, false,
                        Collections.emptyList())
        };

        final String typename;

        final List<Item1> items;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public CampaignFreeSurfEnglish(String typename, List<Item1> items) {
            // Only __typename and the list reference are checked here. The list's elements are
            // not, and marshal calls marshaller() on each of them.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.items = (List) Utils.checkNotNull(items, "items == null");
        }

        public List<Item1> getItems() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // The list is written in its existing order, with each Item1 marshalled as a
                    // nested object by its own marshaller.
                    writer.writeList(fields[1], getItems(), new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Item1 item : (List<Item1>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "CampaignFreeSurfEnglish{" +
                        "__typename=" + this.typename + ", " +
                        "items=" + this.items +
                        "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CampaignFreeSurfEnglish) {
                CampaignFreeSurfEnglish that = (CampaignFreeSurfEnglish) o;
                // Both fields are known to be non-null, so they are compared directly. Item1 lists
                // must match in order as well as in content.
                return this.typename.equals(that.typename)
                        && this.items.equals(that.items);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Two rounds of multiply and XOR, over the typename and then the items list, the
                // same as in the Swedish class.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.items.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class CampaignFreeSurfEnglishMapper implements ResponseFieldMapper {
            /**
             * Created once per mapper and shared across all elements of the list being read.
             */
            final Item1.Item1Mapper itemMapper = new Item1.Item1Mapper();

            @Override
            public CampaignFreeSurfEnglish map(ResponseReader reader) {
                String __typename = reader.readString(fields[0]);
                // Each list element is read as a nested object and passed to the shared
                // Item1Mapper.
                List items = reader.readList(fields[1], new ResponseReader.ListReader() {
                    @Override
                    public Item1 read(ResponseReader.ListItemReader listItemReader) {
                        return (Item1) listItemReader.readObject(new ResponseReader.ObjectReader() {
                            @Override
                            public Item1 read(ResponseReader reader) {
                                return itemMapper.map(reader);
                            }
                        });
                    }
                });
                // The constructor rejects a null __typename or a null items list from the
                // response.
                return new CampaignFreeSurfEnglish(__typename, items);
            }
        }
    }

    /**
     * Holds one entry of the Swedish list. Every value, including milliseconds and gigabyte, is
     * kept as the raw String that was read, with no conversion to numbers. Only seven fields have
     * getters here. The values of typename, campaignId, priceId and gigabyte can be reached only
     * through marshaller, toString, equals and hashCode.
     */
    public static class Item {
        /**
         * Entries must stay in the same order as the constructor parameters. The marshaller writes
         * indexes 0 to 10 and ItemMapper reads the same indexes. The names must also match the
         * item selection in QUERY_DOCUMENT. Only __typename passes a different fourth argument. It
         * is also the only field the constructor runs through Utils.checkNotNull, and the only one that equals
         * and hashCode dereference without a null check.
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false,
                        Collections.emptyList()),
                ResponseField.forString("title", "title", null, true,
                        Collections.emptyList()),
                ResponseField.forString("description", "description", null, true,
                        Collections.emptyList()),
                ResponseField.forString("campaignId", "campaignId", null, true,
                        Collections.emptyList()),
                ResponseField.forString("priceId", "priceId", null, true,
                        Collections.emptyList()),
                ResponseField.forString("milliseconds", "milliseconds", null, true,
                        Collections.emptyList()),
                ResponseField.forString("gigabyte", "gigabyte", null, true,
                        Collections.emptyList()),
                ResponseField.forString("surfTitle", "surfTitle", null, true,
                        Collections.emptyList()),
                ResponseField.forString("surfDescription", "surfDescription", null, true,
                        Collections.emptyList()),
                ResponseField.forString("activateSurfDescription", "activateSurfDescription", null, true,
                        Collections.emptyList()),
                ResponseField.forString("successMessage", "successMessage", null, true,
                        Collections.emptyList())
        };

        /**
         * This is the only field that is guaranteed non-null, because the constructor checks it.
         */
        final String typename;

        /**
         * This field and the nine after it may be null, since the matching ResponseField entries
         * are marked optional and the constructor accepts null for them.
         */
        final String title;

        final String description;

        final String campaignId;

        final String priceId;

        final String milliseconds;

        final String gigabyte;

        final String surfTitle;

        final String surfDescription;

        final String activateSurfDescription;

        final String successMessage;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Item(String typename, String title, String description, String campaignId,
                    String priceId, String milliseconds, String gigabyte, String surfTitle,
                    String surfDescription, String activateSurfDescription, String successMessage) {
            // Only __typename is validated. The other ten parameters are stored as given,
            // including null.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.description = description;
            this.campaignId = campaignId;
            this.priceId = priceId;
            this.milliseconds = milliseconds;
            this.gigabyte = gigabyte;
            this.surfTitle = surfTitle;
            this.surfDescription = surfDescription;
            this.activateSurfDescription = activateSurfDescription;
            this.successMessage = successMessage;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDescription() {
            return this.description;
        }

        public String getMilliseconds() {
            return this.milliseconds;
        }

        public String getSurfTitle() {
            return this.surfTitle;
        }

        public String getSurfDescription() {
            return this.surfDescription;
        }

        public String getActivateSurfDescription() {
            return this.activateSurfDescription;
        }

        public String getSuccessMessage() {
            return this.successMessage;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes all eleven fields in index order, from 0 to 10, with each index matching the
            // field of the same position in the fields array. A null value is passed to the writer
            // unchanged.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Item.fields[0], Item.this.typename);
                    writer.writeString(Item.fields[1], Item.this.title);
                    writer.writeString(Item.fields[2], Item.this.description);
                    writer.writeString(Item.fields[3], Item.this.campaignId);
                    writer.writeString(Item.fields[4], Item.this.priceId);
                    writer.writeString(Item.fields[5], Item.this.milliseconds);
                    writer.writeString(Item.fields[6], Item.this.gigabyte);
                    writer.writeString(Item.fields[7], Item.this.surfTitle);
                    writer.writeString(Item.fields[8], Item.this.surfDescription);
                    writer.writeString(Item.fields[9], Item.this.activateSurfDescription);
                    writer.writeString(Item.fields[10], Item.this.successMessage);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Java string concatenation renders a null field as the text "null", so the cached
                // string can show any of the ten optional fields that way.
                this.cachedToString = "Item{" +
                        "__typename=" + this.typename + ", " +
                        "title=" + this.title + ", " +
                        "description=" + this.description + ", " +
                        "campaignId=" + this.campaignId + ", " +
                        "priceId=" + this.priceId + ", " +
                        "milliseconds=" + this.milliseconds + ", " +
                        "gigabyte=" + this.gigabyte + ", " +
                        "surfTitle=" + this.surfTitle + ", " +
                        "surfDescription=" + this.surfDescription + ", " +
                        "activateSurfDescription=" + this.activateSurfDescription +
                        ", successMessage=" + this.successMessage +
                        "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Item) {
                Item that = (Item) o;
                // typename is compared first with a direct equals, since it is never null. Each
                // remaining field is compared null-safely, and the chain stops at the first field
                // that differs.
                return this.typename.equals(that.typename)
                        && ((this.title == null) ? (that.title == null)
                        : this.title.equals(that.title))
                        && ((this.description == null) ? (that.description == null)
                        : this.description.equals(that.description))
                        && ((this.campaignId == null) ? (that.campaignId == null)
                        : this.campaignId.equals(that.campaignId))
                        && ((this.priceId == null) ? (that.priceId == null)
                        : this.priceId.equals(that.priceId))
                        && ((this.milliseconds == null) ? (that.milliseconds == null)
                        : this.milliseconds.equals(that.milliseconds))
                        && ((this.gigabyte == null) ? (that.gigabyte == null)
                        : this.gigabyte.equals(that.gigabyte))
                        && ((this.surfTitle == null) ? (that.surfTitle == null)
                        : this.surfTitle.equals(that.surfTitle))
                        && ((this.surfDescription == null) ? (that.surfDescription == null)
                        : this.surfDescription.equals(that.surfDescription))
                        && ((this.activateSurfDescription == null) ? (that.activateSurfDescription == null)
                        : this.activateSurfDescription.equals(that.activateSurfDescription))
                        && ((this.successMessage == null) ? (that.successMessage == null)
                        : this.successMessage.equals(that.successMessage));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Eleven rounds of multiplying by 1000003 and then XOR-ing in a field's hash, in
                // the same order as the constructor parameters. A null field contributes 0, so
                // moving a value to a different field changes the result.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.title == null) ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= (this.description == null) ?
                        0 : this.description.hashCode();
                h *= 1000003;
                h ^= (this.campaignId == null) ?
                        0 : this.campaignId.hashCode();
                h *= 1000003;
                h ^= (this.priceId == null) ?
                        0 : this.priceId.hashCode();
                h *= 1000003;
                h ^= (this.milliseconds == null) ?
                        0 : this.milliseconds.hashCode();
                h *= 1000003;
                h ^= (this.gigabyte == null) ?
                        0 : this.gigabyte.hashCode();
                h *= 1000003;
                h ^= (this.surfTitle == null) ?
                        0 : this.surfTitle.hashCode();
                h *= 1000003;
                h ^= (this.surfDescription == null) ?
                        0 : this.surfDescription.hashCode();
                h *= 1000003;
                h ^= (this.activateSurfDescription == null) ?
                        0 : this.activateSurfDescription.hashCode();
                h *= 1000003;
                h ^= (this.successMessage == null) ?
                        0 : this.successMessage.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * The mapper holds no state, so a single instance can be reused for any number of list
         * elements.
         */
        public static final class ItemMapper implements ResponseFieldMapper {
            @Override
            public Item map(ResponseReader reader) {
                // Each value is read by its index in fields. The local variables are then passed
                // to the constructor in the same order as its parameters, so a reordering in one
                // place has to be mirrored in the other.
                String __typename = reader.readString(fields[0]);
                String title = reader.readString(fields[1]);
                String description = reader.readString(fields[2]);
                String campaignId = reader.readString(fields[3]);
                String priceId = reader.readString(fields[4]);
                String milliseconds = reader.readString(fields[5]);
                String gigabyte = reader.readString(fields[6]);
                String surfTitle = reader.readString(fields[7]);
                String surfDescription = reader.readString(fields[8]);
                String activateSurfDescription = reader.readString(fields[9]);
                String successMessage = reader.readString(fields[10]);
                // A null __typename from the response fails in the constructor. The other ten
                // values are accepted even when they are null.
                return new Item(__typename, title, description, campaignId, priceId, milliseconds,
                        gigabyte, surfTitle, surfDescription, activateSurfDescription, successMessage);
            }
        }
    }

    /**
     * Holds one entry of the English list and has the same eleven String fields as Item. Unlike
     * Item, it has a getter for every field, including typename, campaignId, priceId and gigabyte.
     */
    public static class Item1 {
        /**
         * This duplicates Item.fields entry for entry. Only __typename is non-optional. The other
         * indexes, 1 to 10, must keep their order, because marshal and Item1Mapper use positional
         * indexes that match the constructor parameters.
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false,
                        Collections.emptyList()),
                ResponseField.forString("title", "title", null, true,
                        Collections.emptyList()),
                ResponseField.forString("description", "description", null, true,
                        Collections.emptyList()),
                ResponseField.forString("campaignId", "campaignId", null, true,
                        Collections.emptyList()),
                ResponseField.forString("priceId", "priceId", null, true,
                        Collections.emptyList()),
                ResponseField.forString("milliseconds", "milliseconds", null, true,
                        Collections.emptyList()),
                ResponseField.forString("gigabyte", "gigabyte", null, true,
                        Collections.emptyList()),
                ResponseField.forString("surfTitle", "surfTitle", null, true,
                        Collections.emptyList()),
                ResponseField.forString("surfDescription", "surfDescription", null, true,
                        Collections.emptyList()),
                ResponseField.forString("activateSurfDescription", "activateSurfDescription", null, true,
                        Collections.emptyList()),
                ResponseField.forString("successMessage", "successMessage", null, true,
                        Collections.emptyList())
        };

        /**
         * Guaranteed non-null by the constructor check, which is why equals and hashCode use it
         * without a null test.
         */
        final String typename;

        /**
         * This field and the nine after it are optional in the response and may be null.
         */
        final String title;

        final String description;

        final String campaignId;

        final String priceId;

        final String milliseconds;

        final String gigabyte;

        final String surfTitle;

        final String surfDescription;

        final String activateSurfDescription;

        final String successMessage;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Item1(String typename, String title, String description, String campaignId,
                     String priceId, String milliseconds, String gigabyte, String surfTitle,
                     String surfDescription, String activateSurfDescription, String successMessage) {
            // Only __typename is rejected when null. Every other value is stored as given.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.description = description;
            this.campaignId = campaignId;
            this.priceId = priceId;
            this.milliseconds = milliseconds;
            this.gigabyte = gigabyte;
            this.surfTitle = surfTitle;
            this.surfDescription = surfDescription;
            this.activateSurfDescription = activateSurfDescription;
            this.successMessage = successMessage;
        }

        public String getTypename() {
            return this.typename;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDescription() {
            return this.description;
        }

        public String getCampaignId() {
            return this.campaignId;
        }

        public String getPriceId() {
            return this.priceId;
        }

        public String getMilliseconds() {
            return this.milliseconds;
        }

        public String getGigabyte() {
            return this.gigabyte;
        }

        public String getSurfTitle() {
            return this.surfTitle;
        }

        public String getSurfDescription() {
            return this.surfDescription;
        }

        public String getActivateSurfDescription() {
            return this.activateSurfDescription;
        }

        public String getSuccessMessage() {
            return this.successMessage;
        }

        public ResponseFieldMarshaller marshaller() {
            // Each field is written in index order, from 0 to 10, using this item's values. A null
            // value is written as given.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Item1.fields[0], Item1.this.typename);
                    writer.writeString(Item1.fields[1], Item1.this.title);
                    writer.writeString(Item1.fields[2], Item1.this.description);
                    writer.writeString(Item1.fields[3], Item1.this.campaignId);
                    writer.writeString(Item1.fields[4], Item1.this.priceId);
                    writer.writeString(Item1.fields[5], Item1.this.milliseconds);
                    writer.writeString(Item1.fields[6], Item1.this.gigabyte);
                    writer.writeString(Item1.fields[7], Item1.this.surfTitle);
                    writer.writeString(Item1.fields[8], Item1.this.surfDescription);
                    writer.writeString(Item1.fields[9], Item1.this.activateSurfDescription);
                    writer.writeString(Item1.fields[10], Item1.this.successMessage);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Fields are listed in constructor order, and a null value appears as the text
                // "null".
                this.cachedToString = "Item1{" +
                        "__typename=" + this.typename + ", " +
                        "title=" + this.title + ", " +
                        "description=" + this.description + ", " +
                        "campaignId=" + this.campaignId + ", " +
                        "priceId=" + this.priceId + ", " +
                        "milliseconds=" + this.milliseconds + ", " +
                        "gigabyte=" + this.gigabyte + ", " +
                        "surfTitle=" + this.surfTitle + ", " +
                        "surfDescription=" + this.surfDescription + ", " +
                        "activateSurfDescription=" + this.activateSurfDescription +
                        ", successMessage=" + this.successMessage +
                        "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Item1) {
                Item1 that = (Item1) o;
                // typename is compared directly because it is never null. The other ten fields
                // each treat two nulls as equal.
                return this.typename.equals(that.typename)
                        && ((this.title == null) ? (that.title == null)
                        : this.title.equals(that.title))
                        && ((this.description == null) ? (that.description == null)
                        : this.description.equals(that.description))
                        && ((this.campaignId == null) ? (that.campaignId == null)
                        : this.campaignId.equals(that.campaignId))
                        && ((this.priceId == null) ? (that.priceId == null)
                        : this.priceId.equals(that.priceId))
                        && ((this.milliseconds == null) ? (that.milliseconds == null)
                        : this.milliseconds.equals(that.milliseconds))
                        && ((this.gigabyte == null) ? (that.gigabyte == null)
                        : this.gigabyte.equals(that.gigabyte))
                        && ((this.surfTitle == null) ? (that.surfTitle == null)
                        : this.surfTitle.equals(that.surfTitle))
                        && ((this.surfDescription == null) ? (that.surfDescription == null)
                        : this.surfDescription.equals(that.surfDescription))
                        && ((this.activateSurfDescription == null) ? (that.activateSurfDescription == null)
                        : this.activateSurfDescription.equals(that.activateSurfDescription))
                        && ((this.successMessage == null) ? (that.successMessage == null)
                        : this.successMessage.equals(that.successMessage));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Uses the same scheme as Item.hashCode: start at 1, then multiply by 1000003 and
                // XOR in each field's hash, counting null as 0. The int arithmetic wraps around on
                // overflow.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.title == null) ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= (this.description == null) ?
                        0 : this.description.hashCode();
                h *= 1000003;
                h ^= (this.campaignId == null) ?
                        0 : this.campaignId.hashCode();
                h *= 1000003;
                h ^= (this.priceId == null) ?
                        0 : this.priceId.hashCode();
                h *= 1000003;
                h ^= (this.milliseconds == null) ?
                        0 : this.milliseconds.hashCode();
                h *= 1000003;
                h ^= (this.gigabyte == null) ?
                        0 : this.gigabyte.hashCode();
                h *= 1000003;
                h ^= (this.surfTitle == null) ?
                        0 : this.surfTitle.hashCode();
                h *= 1000003;
                h ^= (this.surfDescription == null) ?
                        0 : this.surfDescription.hashCode();
                h *= 1000003;
                h ^= (this.activateSurfDescription == null) ?
                        0 : this.activateSurfDescription.hashCode();
                h *= 1000003;
                h ^= (this.successMessage == null) ?
                        0 : this.successMessage.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Holds no state. It reads the eleven strings by index and builds a single Item1 from
         * them.
         */
        public static final class Item1Mapper implements ResponseFieldMapper {
            @Override
            public Item1 map(ResponseReader reader) {
                // The reads follow the index order of fields, which is also the order of the
                // constructor parameters used below.
                String __typename = reader.readString(fields[0]);
                String title = reader.readString(fields[1]);
                String description = reader.readString(fields[2]);
                String campaignId = reader.readString(fields[3]);
                String priceId = reader.readString(fields[4]);
                String milliseconds = reader.readString(fields[5]);
                String gigabyte = reader.readString(fields[6]);
                String surfTitle = reader.readString(fields[7]);
                String surfDescription = reader.readString(fields[8]);
                String activateSurfDescription = reader.readString(fields[9]);
                String successMessage = reader.readString(fields[10]);
                // A missing __typename makes the constructor reject the entry, while null values
                // in the other ten fields are kept as they are.
                return new Item1(__typename, title, description, campaignId, priceId, milliseconds,
                        gigabyte, surfTitle, surfDescription, activateSurfDescription, successMessage);
            }
        }
    }
}
