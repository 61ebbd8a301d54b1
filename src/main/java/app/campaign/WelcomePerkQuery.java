/*
 * Holds a fixed GraphQL query for the Apollo Android runtime, plus the classes that turn its JSON
 * response into Java objects and back. The query asks for campaignPerkCollection twice, under the
 * aliases welcomePerkEnglish (locale "en") and welcomePerkSwedish (locale "sv"), and each item
 * carries nine scalar fields. A call to parse runs top-down: Data2.DataMapper reads each alias
 * through its collection Mapper, which reads every list element through the item Mapper. Each
 * marshaller walks the same tree to write it back. Readers and writers look fields up by index in
 * each class's static FIELDS array, so those arrays, the constructor argument order and
 * QUERY_DOCUMENT must stay in step.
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

/**
 * Data2 serves as both the raw and the wrapped result type, and Operation.Variables is the
 * variables type because the query declares no variables.
 */
public final class WelcomePerkQuery implements Query<WelcomePerkQuery.Data2, WelcomePerkQuery.Data2, Operation.Variables> {
    /**
     * Built once, when the class is initialised, from the multi-line text by Apollo's minifier.
     * The two aliased blocks differ only in their locale argument. Any field added to or removed
     * from an items block also needs a matching change in FIELDS, the constructor, the mapper and
     * the marshaller of both the English and the Swedish item class.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query welcomePerkContentful {\n  welcomePerkEnglish: campaignPerkCollection(locale: \"en\") {\n    __typename\n    items {\n      __typename\n      title\n      description\n      campaignId\n      priceId\n      milliseconds\n      surfTitle\n      surfDescription\n      activateSurfDescription\n    }\n  }\n  welcomePerkSwedish: campaignPerkCollection(locale: \"sv\") {\n    __typename\n    items {\n      __typename\n      title\n      description\n      campaignId\n      priceId\n      milliseconds\n      surfTitle\n      surfDescription\n      activateSurfDescription\n    }\n  }\n}");

    /**
     * A single shared anonymous instance whose name is the operation name written in
     * QUERY_DOCUMENT. name() returns this same object on every call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "welcomePerkContentful";
        }
    };

    // This query takes no variables
    private final Operation.Variables emptyVariables = Operation.EMPTY_VARIABLES;

    /**
     * The only way to get an instance from outside this package, because the Builder constructor
     * is package-private.
     */
    public static Builder newBuilder() { return new Builder(); }

    /**
     * A fixed identifier string, returned unchanged on every call. Nothing in this class computes
     * it from QUERY_DOCUMENT.
     */
    @Override
    public String operationId() { return "208d87f1e99665f716137ce2906591a8c3e5413152c095edc2d9ac941a5c3b13"; }

    /**
     * Returns a new DataMapper on each call. That DataMapper holds its own collection mappers,
     * which in turn hold item mappers, so one call supplies the whole mapper tree for a single
     * response.
     */
    @Override
    public ResponseFieldMapper<Data2> responseFieldMapper() {
        return new Data2.DataMapper();
    }

    @Override
    public String queryDocument() { return QUERY_DOCUMENT; }

    /**
     * All request-body encoding is done by OperationRequestBodyComposer, which receives this
     * operation along with the s and ss flags and the scalar adapters. This class adds nothing of
     * its own to the body.
     */
    @Override
    public ByteString composeRequestBody(boolean s, boolean ss, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, s, ss, scalarTypeAdapters);
    }

    /**
     * Every other parse overload ends up here. The stream and this operation go to
     * SimpleOperationResponseParser, which builds the Data2 through the mapper that
     * responseFieldMapper supplies.
     */
    @Override
    public Response<WelcomePerkQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * The bytes are wrapped in a new Okio Buffer so they can take the BufferedSource path.
     * IOException from the parser passes straight through to the caller.
     */
    @Override
    public Response<WelcomePerkQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT. The query reads only String and Int fields, so it needs no
     * custom scalar adapter.
     */
    @Override
    public Response<WelcomePerkQuery.Data2> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Uses the default adapters, then goes through the ByteString overload that takes adapters.
     */
    @Override
    public Response<WelcomePerkQuery.Data2> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Always passes false for s and true for ss. Callers who need other values must call the
     * three-argument overload directly.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    /**
     * The shortest form: default adapters, with s false and ss true through the overload above.
     */
    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Returns the same shared empty-variables instance every time, so every request made from this
     * class carries no variables.
     */
    @Override
    public Operation.Variables variables() {
        return this.emptyVariables;
    }

    /**
     * Passes the data through adaptData. With the adaptData below, the object that comes out is
     * the one that went in, including null.
     */
    @Override
    public Data2 wrapData(Data2 data) {
        return adaptData(data);
    }

    /**
     * Identity step: returns its argument with no copy and no check. Whatever wrapData yields
     * depends only on this method.
     */
    public Data2 adaptData(Data2 data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Has no settings to collect. build() creates a new, independent query object on each call.
     */
    public static final class Builder {
        Builder() { }

        public WelcomePerkQuery build() {
            return new WelcomePerkQuery();
        }
    }

    /**
     * The root of the parsed response, with one field per alias. Either field may be null, because
     * FIELDS marks both as optional, and equals, hashCode and marshaller all allow for that.
     */
    public static class Data2 implements Operation.Data {
        /**
         * Index 0 is the English alias and index 1 the Swedish one. DataMapper and marshaller
         * depend on those positions.
         */
        static final ResponseField[] FIELDS;
        final WelcomePerkEnglish welcomePerkEnglish;
        final WelcomePerkSwedish welcomePerkSwedish;

        public Data2(WelcomePerkEnglish welcomePerkEnglish, WelcomePerkSwedish welcomePerkSwedish) {
            this.welcomePerkEnglish = welcomePerkEnglish;
            this.welcomePerkSwedish = welcomePerkSwedish;
        }

        /**
         * Two Data2 objects are equal when both aliases match. A null alias equals only another
         * null alias, and non-null aliases are compared by their own equals, which compares
         * typename and the whole item list.
         */
        @Override
        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            }
            else if (o instanceof Data2) {
                Data2 that = (Data2)o;
                result = ((this.welcomePerkEnglish == null) ? (that.welcomePerkEnglish == null) : this.welcomePerkEnglish.equals(that.welcomePerkEnglish)) && ((this.welcomePerkSwedish == null) ? (that.welcomePerkSwedish == null) : this.welcomePerkSwedish.equals(that.welcomePerkSwedish));
            }
            else {
                result = false;
            }
            return result;
        }

        /**
         * Lazy caches for hashCode. The flag is written after the value and both are volatile, so
         * a thread that sees the flag as true also sees the stored hash. Threads that race may
         * each compute the hash; they do so from the same final fields.
         */
        private volatile transient boolean hashCodeComputed;
        private volatile transient int cachedHashCode;

        /**
         * Each step multiplies by 1000003 and XORs in a field hash, with a null field giving 0.
         * With both aliases null: h = 1000003 after the first step, then 1000003 × 1000003 =
         * 1000006000009, which wraps to the int -721379959. The value is cached at the first call,
         * so later changes inside a child's item list do not show up in it.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ ((this.welcomePerkEnglish == null) ? 0 : this.welcomePerkEnglish.hashCode());
                h = 1000003 * h ^ ((this.welcomePerkSwedish == null) ? 0 : this.welcomePerkSwedish.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        private volatile transient String cachedToString;

        /**
         * The string is built once and kept, because a non-null cache is never rebuilt. Null
         * aliases appear as "null". As with hashCode, the cached text shows the state at the first
         * call.
         */
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{welcomePerkEnglish=" + this.welcomePerkEnglish + ", welcomePerkSwedish=" + this.welcomePerkSwedish + "}";
            }
            return this.cachedToString;
        }

        /**
         * Writes the aliases in FIELDS order. A null alias is written as a null object rather than
         * being skipped, so the output keeps both keys.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(Data2.FIELDS[0], (Data2.this.welcomePerkEnglish != null) ? Data2.this.welcomePerkEnglish.marshaller() : null);
                    writer.writeObject(Data2.FIELDS[1], (Data2.this.welcomePerkSwedish != null) ? Data2.this.welcomePerkSwedish.marshaller() : null);
                }
            };
        }

        /**
         * Returns the English collection, or null when the response had none.
         */
        public WelcomePerkEnglish getWelcomePerkEnglish() {
            return this.welcomePerkEnglish;
        }

        /**
         * Returns the Swedish collection, or null when the response had none.
         */
        public WelcomePerkSwedish getWelcomePerkSwedish() {
            return this.welcomePerkSwedish;
        }

        static {
            // Each entry pairs the response key (the alias) with the schema field
            // campaignPerkCollection and its single locale argument. The fourth argument, true,
            // marks the object as nullable, which lets Data2 hold null for either alias.
            FIELDS = new ResponseField[] {
                    ResponseField.forObject("welcomePerkEnglish", "campaignPerkCollection", new UnmodifiableMapBuilder(1).put("locale", "en").build(), true, Collections.emptyList()),
                    ResponseField.forObject("welcomePerkSwedish", "campaignPerkCollection", new UnmodifiableMapBuilder(1).put("locale", "sv").build(), true, Collections.emptyList())
            };
        }

        /**
         * Creates its two collection mappers once. They are reused for every response this
         * DataMapper maps, since they keep no state between calls.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data2> {
            final WelcomePerkEnglish.Mapper englishPerkMapper = new WelcomePerkEnglish.Mapper();

            final WelcomePerkSwedish.Mapper swedishPerkMapper = new WelcomePerkSwedish.Mapper();

            /**
             * Reads the English alias first, then the Swedish one, each through an anonymous
             * ObjectReader that forwards to the matching collection mapper. The results go to the
             * Data2 constructor in that same order. Swapping the FIELDS indexes here would put the
             * wrong locale's data into each slot.
             */
            @Override
            public Data2 map(ResponseReader reader) {
                return new Data2((WelcomePerkEnglish)reader.readObject(Data2.FIELDS[0], new ResponseReader.ObjectReader<WelcomePerkEnglish>() {
                    @Override
                    public WelcomePerkEnglish read(ResponseReader reader) {
                        return DataMapper.this.englishPerkMapper.map(reader);
                    }
                }), (WelcomePerkSwedish)reader.readObject(Data2.FIELDS[1], new ResponseReader.ObjectReader<WelcomePerkSwedish>() {
                    @Override
                    public WelcomePerkSwedish read(ResponseReader reader) {
                        return DataMapper.this.swedishPerkMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * One aliased collection in English. Unlike Data2, both of its fields are required, so a
     * response missing __typename or items fails while this object is being built.
     */
    public static class WelcomePerkEnglish {
        static final ResponseField[] FIELDS;
        final String typename;
        /**
         * Stored as a raw List. getItems and the marshaller treat its elements as EnglishPerkItem.
         */
        final List items;

        /**
         * Rejects null for either argument through Utils.checkNotNull, with the messages shown.
         * That is why equals and hashCode can dereference both fields without null checks.
         */
        public WelcomePerkEnglish(String typename, List items) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        /**
         * Compares typename and the item list with their own equals. For a list, that means the
         * same size, the same order and equal items.
         */
        @Override
        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            }
            else if (o instanceof WelcomePerkEnglish) {
                WelcomePerkEnglish that = (WelcomePerkEnglish)o;
                result = (this.typename.equals(that.typename) && this.items.equals(that.items));
            }
            else {
                result = false;
            }
            return result;
        }

        private volatile transient boolean hashCodeComputed;
        private volatile transient int cachedHashCode;

        /**
         * Same 1000003 multiply-and-XOR scheme as Data2, but with no null branches, because the
         * constructor ensures both fields are set. The list's hashCode folds in every item's hash.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ this.typename.hashCode();
                h = 1000003 * h ^ this.items.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        private volatile transient String cachedToString;

        @Override
        public String toString() {
            // Kept after the first build. The items part shows each element's own toString.
            if (this.cachedToString == null) {
                this.cachedToString = "WelcomePerkEnglish{__typename=" + this.typename + ", items=" + this.items + "}";
            }
            return this.cachedToString;
        }

        /**
         * Returns the stored list itself, not a copy. An element of another type in that list
         * would fail with ClassCastException when read as EnglishPerkItem.
         */
        public List<EnglishPerkItem> getItems() {
            return this.items;
        }

        /**
         * Writes __typename, then the items list. Each element is written through its own
         * marshaller, so the nested output follows the same FIELDS order used in reading.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(WelcomePerkEnglish.FIELDS[0], WelcomePerkEnglish.this.typename);
                    writer.writeList(WelcomePerkEnglish.FIELDS[1], WelcomePerkEnglish.this.items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The cast assumes every element is an EnglishPerkItem. A null element
                            // would fail at item.marshaller() with NullPointerException.
                            for (EnglishPerkItem item : (List<EnglishPerkItem>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        static {
            // Both entries pass false as the optional flag. This matches the constructor's
            // non-null checks, and the index order (0 typename, 1 items) is what the mapper and
            // marshaller use.
            FIELDS = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forList("items", "items", null, false, Collections.emptyList())
            };
        }

        /**
         * Holds one item mapper and reuses it for every element of every list it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<WelcomePerkEnglish> {
            final WelcomePerkQuery.EnglishPerkItem.Mapper englishPerkItemMapper = new WelcomePerkQuery.EnglishPerkItem.Mapper();

            @Override
            public WelcomePerkQuery.WelcomePerkEnglish map(ResponseReader reader) {
                // Reads the typename, then the list. For each list element, the ListReader opens
                // the element as an object and hands it to the item mapper. The resulting list
                // goes straight to the constructor, which fails if the typename or the list is
                // null.
                return new WelcomePerkQuery.WelcomePerkEnglish(reader.readString(WelcomePerkQuery.WelcomePerkEnglish.FIELDS[0]), reader.readList(WelcomePerkQuery.WelcomePerkEnglish.FIELDS[1], new ResponseReader.ListReader<WelcomePerkQuery.EnglishPerkItem>() {
                    @Override
                    public WelcomePerkQuery.EnglishPerkItem read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<WelcomePerkQuery.EnglishPerkItem>() {
                            @Override
                            public WelcomePerkQuery.EnglishPerkItem read(ResponseReader reader) {
                                return WelcomePerkQuery.WelcomePerkEnglish.Mapper.this.englishPerkItemMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * One English perk entry. Only typename is required; the other eight fields may be null, so
     * every method below allows for null in them.
     */
    public static class EnglishPerkItem {
        static final ResponseField[] FIELDS;
        final String typename;
        final String title;
        final String description;
        final Integer campaignId;
        final Integer priceId;
        final Integer milliseconds;
        final String surfTitle;
        final String surfDescription;
        final String activateSurfDescription;

        /**
         * Only typename is null-checked. The Integer fields keep null as null instead of
         * defaulting to 0.
         */
        public EnglishPerkItem(String typename, String title, String description, Integer campaignId, Integer priceId, Integer milliseconds, String surfTitle, String surfDescription, String activateSurfDescription) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.description = description;
            this.campaignId = campaignId;
            this.priceId = priceId;
            this.milliseconds = milliseconds;
            this.surfTitle = surfTitle;
            this.surfDescription = surfDescription;
            this.activateSurfDescription = activateSurfDescription;
        }

        /**
         * typename is compared directly because it is never null. Each of the other eight fields
         * matches when both sides are null or when they are equal by value, with Integers compared
         * by value rather than by identity.
         */
        @Override
        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            }
            else if (o instanceof EnglishPerkItem) {
                EnglishPerkItem that = (EnglishPerkItem)o;
                result = (this.typename.equals(that.typename) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.description == null) ? (that.description == null) : this.description.equals(that.description)) && ((this.campaignId == null) ? (that.campaignId == null) : this.campaignId.equals(that.campaignId)) && ((this.priceId == null) ? (that.priceId == null) : this.priceId.equals(that.priceId)) && ((this.milliseconds == null) ? (that.milliseconds == null) : this.milliseconds.equals(that.milliseconds)) && ((this.surfTitle == null) ? (that.surfTitle == null) : this.surfTitle.equals(that.surfTitle)) && ((this.surfDescription == null) ? (that.surfDescription == null) : this.surfDescription.equals(that.surfDescription)) && ((this.activateSurfDescription == null) ? (that.activateSurfDescription == null) : this.activateSurfDescription.equals(that.activateSurfDescription)));
            }
            else {
                result = false;
            }
            return result;
        }

        private volatile transient boolean hashCodeComputed;
        private volatile transient int cachedHashCode;

        /**
         * Folds all nine fields in declaration order with the 1000003 multiply-and-XOR step, using
         * 0 for each null field. Reordering these steps changes the hash but not equality.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ this.typename.hashCode();
                h = 1000003 * h ^ ((this.title == null) ? 0 : this.title.hashCode());
                h = 1000003 * h ^ ((this.description == null) ? 0 : this.description.hashCode());
                h = 1000003 * h ^ ((this.campaignId == null) ? 0 : this.campaignId.hashCode());
                h = 1000003 * h ^ ((this.priceId == null) ? 0 : this.priceId.hashCode());
                h = 1000003 * h ^ ((this.milliseconds == null) ? 0 : this.milliseconds.hashCode());
                h = 1000003 * h ^ ((this.surfTitle == null) ? 0 : this.surfTitle.hashCode());
                h = 1000003 * h ^ ((this.surfDescription == null) ? 0 : this.surfDescription.hashCode());
                h = 1000003 * h ^ ((this.activateSurfDescription == null) ? 0 : this.activateSurfDescription.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        private volatile transient String cachedToString;

        @Override
        public String toString() {
            // Null fields print as "null". The text is cached after the first call.
            if (this.cachedToString == null) {
                this.cachedToString = "Item{__typename=" + this.typename + ", title=" + this.title + ", description=" + this.description + ", campaignId=" + this.campaignId + ", priceId=" + this.priceId + ", milliseconds=" + this.milliseconds + ", surfTitle=" + this.surfTitle + ", surfDescription=" + this.surfDescription + ", activateSurfDescription=" + this.activateSurfDescription + "}";
            }
            return this.cachedToString;
        }

        public String getActivateSurfDescription() {
            return this.activateSurfDescription;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Writes the nine fields in FIELDS index order: strings with writeString and the three
         * Integers with writeInt. A null value is handed to the writer as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(EnglishPerkItem.FIELDS[0], EnglishPerkItem.this.typename);
                    writer.writeString(EnglishPerkItem.FIELDS[1], EnglishPerkItem.this.title);
                    writer.writeString(EnglishPerkItem.FIELDS[2], EnglishPerkItem.this.description);
                    writer.writeInt(EnglishPerkItem.FIELDS[3], EnglishPerkItem.this.campaignId);
                    writer.writeInt(EnglishPerkItem.FIELDS[4], EnglishPerkItem.this.priceId);
                    writer.writeInt(EnglishPerkItem.FIELDS[5], EnglishPerkItem.this.milliseconds);
                    writer.writeString(EnglishPerkItem.FIELDS[6], EnglishPerkItem.this.surfTitle);
                    writer.writeString(EnglishPerkItem.FIELDS[7], EnglishPerkItem.this.surfDescription);
                    writer.writeString(EnglishPerkItem.FIELDS[8], EnglishPerkItem.this.activateSurfDescription);
                }
            };
        }

        /**
         * May return null. Unboxing the result to int without a check throws NullPointerException.
         */
        public Integer getMilliseconds() {
            return this.milliseconds;
        }

        public String getSurfDescription() {
            return this.surfDescription;
        }

        public String getSurfTitle() {
            return this.surfTitle;
        }

        public String getTitle() {
            return this.title;
        }

        static {
            // Index order 0–8 matches the constructor parameters and the mapper's reads. Only
            // __typename passes false as the optional flag; every other entry passes true,
            // matching the nullable fields.
            FIELDS = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                    ResponseField.forString("description", "description", null, true, Collections.emptyList()),
                    ResponseField.forInt("campaignId", "campaignId", null, true, Collections.emptyList()),
                    ResponseField.forInt("priceId", "priceId", null, true, Collections.emptyList()),
                    ResponseField.forInt("milliseconds", "milliseconds", null, true, Collections.emptyList()),
                    ResponseField.forString("surfTitle", "surfTitle", null, true, Collections.emptyList()),
                    ResponseField.forString("surfDescription", "surfDescription", null, true, Collections.emptyList()),
                    ResponseField.forString("activateSurfDescription", "activateSurfDescription", null, true, Collections.emptyList())
            };
        }

        /**
         * Keeps no state, so one instance can map any number of items.
         */
        public static final class Mapper implements ResponseFieldMapper<EnglishPerkItem> {
            @Override
            public WelcomePerkQuery.EnglishPerkItem map(ResponseReader reader) {
                // Reads indexes 0 to 8 and passes them as constructor arguments in that order, so
                // the argument position, not the field name, decides which value lands in which
                // field. Types match by position: strings from readString and Integers from
                // readInt.
                return new WelcomePerkQuery.EnglishPerkItem(reader.readString(WelcomePerkQuery.EnglishPerkItem.FIELDS[0]), reader.readString(WelcomePerkQuery.EnglishPerkItem.FIELDS[1]), reader.readString(WelcomePerkQuery.EnglishPerkItem.FIELDS[2]), reader.readInt(WelcomePerkQuery.EnglishPerkItem.FIELDS[3]), reader.readInt(WelcomePerkQuery.EnglishPerkItem.FIELDS[4]), reader.readInt(WelcomePerkQuery.EnglishPerkItem.FIELDS[5]), reader.readString(WelcomePerkQuery.EnglishPerkItem.FIELDS[6]), reader.readString(WelcomePerkQuery.EnglishPerkItem.FIELDS[7]), reader.readString(WelcomePerkQuery.EnglishPerkItem.FIELDS[8]));
            }
        }
    }

    /**
     * The Swedish collection, laid out like WelcomePerkEnglish but holding SwedishPerkItem
     * elements. It has its own FIELDS array, mapper and marshaller.
     */
    public static class WelcomePerkSwedish {
        static final ResponseField[] FIELDS;
        final String typename;
        final List items;

        /**
         * Rejects a null typename or list, so equals, hashCode and the marshaller can use both
         * fields without null checks.
         */
        public WelcomePerkSwedish(String typename, List items) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        /**
         * Equal when typename and the whole item list match, in order.
         */
        @Override
        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            }
            else if (o instanceof WelcomePerkSwedish) {
                WelcomePerkSwedish that = (WelcomePerkSwedish)o;
                result = (this.typename.equals(that.typename) && this.items.equals(that.items));
            }
            else {
                result = false;
            }
            return result;
        }

        private volatile transient boolean hashCodeComputed;
        private volatile transient int cachedHashCode;

        /**
         * Same scheme as the English collection. The cached value reflects the list as it was at
         * the first call.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ this.typename.hashCode();
                h = 1000003 * h ^ this.items.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        private volatile transient String cachedToString;

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "WelcomePerkSwedish{__typename=" + this.typename + ", items=" + this.items + "}";
            }
            return this.cachedToString;
        }

        /**
         * Returns the stored list itself. Its elements are read as SwedishPerkItem.
         */
        public List<SwedishPerkItem> getItems() {
            return this.items;
        }

        /**
         * Writes __typename, then each list element through that element's own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(WelcomePerkSwedish.FIELDS[0], WelcomePerkSwedish.this.typename);
                    writer.writeList(WelcomePerkSwedish.FIELDS[1], WelcomePerkSwedish.this.items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The cast assumes every element is a SwedishPerkItem; a null element
                            // fails at item.marshaller().
                            for (SwedishPerkItem item : (List<SwedishPerkItem>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        static {
            // Both fields are required, and their indexes match the mapper and marshaller.
            FIELDS = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forList("items", "items", null, false, Collections.emptyList())
            };
        }

        /**
         * Creates one item mapper and shares it across all the lists this Mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<WelcomePerkSwedish> {
            final WelcomePerkQuery.SwedishPerkItem.Mapper swedishPerkItemMapper = new WelcomePerkQuery.SwedishPerkItem.Mapper();

            @Override
            public WelcomePerkQuery.WelcomePerkSwedish map(ResponseReader reader) {
                // Same nested read as the English mapper: the typename first, then each list
                // element opened as an object and built by the item mapper.
                return new WelcomePerkQuery.WelcomePerkSwedish(reader.readString(WelcomePerkQuery.WelcomePerkSwedish.FIELDS[0]), reader.readList(WelcomePerkQuery.WelcomePerkSwedish.FIELDS[1], new ResponseReader.ListReader<WelcomePerkQuery.SwedishPerkItem>() {
                    @Override
                    public WelcomePerkQuery.SwedishPerkItem read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<WelcomePerkQuery.SwedishPerkItem>() {
                            @Override
                            public WelcomePerkQuery.SwedishPerkItem read(ResponseReader reader) {
                                return WelcomePerkQuery.WelcomePerkSwedish.Mapper.this.swedishPerkItemMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * One Swedish perk entry with the same nine fields and nullability as EnglishPerkItem. Besides
     * the shared getters, it also exposes typename, campaignId and priceId.
     */
    public static class SwedishPerkItem {
        static final ResponseField[] FIELDS;
        final String typename;
        final String title;
        final String description;
        final Integer campaignId;
        final Integer priceId;
        final Integer milliseconds;
        final String surfTitle;
        final String surfDescription;
        final String activateSurfDescription;

        /**
         * Only typename is checked for null. The other fields keep whatever the reader returned,
         * including null.
         */
        public SwedishPerkItem(String typename, String title, String description, Integer campaignId, Integer priceId, Integer milliseconds, String surfTitle, String surfDescription, String activateSurfDescription) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.description = description;
            this.campaignId = campaignId;
            this.priceId = priceId;
            this.milliseconds = milliseconds;
            this.surfTitle = surfTitle;
            this.surfDescription = surfDescription;
            this.activateSurfDescription = activateSurfDescription;
        }

        /**
         * Null-aware comparison of the eight optional fields, plus a direct comparison of the
         * always-present typename.
         */
        @Override
        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            }
            else if (o instanceof SwedishPerkItem) {
                SwedishPerkItem that = (SwedishPerkItem)o;
                result = (this.typename.equals(that.typename) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.description == null) ? (that.description == null) : this.description.equals(that.description)) && ((this.campaignId == null) ? (that.campaignId == null) : this.campaignId.equals(that.campaignId)) && ((this.priceId == null) ? (that.priceId == null) : this.priceId.equals(that.priceId)) && ((this.milliseconds == null) ? (that.milliseconds == null) : this.milliseconds.equals(that.milliseconds)) && ((this.surfTitle == null) ? (that.surfTitle == null) : this.surfTitle.equals(that.surfTitle)) && ((this.surfDescription == null) ? (that.surfDescription == null) : this.surfDescription.equals(that.surfDescription)) && ((this.activateSurfDescription == null) ? (that.activateSurfDescription == null) : this.activateSurfDescription.equals(that.activateSurfDescription)));
            }
            else {
                result = false;
            }
            return result;
        }

        private volatile transient boolean hashCodeComputed;
        private volatile transient int cachedHashCode;

        /**
         * Folds the nine fields in declaration order, using 0 for nulls. If every optional field
         * is null, only the typename hash affects the result.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = 1000003 * h ^ this.typename.hashCode();
                h = 1000003 * h ^ ((this.title == null) ? 0 : this.title.hashCode());
                h = 1000003 * h ^ ((this.description == null) ? 0 : this.description.hashCode());
                h = 1000003 * h ^ ((this.campaignId == null) ? 0 : this.campaignId.hashCode());
                h = 1000003 * h ^ ((this.priceId == null) ? 0 : this.priceId.hashCode());
                h = 1000003 * h ^ ((this.milliseconds == null) ? 0 : this.milliseconds.hashCode());
                h = 1000003 * h ^ ((this.surfTitle == null) ? 0 : this.surfTitle.hashCode());
                h = 1000003 * h ^ ((this.surfDescription == null) ? 0 : this.surfDescription.hashCode());
                h = 1000003 * h ^ ((this.activateSurfDescription == null) ? 0 : this.activateSurfDescription.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        private volatile transient String cachedToString;

        @Override
        public String toString() {
            // Built once and cached. Null fields appear as "null".
            if (this.cachedToString == null) {
                this.cachedToString = "Item1{__typename=" + this.typename + ", title=" + this.title + ", description=" + this.description + ", campaignId=" + this.campaignId + ", priceId=" + this.priceId + ", milliseconds=" + this.milliseconds + ", surfTitle=" + this.surfTitle + ", surfDescription=" + this.surfDescription + ", activateSurfDescription=" + this.activateSurfDescription + "}";
            }
            return this.cachedToString;
        }

        public String getTypename() {
            return this.typename;
        }

        public String getActivateSurfDescription() {
            return this.activateSurfDescription;
        }

        /**
         * Returns the campaignId read from the response, which may be null when the field was
         * absent or null.
         */
        public Integer getCampaignId() {
            return this.campaignId;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Writes all nine fields in FIELDS index order, so that reading the written output back
         * with the mapper gives an equal object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SwedishPerkItem.FIELDS[0], SwedishPerkItem.this.typename);
                    writer.writeString(SwedishPerkItem.FIELDS[1], SwedishPerkItem.this.title);
                    writer.writeString(SwedishPerkItem.FIELDS[2], SwedishPerkItem.this.description);
                    writer.writeInt(SwedishPerkItem.FIELDS[3], SwedishPerkItem.this.campaignId);
                    writer.writeInt(SwedishPerkItem.FIELDS[4], SwedishPerkItem.this.priceId);
                    writer.writeInt(SwedishPerkItem.FIELDS[5], SwedishPerkItem.this.milliseconds);
                    writer.writeString(SwedishPerkItem.FIELDS[6], SwedishPerkItem.this.surfTitle);
                    writer.writeString(SwedishPerkItem.FIELDS[7], SwedishPerkItem.this.surfDescription);
                    writer.writeString(SwedishPerkItem.FIELDS[8], SwedishPerkItem.this.activateSurfDescription);
                }
            };
        }

        /**
         * May be null, so check before unboxing.
         */
        public Integer getMilliseconds() {
            return this.milliseconds;
        }

        /**
         * May be null, like the other Integer getters.
         */
        public Integer getPriceId() {
            return this.priceId;
        }

        public String getSurfDescription() {
            return this.surfDescription;
        }

        public String getSurfTitle() {
            return this.surfTitle;
        }

        public String getTitle() {
            return this.title;
        }

        static {
            // Same layout and nullability as the English item's FIELDS. Indexes 3–5 are the Int
            // fields, which the mapper reads with readInt.
            FIELDS = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                    ResponseField.forString("description", "description", null, true, Collections.emptyList()),
                    ResponseField.forInt("campaignId", "campaignId", null, true, Collections.emptyList()),
                    ResponseField.forInt("priceId", "priceId", null, true, Collections.emptyList()),
                    ResponseField.forInt("milliseconds", "milliseconds", null, true, Collections.emptyList()),
                    ResponseField.forString("surfTitle", "surfTitle", null, true, Collections.emptyList()),
                    ResponseField.forString("surfDescription", "surfDescription", null, true, Collections.emptyList()),
                    ResponseField.forString("activateSurfDescription", "activateSurfDescription", null, true, Collections.emptyList())
            };
        }

        /**
         * Keeps no state. It is created once per WelcomePerkSwedish.Mapper and reused for every
         * item.
         */
        public static final class Mapper implements ResponseFieldMapper<SwedishPerkItem> {
            @Override
            public WelcomePerkQuery.SwedishPerkItem map(ResponseReader reader) {
                // Argument order follows FIELDS indexes 0–8. A null __typename in the response
                // makes the constructor fail with "__typename == null".
                return new WelcomePerkQuery.SwedishPerkItem(reader.readString(WelcomePerkQuery.SwedishPerkItem.FIELDS[0]), reader.readString(WelcomePerkQuery.SwedishPerkItem.FIELDS[1]), reader.readString(WelcomePerkQuery.SwedishPerkItem.FIELDS[2]), reader.readInt(WelcomePerkQuery.SwedishPerkItem.FIELDS[3]), reader.readInt(WelcomePerkQuery.SwedishPerkItem.FIELDS[4]), reader.readInt(WelcomePerkQuery.SwedishPerkItem.FIELDS[5]), reader.readString(WelcomePerkQuery.SwedishPerkItem.FIELDS[6]), reader.readString(WelcomePerkQuery.SwedishPerkItem.FIELDS[7]), reader.readString(WelcomePerkQuery.SwedishPerkItem.FIELDS[8]));
            }
        }
    }
}
