/*
 * Defines a fixed GraphQL query that takes no variables and fetches a collection of hero cards,
 * then turns the JSON response into immutable value objects. Each card carries display text, color
 * strings, countdown strings and an optional image. Parsing runs from parse through
 * SimpleOperationResponseParser into Data2.DataMapper, which hands the collection object to
 * MobileHeroCardCollectionMapper. That mapper maps each list element with ItemMapper, which uses
 * ImageMapper for the nested image. Each value class pairs a static FIELDS array with a mapper
 * that reads those fields and a marshaller that writes them back, so the three must stay aligned;
 * toString and hashCode are cached lazily over fields that are all final.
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
import com.apollographql.apollo.api.internal.Utils;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Query takes the same type for both data parameters, so wrapData can hand the parsed Data2 back
 * unchanged. The variables type is plain Operation.Variables because the query declares no
 * arguments.
 */
public final class MobileHeroQuery implements Query<MobileHeroQuery.Data2, MobileHeroQuery.Data2, Operation.Variables> {
    /**
     * The minifier compacts the multi-line query text once, when the class loads. Every field
     * requested under items needs a matching entry in Item.FIELDS, a constructor parameter, a
     * mapper read and a marshaller write, or its response value is requested but never kept.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query MobileHero {\n  mobileHeroCardCollection {\n    __typename\n    items {\n      __typename\n      heroType\n      boxTitle\n      boxSubTitle\n      topSectionSubtitleText\n      image {\n        __typename\n        url\n      }\n      slantColor\n      buttonTitle\n      multiLineTextColor\n      multiLineTextBackgroundColor\n      multiLineLastLineTextColor\n      multiLineLastLineTextBackgroundColor\n      countDownToDate\n      countDownToEventStart\n      countDownToEventTitle\n      countDownToEventEndsTitle\n      descriptionLabelTextColor\n    }\n  }\n}");
    /**
     * One shared name object is returned by name(); its string matches the operation name written
     * in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "MobileHero";
        }
    };
    /**
     * This is always the shared empty-variables instance, so variables() gives the request no
     * arguments to send.
     */
    private final Operation.Variables normalizer = Operation.EMPTY_VARIABLES;

    /**
     * The builder has no settable state because the query has no arguments. Its constructor is
     * package-private, so code outside the package reaches it through MobileHeroQuery.builder().
     */
    public static final class Builder {
        Builder() {
        }

        public MobileHeroQuery build() {
            return new MobileHeroQuery();
        }
    }

    /**
     * Root of the parsed response, holding one optional field with the card collection. Instances
     * come from DataMapper during parsing or straight from the constructor.
     */
    public static class Data2 implements Operation.Data {
        /**
         * The fourth argument, true, marks the collection as optional, which is why the
         * marshaller, equals and hashCode all allow it to be null.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("mobileHeroCardCollection", "mobileHeroCardCollection", null, true, Collections.emptyList())};
        /**
         * Cache fields: transient keeps them out of Java serialization, and volatile makes a value
         * written by one thread visible to others. A race between threads only means two threads
         * compute the same result, since every input field is final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final MobileHeroCardCollection mobileHeroCardCollection;

        /**
         * A new DataMapper, and with it a new chain of nested mappers, is created on each
         * responseFieldMapper() call. Apart from those child mappers it holds no state between
         * reads.
         */
        public static final class DataMapper implements ResponseFieldMapper {
            final MobileHeroCardCollection.MobileHeroCardCollectionMapper mobileHeroCardCollectionMapper = new MobileHeroCardCollection.MobileHeroCardCollectionMapper();

            @Override
            public Data2 map(ResponseReader reader) {
                // readObject hands a reader for the nested collection object to the anonymous
                // ObjectReader, and the cast narrows the generic result back to
                // MobileHeroCardCollection.
                return new Data2((MobileHeroCardCollection) reader.readObject(Data2.FIELDS[0], new ResponseReader.ObjectReader() {
                    @Override
                    public MobileHeroCardCollection read(ResponseReader reader) {
                        return DataMapper.this.mobileHeroCardCollectionMapper.map(reader);
                    }
                }));
            }
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null collection is written as a null object instead of calling
                    // marshaller() on it, matching the optional flag in FIELDS.
                    writer.writeObject(Data2.FIELDS[0], Data2.this.mobileHeroCardCollection != null ? Data2.this.mobileHeroCardCollection.marshaller() : null);
                }
            };
        }

        public Data2(MobileHeroCardCollection mobileHeroCardCollection) {
            this.mobileHeroCardCollection = mobileHeroCardCollection;
        }

        public MobileHeroCardCollection getMobileHeroCardCollection() {
            return this.mobileHeroCardCollection;
        }

        @Override
        public String toString() {
            // Built on the first call only; later calls return the cached string.
            if (this.$toString == null) {
                this.$toString = "Data{mobileHeroCardCollection=" + this.mobileHeroCardCollection + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            // Two Data2 values are equal when both collections are null or the collections are
            // equal. Any other type, and null, gives false.
            if (obj instanceof Data2) {
                Data2 data2 = (Data2) obj;
                if (this.mobileHeroCardCollection == null) {
                    if (data2.mobileHeroCardCollection != null) {
                        equal = false;
                    }
                } else if (!this.mobileHeroCardCollection.equals(data2.mobileHeroCardCollection)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is stored before the flag is set. Because both are volatile, a thread that
            // sees the flag as true also sees the stored hash; swapping the two writes could let a
            // reader return a stale zero.
            if (!this.$hashCodeMemoized) {
                // Example: with a null collection the result is 0 ^ 1000003 = 1000003; otherwise
                // the collection's own hash is XORed with the same constant.
                this.$hashCode = (this.mobileHeroCardCollection == null ? 0 : this.mobileHeroCardCollection.hashCode()) ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * The collection object: a required type name and a required list of items, both checked for
     * null when it is constructed.
     */
    public static class MobileHeroCardCollection {
        /**
         * Both entries are flagged not optional (false), matching the checkNotNull calls in the
         * constructor.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList())};
        final List<Item> items;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final String typename;

        public static final class MobileHeroCardCollectionMapper implements ResponseFieldMapper {
            final Item.ItemMapper itemMapper = new Item.ItemMapper();

            @Override
            public MobileHeroCardCollection map(ResponseReader reader) {
                // The list reader runs once per element of the items array, reading each element
                // as an object and mapping it with the shared itemMapper, so the resulting list
                // keeps response order.
                return new MobileHeroCardCollection(reader.readString(MobileHeroCardCollection.FIELDS[0]), reader.readList(MobileHeroCardCollection.FIELDS[1], new ResponseReader.ListReader() {
                    @Override
                    public Item read(ResponseReader.ListItemReader itemReader) {
                        return (Item) itemReader.readObject(new ResponseReader.ObjectReader() {
                            @Override
                            public Item read(ResponseReader reader) {
                                return MobileHeroCardCollectionMapper.this.itemMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        public MobileHeroCardCollection(String typename, List<Item> items) {
            // An absent __typename or items fails here with the given message instead of producing
            // a half-filled object.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.items = (List) Utils.checkNotNull(items, "items == null");
        }

        /**
         * Returns the stored list itself, the same instance the constructor received.
         */
        public List<Item> getItems() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(MobileHeroCardCollection.FIELDS[0], MobileHeroCardCollection.this.typename);
                    // Writes items in list order. Each element must be non-null, because its
                    // marshaller() is called directly.
                    writer.writeList(MobileHeroCardCollection.FIELDS[1], MobileHeroCardCollection.this.items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter itemWriter) {
                            // ListWriter passes a raw List, so the cast restores the element type
                            // known from this.items.
                            for (Item item : (List<Item>) list) {
                                itemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "MobileHeroCardCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof MobileHeroCardCollection) {
                MobileHeroCardCollection mobileHeroCardCollection = (MobileHeroCardCollection) obj;
                // typename and items can never be null after construction, so they are compared
                // with equals directly, without null checks.
                if (!this.typename.equals(mobileHeroCardCollection.typename) || !this.items.equals(mobileHeroCardCollection.items)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: with typename "A" (hash 65) and an empty list (hash 1), 65 ^ 1000003 =
                // 999938, and 999938 * 1000003 wraps in int arithmetic to -786380154. XOR with 1
                // then gives -786380153.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.items.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One hero card: a required __typename plus sixteen optional values, of which image is a
     * nested object and the rest are strings. Constructor argument order, FIELDS order, mapper
     * reads and marshaller writes all follow the same sequence.
     */
    public static class Item {
        /**
         * The mapper and marshaller address fields by index in this array. Inserting a field
         * anywhere but the end shifts every later index, so every FIELDS[n] use must be updated
         * together.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("heroType", "heroType", null, true, Collections.emptyList()), ResponseField.forString("boxTitle", "boxTitle", null, true, Collections.emptyList()), ResponseField.forString("boxSubTitle", "boxSubTitle", null, true, Collections.emptyList()), ResponseField.forString("topSectionSubtitleText", "topSectionSubtitleText", null, true, Collections.emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList()), ResponseField.forString("slantColor", "slantColor", null, true, Collections.emptyList()), ResponseField.forString("buttonTitle", "buttonTitle", null, true, Collections.emptyList()), ResponseField.forString("multiLineTextColor", "multiLineTextColor", null, true, Collections.emptyList()), ResponseField.forString("multiLineTextBackgroundColor", "multiLineTextBackgroundColor", null, true, Collections.emptyList()), ResponseField.forString("multiLineLastLineTextColor", "multiLineLastLineTextColor", null, true, Collections.emptyList()), ResponseField.forString("multiLineLastLineTextBackgroundColor", "multiLineLastLineTextBackgroundColor", null, true, Collections.emptyList()), ResponseField.forString("countDownToDate", "countDownToDate", null, true, Collections.emptyList()), ResponseField.forString("countDownToEventStart", "countDownToEventStart", null, true, Collections.emptyList()), ResponseField.forString("countDownToEventTitle", "countDownToEventTitle", null, true, Collections.emptyList()), ResponseField.forString("countDownToEventEndsTitle", "countDownToEventEndsTitle", null, true, Collections.emptyList()), ResponseField.forString("descriptionLabelTextColor", "descriptionLabelTextColor", null, true, Collections.emptyList())};
        final String boxSubTitle;
        final String boxTitle;
        final String buttonTitle;
        final String countDownToDate;
        final String countDownToEventEndsTitle;
        final String countDownToEventStart;
        final String countDownToEventTitle;
        final String descriptionLabelTextColor;
        final String heroType;
        final Image image;
        final String multiLineLastLineTextBackgroundColor;
        final String multiLineLastLineTextColor;
        final String multiLineTextBackgroundColor;
        final String multiLineTextColor;
        final String slantColor;
        final String topSectionSubtitleText;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final String typename;

        public static final class ItemMapper implements ResponseFieldMapper {
            /**
             * One ImageMapper is reused for every item this mapper reads.
             */
            final Image.ImageMapper imageMapper = new Image.ImageMapper();

            @Override
            public Item map(ResponseReader reader) {
                // Image is the only nested object among Item's fields. It is read through a
                // separate reader at index 5, and every other index is a plain string read with readString.
                return new Item(reader.readString(Item.FIELDS[0]), reader.readString(Item.FIELDS[1]), reader.readString(Item.FIELDS[2]), reader.readString(Item.FIELDS[3]), reader.readString(Item.FIELDS[4]), (Image) reader.readObject(Item.FIELDS[5], new ResponseReader.ObjectReader() {
                    @Override
                    public Image read(ResponseReader reader) {
                        return ItemMapper.this.imageMapper.map(reader);
                    }
                }), reader.readString(Item.FIELDS[6]), reader.readString(Item.FIELDS[7]), reader.readString(Item.FIELDS[8]), reader.readString(Item.FIELDS[9]), reader.readString(Item.FIELDS[10]), reader.readString(Item.FIELDS[11]), reader.readString(Item.FIELDS[12]), reader.readString(Item.FIELDS[13]), reader.readString(Item.FIELDS[14]), reader.readString(Item.FIELDS[15]), reader.readString(Item.FIELDS[16]));
            }
        }

        /**
         * Writes the seventeen fields in FIELDS order. Only image needs a null check, since each
         * writeString call is given the possibly null string as it is.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Item.FIELDS[0], Item.this.typename);
                    writer.writeString(Item.FIELDS[1], Item.this.heroType);
                    writer.writeString(Item.FIELDS[2], Item.this.boxTitle);
                    writer.writeString(Item.FIELDS[3], Item.this.boxSubTitle);
                    writer.writeString(Item.FIELDS[4], Item.this.topSectionSubtitleText);
                    // A missing image is written as a null object instead of calling marshaller()
                    // on null.
                    writer.writeObject(Item.FIELDS[5], Item.this.image != null ? Item.this.image.marshaller() : null);
                    writer.writeString(Item.FIELDS[6], Item.this.slantColor);
                    writer.writeString(Item.FIELDS[7], Item.this.buttonTitle);
                    writer.writeString(Item.FIELDS[8], Item.this.multiLineTextColor);
                    writer.writeString(Item.FIELDS[9], Item.this.multiLineTextBackgroundColor);
                    writer.writeString(Item.FIELDS[10], Item.this.multiLineLastLineTextColor);
                    writer.writeString(Item.FIELDS[11], Item.this.multiLineLastLineTextBackgroundColor);
                    writer.writeString(Item.FIELDS[12], Item.this.countDownToDate);
                    writer.writeString(Item.FIELDS[13], Item.this.countDownToEventStart);
                    writer.writeString(Item.FIELDS[14], Item.this.countDownToEventTitle);
                    writer.writeString(Item.FIELDS[15], Item.this.countDownToEventEndsTitle);
                    writer.writeString(Item.FIELDS[16], Item.this.descriptionLabelTextColor);
                }
            };
        }

        public Item(String typename, String heroType, String boxTitle, String boxSubTitle, String topSectionSubtitleText, Image image, String slantColor, String buttonTitle, String multiLineTextColor, String multiLineTextBackgroundColor, String multiLineLastLineTextColor, String multiLineLastLineTextBackgroundColor, String countDownToDate, String countDownToEventStart, String countDownToEventTitle, String countDownToEventEndsTitle, String descriptionLabelTextColor) {
            // Only the type name is checked; every other field may be null, matching the optional
            // flags in FIELDS.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.heroType = heroType;
            this.boxTitle = boxTitle;
            this.boxSubTitle = boxSubTitle;
            this.topSectionSubtitleText = topSectionSubtitleText;
            this.image = image;
            this.slantColor = slantColor;
            this.buttonTitle = buttonTitle;
            this.multiLineTextColor = multiLineTextColor;
            this.multiLineTextBackgroundColor = multiLineTextBackgroundColor;
            this.multiLineLastLineTextColor = multiLineLastLineTextColor;
            this.multiLineLastLineTextBackgroundColor = multiLineLastLineTextBackgroundColor;
            this.countDownToDate = countDownToDate;
            this.countDownToEventStart = countDownToEventStart;
            this.countDownToEventTitle = countDownToEventTitle;
            this.countDownToEventEndsTitle = countDownToEventEndsTitle;
            this.descriptionLabelTextColor = descriptionLabelTextColor;
        }

        public String getHeroType() {
            return this.heroType;
        }

        public String getBoxTitle() {
            return this.boxTitle;
        }

        public String getBoxSubTitle() {
            return this.boxSubTitle;
        }

        public String getTopSectionSubtitleText() {
            return this.topSectionSubtitleText;
        }

        public Image getImage() {
            return this.image;
        }

        public String getSlantColor() {
            return this.slantColor;
        }

        public String getButtonTitle() {
            return this.buttonTitle;
        }

        public String getMultiLineTextColor() {
            return this.multiLineTextColor;
        }

        public String getMultiLineTextBackgroundColor() {
            return this.multiLineTextBackgroundColor;
        }

        public String getMultiLineLastLineTextColor() {
            return this.multiLineLastLineTextColor;
        }

        public String getMultiLineLastLineTextBackgroundColor() {
            return this.multiLineLastLineTextBackgroundColor;
        }

        public String getCountDownToDate() {
            return this.countDownToDate;
        }

        public String getCountDownToEventStart() {
            return this.countDownToEventStart;
        }

        public String getCountDownToEventTitle() {
            return this.countDownToEventTitle;
        }

        public String getDescriptionLabelTextColor() {
            return this.descriptionLabelTextColor;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Appends the fields in FIELDS order. A null value appears as the text null,
                // because StringBuilder.append writes that word for a null String.
                StringBuilder builder = new StringBuilder().append("Item{__typename=").append(this.typename).append(", heroType=").append(this.heroType).append(", boxTitle=").append(this.boxTitle).append(", boxSubTitle=").append(this.boxSubTitle).append(", topSectionSubtitleText=").append(this.topSectionSubtitleText).append(", image=").append(this.image).append(", slantColor=").append(this.slantColor).append(", buttonTitle=").append(this.buttonTitle).append(", multiLineTextColor=").append(this.multiLineTextColor).append(", multiLineTextBackgroundColor=").append(this.multiLineTextBackgroundColor).append(", multiLineLastLineTextColor=").append(this.multiLineLastLineTextColor).append(", multiLineLastLineTextBackgroundColor=").append(this.multiLineLastLineTextBackgroundColor).append(", countDownToDate=").append(this.countDownToDate).append(", countDownToEventStart=").append(this.countDownToEventStart).append(", countDownToEventTitle=").append(this.countDownToEventTitle).append(", countDownToEventEndsTitle=").append(this.countDownToEventEndsTitle).append(", descriptionLabelTextColor=");
                String descriptionLabelTextColor = this.descriptionLabelTextColor;
                this.$toString = builder.append(descriptionLabelTextColor).append("}").toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Item) {
                Item item = (Item) obj;
                // Compares the first sixteen fields with null-safe checks and stops at the first
                // mismatch. typename needs no null check because the constructor rejects null.
                if (this.typename.equals(item.typename) && (this.heroType != null ? this.heroType.equals(item.heroType) : item.heroType == null) && (this.boxTitle != null ? this.boxTitle.equals(item.boxTitle) : item.boxTitle == null) && (this.boxSubTitle != null ? this.boxSubTitle.equals(item.boxSubTitle) : item.boxSubTitle == null) && (this.topSectionSubtitleText != null ? this.topSectionSubtitleText.equals(item.topSectionSubtitleText) : item.topSectionSubtitleText == null) && (this.image != null ? this.image.equals(item.image) : item.image == null) && (this.slantColor != null ? this.slantColor.equals(item.slantColor) : item.slantColor == null) && (this.buttonTitle != null ? this.buttonTitle.equals(item.buttonTitle) : item.buttonTitle == null) && (this.multiLineTextColor != null ? this.multiLineTextColor.equals(item.multiLineTextColor) : item.multiLineTextColor == null) && (this.multiLineTextBackgroundColor != null ? this.multiLineTextBackgroundColor.equals(item.multiLineTextBackgroundColor) : item.multiLineTextBackgroundColor == null) && (this.multiLineLastLineTextColor != null ? this.multiLineLastLineTextColor.equals(item.multiLineLastLineTextColor) : item.multiLineLastLineTextColor == null) && (this.multiLineLastLineTextBackgroundColor != null ? this.multiLineLastLineTextBackgroundColor.equals(item.multiLineLastLineTextBackgroundColor) : item.multiLineLastLineTextBackgroundColor == null) && (this.countDownToDate != null ? this.countDownToDate.equals(item.countDownToDate) : item.countDownToDate == null) && (this.countDownToEventStart != null ? this.countDownToEventStart.equals(item.countDownToEventStart) : item.countDownToEventStart == null) && (this.countDownToEventTitle != null ? this.countDownToEventTitle.equals(item.countDownToEventTitle) : item.countDownToEventTitle == null) && (this.countDownToEventEndsTitle != null ? this.countDownToEventEndsTitle.equals(item.countDownToEventEndsTitle) : item.countDownToEventEndsTitle == null)) {
                    // The last field is compared on its own: the items are equal when both values
                    // are null or both hold equal strings; otherwise equal is set to false and
                    // returned.
                    if (this.descriptionLabelTextColor == null) {
                        if (item.descriptionLabelTextColor == null) {
                            return equal;
                        }
                    } else if (this.descriptionLabelTextColor.equals(item.descriptionLabelTextColor)) {
                        return equal;
                    }
                    equal = false;
                    return equal;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Starts from the type name; for each later field in FIELDS order it XORs in that
                // field's hash (0 for null) and multiplies by 1000003, letting int overflow wrap.
                // Because the result depends on position, two items with the same two color values
                // swapped between fields usually hash differently.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode = (hashCode ^ (this.heroType == null ? 0 : this.heroType.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.boxTitle == null ? 0 : this.boxTitle.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.boxSubTitle == null ? 0 : this.boxSubTitle.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.topSectionSubtitleText == null ? 0 : this.topSectionSubtitleText.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.image == null ? 0 : this.image.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.slantColor == null ? 0 : this.slantColor.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.buttonTitle == null ? 0 : this.buttonTitle.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.multiLineTextColor == null ? 0 : this.multiLineTextColor.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.multiLineTextBackgroundColor == null ? 0 : this.multiLineTextBackgroundColor.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.multiLineLastLineTextColor == null ? 0 : this.multiLineLastLineTextColor.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.multiLineLastLineTextBackgroundColor == null ? 0 : this.multiLineLastLineTextBackgroundColor.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.countDownToDate == null ? 0 : this.countDownToDate.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.countDownToEventStart == null ? 0 : this.countDownToEventStart.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.countDownToEventTitle == null ? 0 : this.countDownToEventTitle.hashCode())) * 1000003;
                hashCode = (hashCode ^ (this.countDownToEventEndsTitle == null ? 0 : this.countDownToEventEndsTitle.hashCode())) * 1000003;
                // The last field is XORed in without a final multiply, the same closing step the
                // smaller classes use.
                this.$hashCode = hashCode ^ (this.descriptionLabelTextColor == null ? 0 : this.descriptionLabelTextColor.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Nested image object with a required __typename and an optional url.
     */
    public static class Image {
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final String typename;
        final String url;

        public static final class ImageMapper implements ResponseFieldMapper {
            @Override
            public Image map(ResponseReader reader) {
                // Reads the two fields in FIELDS order; a missing __typename fails in the
                // constructor.
                return new Image(reader.readString(Image.FIELDS[0]), reader.readString(Image.FIELDS[1]));
            }
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Image.FIELDS[0], Image.this.typename);
                    writer.writeString(Image.FIELDS[1], Image.this.url);
                }
            };
        }

        public Image(String typename, String url) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.url = url;
        }

        public String getUrl() {
            return this.url;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Image{__typename=" + this.typename + ", url=" + this.url + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Image) {
                Image image = (Image) obj;
                if (!this.typename.equals(image.typename)) {
                    return false;
                }
                // Null-safe url comparison: equal when both are null or both hold equal strings.
                if (this.url == null ? image.url != null : !this.url.equals(image.url)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With a null url the result is just (typename hash ^ 1000003) * 1000003, since
                // XOR with 0 changes nothing.
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.url == null ? 0 : this.url.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    @Override
    public String operationId() {
        // Returns the same constant identifier string on every call; it depends on no state of the
        // instance.
        return "60b3d1f2d5940972fc9a2c8b8b50fbcd92cb71a4bdcbeb9392a6ca955af07ae5";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Returns a new mapper on each call, so separate parses never share mapper instances.
     */
    @Override
    public ResponseFieldMapper<Data2> responseFieldMapper() {
        return new Data2.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersist, boolean includeQuery, ScalarTypeAdapters typeAdapters) {
        // autoPersist and includeQuery are passed unchanged to the library composer, which reads
        // the rest of what the body needs from this operation.
        return OperationRequestBodyComposer.compose(this, autoPersist, includeQuery, typeAdapters);
    }

    @Override
    public Response<MobileHeroQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every other parse overload ends here, where the library parser reads the JSON from
        // source and maps its data through responseFieldMapper().
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<MobileHeroQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so the BufferedSource overload can parse them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<MobileHeroQuery.Data2> parse(BufferedSource source) throws IOException {
        // Uses the default scalar adapters; the query reads only strings, objects and a list, so
        // no custom scalar adapter is needed.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<MobileHeroQuery.Data2> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // The default body is not auto-persisted and includes the full query text.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Supplies the default scalar adapters, then passes through the overloads to the library
        // composer.
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    public Data2 identityData(Data2 data2) {
        // Returns its argument unchanged because the raw and wrapped data types are both Data2.
        return data2;
    }

    @Override
    public Operation.Variables variables() {
        // Always the shared empty instance set by the field initializer.
        return this.normalizer;
    }

    public static Builder builder() {
        // Entry point for building the query; build() always returns a new MobileHeroQuery with
        // nothing to configure.
        return new Builder();
    }

    @Override
    public Data2 wrapData(Data2 data) {
        // Delegates to identityData, so the response holds the same Data2 object the mapper
        // produced.
        return identityData(data);
    }
}
