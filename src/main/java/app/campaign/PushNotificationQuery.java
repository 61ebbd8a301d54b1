/*
 * Defines a GraphQL query with no arguments that fetches one push-notification collection twice:
 * once under the alias NotificationEnglish with locale "en" and once under NotificationSwedish
 * with locale "sv". It then maps the JSON reply into immutable Java value objects. The Apollo
 * runtime builds the request from operationId, queryDocument and composeRequestBody. It turns the
 * reply into a Data2 tree through parse or responseFieldMapper: DataMapper reads both aliases,
 * each collection mapper reads a list of items, and each item mapper reads one image. Every value
 * class keeps a RESPONSE_FIELDS array that its mapper and marshaller address by index, and each
 * caches its toString and hashCode after the first call.
 */
package app.campaign;

import java.util.Collections;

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
 * Data2 serves as both the raw data type and the wrapped result type, so no conversion step exists
 * between parsing and the caller.
 */
public final class PushNotificationQuery implements Query<PushNotificationQuery.Data2, PushNotificationQuery.Data2, Operation.Variables> {
    /**
     * Returned by operationId and passed to the request composer together with or in place of the
     * document text; nothing in this class derives it from QUERY_DOCUMENT, so the two are edited
     * independently.
     */
    public static final String OPERATION_ID = "fe8f12ba63b10da9d1838430ec5146a994fbea9b909aff83c75f7e0fedec7d7f";
    /**
     * Minified once when the class loads. The two aliased selections ask for the same collection
     * with different locale arguments and identical item shapes, which is why parallel English and
     * Swedish classes exist below. Every field selected here has a matching entry in some
     * RESPONSE_FIELDS array, and the mappers read reply keys by those response names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query PushNotificationContentful {\n" +
           "  NotificationEnglish: pushNotificationCollection(locale: \"en\") {\n" +
           "    __typename\n" +
           "    items {\n" +
           "      __typename\n" +
           "      title\n" +
           "      subtitle\n" +
           "      description\n" +
           "      image {\n" +
           "        __typename\n" +
           "        url\n" +
           "      }\n" +
           "      acceptButtonTitle\n" +
           "      declineButtonTitle\n" +
           "      hexBackgroundColor\n" +
           "    }\n" +
           "  }\n" +
           "  NotificationSwedish: pushNotificationCollection(locale: \"sv\") {\n" +
           "    __typename\n" +
           "    items {\n" +
           "      __typename\n" +
           "      title\n" +
           "      subtitle\n" +
           "      description\n" +
           "      image {\n" +
           "        __typename\n" +
           "        url\n" +
           "      }\n" +
           "      acceptButtonTitle\n" +
           "      declineButtonTitle\n" +
           "      hexBackgroundColor\n" +
           "    }\n" +
           "  }\n" +
           "}");
    /**
     * Returned by name(); the text matches the operation name written at the start of
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "PushNotificationContentful";
        }
    };

    /**
     * The query declares no variables, so the shared EMPTY_VARIABLES instance is what variables()
     * hands back.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Outside this package, this is the only way to get an instance, because the Builder
     * constructor is package-private; the builder takes no settings.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ResponseFieldMapper<Data2> responseFieldMapper() {
        // Creates a fresh DataMapper on each call, and that DataMapper creates its own nested
        // mappers.
        return new Data2.DataMapper();
    }

    /**
     * Passes the two flags unchanged to the library composer, which decides from them how the
     * operation ID and the document text appear in the body.
     */
    @Override
    public ByteString composeRequestBody(final boolean autoPersist, final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Every parse overload ends here; the library parser reads the reply envelope and maps its
     * data object through this operation's responseFieldMapper.
     */
    @Override
    public Response<PushNotificationQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<PushNotificationQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual
        // parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<PushNotificationQuery.Data2> parse(BufferedSource source) throws IOException {
        // Overloads without adapters use ScalarTypeAdapters.DEFAULT. This query reads only
        // strings, lists and objects, so no custom scalar adapter takes part.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<PushNotificationQuery.Data2> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Default body: not auto-persisted, and with the full document text included.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Adds the DEFAULT adapters and then follows the same path as the overload above.
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    /**
     * The data type and the wrapped type are both Data2, so the argument is returned as it is.
     */
    @Override
    public Data2 wrapData(Data2 data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Root of the reply: one collection per locale alias. Either field may be null, and every
     * method in this class checks for null before delegating.
     */
    public static class Data2 implements Operation.Data {
        /**
         * Order matters here. Index 0 is the English alias and index 1 the Swedish one, and both
         * marshal and DataMapper.map address entries by these indexes. The response name is the
         * alias and the field name is the shared collection. The argument map repeats the locale
         * from QUERY_DOCUMENT, and the fourth argument, true, marks each alias as optional.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
               ResponseField.forObject("NotificationEnglish", "pushNotificationCollection", new UnmodifiableMapBuilder<String, Object>(1)
                      .put("locale", "en").build(), true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forObject("NotificationSwedish", "pushNotificationCollection", new UnmodifiableMapBuilder<String, Object>(1)
                      .put("locale", "sv").build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the reply carries no English collection; the Swedish field follows the same
         * rule.
         */
        final EnglishNotifications notificationEnglish;

        final SwedishNotifications notificationSwedish;

        /**
         * Built on the first toString call and reused afterwards. It is transient and volatile
         * because it is derived state, not part of the value.
         */
        private transient volatile String cachedToString;

        /**
         * Holds the hash only once hashCodeComputed is true. Zero is a legal hash, so a separate
         * flag records whether the value has been computed.
         */
        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Data2(final EnglishNotifications notificationEnglish,
            final SwedishNotifications notificationSwedish) {
            this.notificationEnglish = notificationEnglish;
            this.notificationSwedish = notificationSwedish;
        }

        public EnglishNotifications getNotificationEnglish() {
            return notificationEnglish;
        }

        public SwedishNotifications getNotificationSwedish() {
            return notificationSwedish;
        }

        /**
         * Returns a new marshaller on each call, and it reads this object's fields only when
         * marshal runs. The aliases are written in RESPONSE_FIELDS order, and a null collection is
         * written as a null object without calling its marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    ResponseField responseField = RESPONSE_FIELDS[0];
                    final EnglishNotifications englishNotifications = Data2.this.notificationEnglish;
                    writer.writeObject(responseField, (englishNotifications != null?
                           englishNotifications.marshaller(): null));
                    responseField = RESPONSE_FIELDS[1];
                    final SwedishNotifications swedishNotifications = Data2.this.notificationSwedish;
                    writer.writeObject(responseField, (swedishNotifications != null?
                           swedishNotifications.marshaller(): null));
                }
            };
        }

        /**
         * If two threads make the first call at the same time, each may build the string;
         * whichever write lands last is the one kept.
         */
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{" +
                       "NotificationEnglish=" + notificationEnglish + ", " +
                       "NotificationSwedish=" + notificationSwedish +
                       "}";
            }
            return cachedToString;
        }

        /**
         * Value equality: both aliases must match, and null equals only null. This agrees with
         * hashCode, which hashes the same two fields.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data2) {
                Data2 that = (Data2) o;
                return ((this.notificationEnglish == null)?
                       (that.notificationEnglish == null): this.notificationEnglish.equals(that.notificationEnglish))
                       && ((this.notificationSwedish == null)?
                       (that.notificationSwedish == null): this.notificationSwedish.equals(that.notificationSwedish));
            }
            return false;
        }

        /**
         * Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for null. Example with
         * both collections null: 1 * 1000003 = 1000003, and xor 0 keeps it. Then 1000003 * 1000003
         * = 1000006000009 wraps as an int to -721379959, and the final xor 0 leaves -721379959.
         */
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= ((notificationEnglish == null)? 0: notificationEnglish.hashCode());
                h *= 1000003;
                h ^= ((notificationSwedish == null)? 0: notificationSwedish.hashCode());
                // cachedHashCode is written before the flag. A thread that reads hashCodeComputed
                // as true through the volatile read therefore also sees the stored hash.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Turns the root reader into a Data2. The two nested mappers are created once per
         * DataMapper and reused on every map call.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data2> {
            final EnglishNotifications.EnglishNotificationsMapper notificationEnglishMapper = new EnglishNotifications.EnglishNotificationsMapper();

            final SwedishNotifications.SwedishNotificationsMapper notificationSwedishMapper = new SwedishNotifications.SwedishNotificationsMapper();

            public Data2 map(ResponseReader reader) {
                // The callback receives a reader scoped to the English alias object and delegates
                // to the shared English mapper; the Swedish read below works the same way through
                // index 1.
                final EnglishNotifications notificationEnglish = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<EnglishNotifications>() {
                    public EnglishNotifications read(ResponseReader reader) {
                        return notificationEnglishMapper.map(reader);
                    }
                });
                final SwedishNotifications notificationSwedish = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<SwedishNotifications>() {
                    public SwedishNotifications read(ResponseReader reader) {
                        return notificationSwedishMapper.map(reader);
                    }
                });
                // Both reads finish before the constructor runs, and the constructor accepts null
                // for either alias.
                return new Data2(notificationEnglish, notificationSwedish);
            }
        }
    }

    /**
     * One locale's collection: a required __typename and a required items list, which may be
     * empty.
     */
    public static class EnglishNotifications {
        /**
         * Both entries set optional to false, matching the checkNotNull calls in the constructor.
         * Index 0 is read and written as a string, and index 1 as a list of objects.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
               ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final java.util.List<EnglishItem> items;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Rejects a null typename or a null items list with the messages shown, so equals and
         * hashCode can dereference both without null checks.
         */
        public EnglishNotifications(final String typename,
            final java.util.List<EnglishItem> items) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        public java.util.List<EnglishItem> getItems() {
            return items;
        }

        /**
         * Writes __typename, then the list. The ListWriter receives the list as a raw List, and
         * the cast back to EnglishItem holds because the list handed to writeList is this object's
         * items field. Each element supplies its own marshaller, so item and image fields are
         * written recursively.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeList(RESPONSE_FIELDS[1], items, new ResponseWriter
                           .ListWriter() {
                        public void write(final java.util.List list, final ResponseWriter
                               .ListItemWriter listItemWriter) {
                            for (final EnglishItem item: (java.util.List<EnglishItem>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * The label is NotificationEnglish, the alias, rather than the class name. items prints
         * through the list's own toString, which calls each EnglishItem.toString.
         */
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "NotificationEnglish{" +
                       "__typename=" + typename + ", " +
                       "items=" + items +
                       "}";
            }
            return cachedToString;
        }

        /**
         * List equality compares elements pairwise in order, so the same items in a different
         * order are unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof EnglishNotifications) {
                EnglishNotifications that = (EnglishNotifications) o;
                return this.typename.equals(that.typename)
                       && this.items.equals(that.items);
            }
            return false;
        }

        /**
         * Same multiply-xor scheme as Data2.hashCode, but without null guards because the
         * constructor forbids nulls. items.hashCode visits every element, so a long list is walked
         * once and then served from the cache.
         */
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
         * A single EnglishItemMapper is shared across all list elements of a collection.
         */
        public static final class EnglishNotificationsMapper implements ResponseFieldMapper<EnglishNotifications> {
            final EnglishItem.EnglishItemMapper itemMapper = new EnglishItem.EnglishItemMapper();

            public EnglishNotifications map(final ResponseReader reader) {
                // Neither __typename nor items gets null handling here; if either is absent from
                // the reply, the constructor call at the end fails.
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                // The ListReader is called once per element. Each element is read as an object and
                // mapped by itemMapper, so the resulting list follows the reply's order.
                final java.util.List<EnglishItem> items = reader.readList(RESPONSE_FIELDS[1], new ResponseReader.ListReader<EnglishItem>() {
                    public EnglishItem read(final ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader
                               .ObjectReader<EnglishItem>() {
                            public EnglishItem read(ResponseReader reader) {
                                return itemMapper.map(reader);
                            }
                        });
                    }
                });
                return new EnglishNotifications(typename, items);
            }
        }
    }

    /**
     * One English notification entry. Only __typename is required; title, subtitle, description,
     * image, both button titles and the background color may each be null.
     */
    public static class EnglishItem {
        /**
         * Eight entries, addressed by indexes 0 to 7 in both marshal and EnglishItemMapper.map.
         * Inserting a field means shifting every later index in both places. Index 4 is the nested
         * image object; all the others are strings.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
               ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("acceptButtonTitle", "acceptButtonTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("declineButtonTitle", "declineButtonTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("hexBackgroundColor", "hexBackgroundColor", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String title;

        final String subtitle;

        final String description;

        final EnglishImage image;

        final String acceptButtonTitle;

        final String declineButtonTitle;

        /**
         * Kept as the raw string from the reply; nothing in this class parses it or checks it as a
         * color.
         */
        final String hexBackgroundColor;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename is checked for null; every other argument is stored as given, nulls
         * included.
         */
        public EnglishItem(final String typename,
            final String title,
            final String subtitle,
            final String description,
            final EnglishImage image,
            final String acceptButtonTitle,
            final String declineButtonTitle,
            final String hexBackgroundColor) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
            this.image = image;
            this.acceptButtonTitle = acceptButtonTitle;
            this.declineButtonTitle = declineButtonTitle;
            this.hexBackgroundColor = hexBackgroundColor;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public EnglishImage getImage() {
            return image;
        }

        public String getAcceptButtonTitle() {
            return acceptButtonTitle;
        }

        public String getDeclineButtonTitle() {
            return declineButtonTitle;
        }

        /**
         * Writes the eight fields in array order. A null image is written as a null object, and
         * the nullable strings go straight to writeString.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeString(RESPONSE_FIELDS[1], title);
                    writer.writeString(RESPONSE_FIELDS[2], subtitle);
                    writer.writeString(RESPONSE_FIELDS[3], description);
                    writer.writeObject(RESPONSE_FIELDS[4], image != null? image.marshaller(): null);
                    writer.writeString(RESPONSE_FIELDS[5], acceptButtonTitle);
                    writer.writeString(RESPONSE_FIELDS[6], declineButtonTitle);
                    writer.writeString(RESPONSE_FIELDS[7], hexBackgroundColor);
                }
            };
        }

        /**
         * The label is Item rather than the class name, and image prints through
         * EnglishImage.toString or as null.
         */
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Item{" +
                       "__typename=" + typename + ", " +
                       "title=" + title + ", " +
                       "subtitle=" + subtitle + ", " +
                       "description=" + description + ", " +
                       "image=" + image + ", " +
                       "acceptButtonTitle=" + acceptButtonTitle + ", " +
                       "declineButtonTitle=" + declineButtonTitle + ", " +
                       "hexBackgroundColor=" + hexBackgroundColor +
                       "}";
            }
            return cachedToString;
        }

        /**
         * typename is compared directly because the constructor guarantees it is non-null. Every
         * other field uses the null-equals-null pattern, and the image comparison recurses into
         * EnglishImage.equals.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof EnglishItem) {
                EnglishItem that = (EnglishItem) o;
                return this.typename.equals(that.typename)
                       && ((this.title == null)? (that.title == null): this.title.equals(that.title))
                       && ((this.subtitle == null)? (that.subtitle == null): this.subtitle.equals(that.subtitle))
                       && ((this.description == null)? (that.description == null): this.description.equals(that.description))
                       && ((this.image == null)? (that.image == null): this.image.equals(that.image))
                       && ((this.acceptButtonTitle == null)? (that.acceptButtonTitle == null): this.acceptButtonTitle.equals(that.acceptButtonTitle))
                       && ((this.declineButtonTitle == null)? (that.declineButtonTitle == null): this.declineButtonTitle.equals(that.declineButtonTitle))
                       && ((this.hexBackgroundColor == null)? (that.hexBackgroundColor == null): this.hexBackgroundColor.equals(that.hexBackgroundColor));
            }
            return false;
        }

        /**
         * Eight rounds of h = (h * 1000003) ^ fieldHash: typename first, then the remaining fields
         * in array order, with 0 for null. The multiplication wraps on int overflow, as in
         * Data2.hashCode.
         */
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= ((title == null)? 0: title.hashCode());
                h *= 1000003;
                h ^= ((subtitle == null)? 0: subtitle.hashCode());
                h *= 1000003;
                h ^= ((description == null)? 0: description.hashCode());
                h *= 1000003;
                h ^= ((image == null)? 0: image.hashCode());
                h *= 1000003;
                h ^= ((acceptButtonTitle == null)? 0: acceptButtonTitle.hashCode());
                h *= 1000003;
                h ^= ((declineButtonTitle == null)? 0: declineButtonTitle.hashCode());
                h *= 1000003;
                h ^= ((hexBackgroundColor == null)? 0: hexBackgroundColor.hashCode());
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads one item object. The image mapper is created once per EnglishItemMapper and reused
         * for every item.
         */
        public static final class EnglishItemMapper implements ResponseFieldMapper<EnglishItem> {
            final EnglishImage.EnglishImageMapper imageMapper = new EnglishImage.EnglishImageMapper();

            public EnglishItem map(final ResponseReader reader) {
                // Fields are read in array order so that each index matches the entry the
                // marshaller writes.
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                final String title = reader.readString(RESPONSE_FIELDS[1]);
                final String subtitle = reader.readString(RESPONSE_FIELDS[2]);
                final String description = reader.readString(RESPONSE_FIELDS[3]);
                // The image is a nested object; it gets its own reader scope, which is handed to
                // imageMapper.
                final EnglishImage image = reader.readObject(RESPONSE_FIELDS[4], new ResponseReader
                       .ObjectReader<EnglishImage>() {
                    public EnglishImage read(ResponseReader reader) {
                        return imageMapper.map(reader);
                    }
                });
                final String acceptButtonTitle = reader.readString(RESPONSE_FIELDS[5]);
                final String declineButtonTitle = reader.readString(RESPONSE_FIELDS[6]);
                final String hexBackgroundColor = reader.readString(RESPONSE_FIELDS[7]);
                // The constructor enforces the non-null __typename for this item.
                return new EnglishItem(typename, title, subtitle, description, image, acceptButtonTitle, declineButtonTitle, hexBackgroundColor);
            }
        }
    }

    /**
     * Image reference inside an English item: a required __typename and an optional url string.
     */
    public static class EnglishImage {
        static final ResponseField[] RESPONSE_FIELDS = {
               ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String url;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public EnglishImage(final String typename,
            final String url) {
            // url may be null; only typename is enforced.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Writes typename, then url, matching RESPONSE_FIELDS indexes 0 and 1.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeString(RESPONSE_FIELDS[1], url);
                }
            };
        }

        /**
         * The label is Image, not the class name.
         */
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Image{" +
                       "__typename=" + typename + ", " +
                       "url=" + url +
                       "}";
            }
            return cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof EnglishImage) {
                EnglishImage that = (EnglishImage) o;
                return this.typename.equals(that.typename)
                       && ((this.url == null)? (that.url == null): this.url.equals(that.url));
            }
            return false;
        }

        /**
         * Two rounds of the multiply-xor scheme. Example with a null url and a typename hash t: h
         * = 1000003 ^ t; then h * 1000003 wraps as an int, and xor 0 leaves it unchanged.
         */
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= ((url == null)? 0: url.hashCode());
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Leaf mapper with no nested mappers. If the reply lacks __typename, the constructor
         * fails.
         */
        public static final class EnglishImageMapper implements ResponseFieldMapper<EnglishImage> {
            public EnglishImage map(final ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                final String url = reader.readString(RESPONSE_FIELDS[1]);
                return new EnglishImage(typename, url);
            }
        }
    }

    /**
     * Swedish counterpart of EnglishNotifications, with the same fields, rules and hash scheme but
     * holding SwedishItem elements. The instanceof checks in equals tell the two types apart, so
     * an English and a Swedish collection never compare equal, even with identical contents.
     */
    public static class SwedishNotifications {
        /**
         * Same layout as the English array: index 0 is the string __typename, and index 1 is the
         * required list of items.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
               ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final java.util.List<SwedishItem> items;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * A null typename or null items is rejected, which lets equals and hashCode skip null
         * checks.
         */
        public SwedishNotifications(final String typename,
            final java.util.List<SwedishItem> items) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        public java.util.List<SwedishItem> getItems() {
            return items;
        }

        /**
         * Writes __typename, then each SwedishItem through its own marshaller. The cast from the
         * raw list holds because items is the list passed to writeList.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeList(RESPONSE_FIELDS[1], items, new ResponseWriter
                           .ListWriter() {
                        public void write(final java.util.List list, final ResponseWriter
                               .ListItemWriter listItemWriter) {
                            for (final SwedishItem item: (java.util.List<SwedishItem>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * The label is NotificationSwedish, the alias used in QUERY_DOCUMENT.
         */
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "NotificationSwedish{" +
                       "__typename=" + typename + ", " +
                       "items=" + items +
                       "}";
            }
            return cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SwedishNotifications) {
                SwedishNotifications that = (SwedishNotifications) o;
                // List equality is ordered and element-wise, and it delegates to
                // SwedishItem.equals.
                return this.typename.equals(that.typename)
                       && this.items.equals(that.items);
            }
            return false;
        }

        /**
         * Cached multiply-xor hash over typename and items; no null guards are needed after the
         * constructor's checks.
         */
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
         * A single SwedishItemMapper serves every element of the list.
         */
        public static final class SwedishNotificationsMapper implements ResponseFieldMapper<SwedishNotifications> {
            final SwedishItem.SwedishItemMapper itemMapper = new SwedishItem.SwedishItemMapper();

            public SwedishNotifications map(final ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Each list element is read as an object and mapped in reply order.
                final java.util.List<SwedishItem> items = reader.readList(RESPONSE_FIELDS[1], new ResponseReader.ListReader<SwedishItem>() {
                    public SwedishItem read(final ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader
                               .ObjectReader<SwedishItem>() {
                            public SwedishItem read(ResponseReader reader) {
                                return itemMapper.map(reader);
                            }
                        });
                    }
                });
                return new SwedishNotifications(typename, items);
            }
        }
    }

    /**
     * Swedish entry with the same eight fields as EnglishItem. Unlike the English class, it also
     * exposes getTypename and getHexBackgroundColor.
     */
    public static class SwedishItem {
        /**
         * Indexes 0 to 7 are shared by marshal and SwedishItemMapper.map, and the order must stay
         * the same in both.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
               ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("acceptButtonTitle", "acceptButtonTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("declineButtonTitle", "declineButtonTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("hexBackgroundColor", "hexBackgroundColor", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String title;

        final String subtitle;

        final String description;

        final SwedishImage image;

        final String acceptButtonTitle;

        final String declineButtonTitle;

        final String hexBackgroundColor;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public SwedishItem(final String typename,
            final String title,
            final String subtitle,
            final String description,
            final SwedishImage image,
            final String acceptButtonTitle,
            final String declineButtonTitle,
            final String hexBackgroundColor) {
            // Only the typename is required; the other seven values may each be null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
            this.image = image;
            this.acceptButtonTitle = acceptButtonTitle;
            this.declineButtonTitle = declineButtonTitle;
            this.hexBackgroundColor = hexBackgroundColor;
        }

        public String getTypename() {
            return typename;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getHexBackgroundColor() {
            return hexBackgroundColor;
        }

        public SwedishImage getImage() {
            return image;
        }

        public String getAcceptButtonTitle() {
            return acceptButtonTitle;
        }

        public String getDeclineButtonTitle() {
            return declineButtonTitle;
        }

        /**
         * Writes all eight fields in array order and skips the image marshaller when image is
         * null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeString(RESPONSE_FIELDS[1], title);
                    writer.writeString(RESPONSE_FIELDS[2], subtitle);
                    writer.writeString(RESPONSE_FIELDS[3], description);
                    writer.writeObject(RESPONSE_FIELDS[4], image != null? image.marshaller(): null);
                    writer.writeString(RESPONSE_FIELDS[5], acceptButtonTitle);
                    writer.writeString(RESPONSE_FIELDS[6], declineButtonTitle);
                    writer.writeString(RESPONSE_FIELDS[7], hexBackgroundColor);
                }
            };
        }

        /**
         * The label is Item1, so log output shows this class under that text rather than under its
         * own name.
         */
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Item1{" +
                       "__typename=" + typename + ", " +
                       "title=" + title + ", " +
                       "subtitle=" + subtitle + ", " +
                       "description=" + description + ", " +
                       "image=" + image + ", " +
                       "acceptButtonTitle=" + acceptButtonTitle + ", " +
                       "declineButtonTitle=" + declineButtonTitle + ", " +
                       "hexBackgroundColor=" + hexBackgroundColor +
                       "}";
            }
            return cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SwedishItem) {
                SwedishItem that = (SwedishItem) o;
                // Compares field by field. typename needs no null guard because it cannot be null,
                // and image is compared through SwedishImage.equals.
                return this.typename.equals(that.typename)
                       && ((this.title == null)? (that.title == null): this.title.equals(that.title))
                       && ((this.subtitle == null)? (that.subtitle == null): this.subtitle.equals(that.subtitle))
                       && ((this.description == null)? (that.description == null): this.description.equals(that.description))
                       && ((this.image == null)? (that.image == null): this.image.equals(that.image))
                       && ((this.acceptButtonTitle == null)? (that.acceptButtonTitle == null): this.acceptButtonTitle.equals(that.acceptButtonTitle))
                       && ((this.declineButtonTitle == null)? (that.declineButtonTitle == null): this.declineButtonTitle.equals(that.declineButtonTitle))
                       && ((this.hexBackgroundColor == null)? (that.hexBackgroundColor == null): this.hexBackgroundColor.equals(that.hexBackgroundColor));
            }
            return false;
        }

        /**
         * Same eight-round scheme as EnglishItem.hashCode. An English item and a Swedish item with
         * equal fields therefore get the same hash, while equals still tells them apart by type.
         */
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= ((title == null)? 0: title.hashCode());
                h *= 1000003;
                h ^= ((subtitle == null)? 0: subtitle.hashCode());
                h *= 1000003;
                h ^= ((description == null)? 0: description.hashCode());
                h *= 1000003;
                h ^= ((image == null)? 0: image.hashCode());
                h *= 1000003;
                h ^= ((acceptButtonTitle == null)? 0: acceptButtonTitle.hashCode());
                h *= 1000003;
                h ^= ((declineButtonTitle == null)? 0: declineButtonTitle.hashCode());
                h *= 1000003;
                h ^= ((hexBackgroundColor == null)? 0: hexBackgroundColor.hashCode());
                cachedHashCode = h;
                // The flag is set after the hash, so a thread that reads true also sees the value.
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads one Swedish item. The image mapper is created once per SwedishItemMapper and
         * reused.
         */
        public static final class SwedishItemMapper implements ResponseFieldMapper<SwedishItem> {
            final SwedishImage.SwedishImageMapper imageMapper = new SwedishImage.SwedishImageMapper();

            public SwedishItem map(final ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                final String title = reader.readString(RESPONSE_FIELDS[1]);
                final String subtitle = reader.readString(RESPONSE_FIELDS[2]);
                final String description = reader.readString(RESPONSE_FIELDS[3]);
                // The nested image object is mapped through a separate reader scope.
                final SwedishImage image = reader.readObject(RESPONSE_FIELDS[4], new ResponseReader
                       .ObjectReader<SwedishImage>() {
                    public SwedishImage read(ResponseReader reader) {
                        return imageMapper.map(reader);
                    }
                });
                final String acceptButtonTitle = reader.readString(RESPONSE_FIELDS[5]);
                final String declineButtonTitle = reader.readString(RESPONSE_FIELDS[6]);
                final String hexBackgroundColor = reader.readString(RESPONSE_FIELDS[7]);
                // The constructor rejects a missing __typename.
                return new SwedishItem(typename, title, subtitle, description, image, acceptButtonTitle, declineButtonTitle, hexBackgroundColor);
            }
        }
    }

    /**
     * Swedish image reference: a required __typename and an optional url.
     */
    public static class SwedishImage {
        static final ResponseField[] RESPONSE_FIELDS = {
               ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
               ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String url;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public SwedishImage(final String typename,
            final String url) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Writes typename and url at indexes 0 and 1.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeString(RESPONSE_FIELDS[1], url);
                }
            };
        }

        /**
         * The label is Image1, not the class name.
         */
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Image1{" +
                       "__typename=" + typename + ", " +
                       "url=" + url +
                       "}";
            }
            return cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SwedishImage) {
                SwedishImage that = (SwedishImage) o;
                return this.typename.equals(that.typename)
                       && ((this.url == null)? (that.url == null): this.url.equals(that.url));
            }
            return false;
        }

        /**
         * Two-round multiply-xor hash with 0 for a null url, cached after the first call.
         */
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= ((url == null)? 0: url.hashCode());
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Leaf mapper: reads the two strings in array order and builds the image.
         */
        public static final class SwedishImageMapper implements ResponseFieldMapper<SwedishImage> {
            public SwedishImage map(final ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                final String url = reader.readString(RESPONSE_FIELDS[1]);
                return new SwedishImage(typename, url);
            }
        }
    }

    /**
     * Carries no settings, and build returns a new query on each call. The constructor is
     * package-private, so code outside the package goes through PushNotificationQuery.builder().
     */
    public static final class Builder {
        Builder() {
        }

        public PushNotificationQuery build() {
            return new PushNotificationQuery();
        }
    }
}
