/*
 * Describes a single GraphQL query with no variables that fetches one login-page content record,
 * selected by a fixed id, for the Apollo client runtime. The query object supplies the minified
 * document, name and identifier, and the request body is built from them. A response is parsed by
 * handing the query to SimpleOperationResponseParser, which calls Data2.DataMapper. That mapper
 * calls CiamLoginPageMapper, which calls RoundImageMapper, so the response becomes an immutable
 * Data2 → CiamLoginPage → RoundImage tree. Each value class also has a marshaller that writes
 * itself back in the same field order. Each class caches its hashCode and toString results.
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

/**
 * Response data and wrapped data are the same type (Data2), so wrapData passes the value through
 * unchanged, and the variables type is the empty Operation.Variables.
 */
public final class CiamLoginContentQuery implements Query<CiamLoginContentQuery.Data2, CiamLoginContentQuery.Data2, Operation.Variables> {

    /**
     * The GraphQL text is minified once, when the class loads. The id literal here must stay
     * identical to the "id" argument in Data2.fields, because the mapper and marshaller go by that
     * field description, not by this text.
     */
    public static final String document = QueryDocumentMinifier.minify("query ciamLoginContent {\n" +
            "  ciamLoginPage(id: \"6NGtvwcI5DWK7U6sJhIbJD\") {\n" +
            "    __typename\n" +
            "    titleText\n" +
            "    goToBankIdButton\n" +
            "    subtitleText\n" +
            "    goToSsnButton\n" +
            "    errorTitleText\n" +
            "    errorSubtitleText\n" +
            "    roundImage {\n" +
            "      __typename\n" +
            "      url\n" +
            "    }\n" +
            "  }\n" +
            "}");

    /**
     * A single shared anonymous instance, so name() returns the same object on every call.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "ciamLoginContent";
        }
    };

    @Override
    public String operationId() {
        return "af371fa2fb08029ff608f8413120a6232618abac85a6cfdccac691524d34ed6b";
    }

    @Override
    public ResponseFieldMapper<Data2> responseFieldMapper() {
        return new Data2.DataMapper();
    }

    @Override
    public String queryDocument() {
        return document;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries1, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries1, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<CiamLoginContentQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<CiamLoginContentQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<CiamLoginContentQuery.Data2> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<CiamLoginContentQuery.Data2> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Always Operation.EMPTY_VARIABLES; it is set once in the constructor and never changes.
     */
    private final Operation.Variables variables;

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public Data2 wrapData(Data2 data) {
        return asData(data);
    }

    public Data2 asData(Data2 data) {
        return data;
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The document declares no variables, so every instance gets the same Operation.EMPTY_VARIABLES value and the
     * builder has nothing to set.
     */
    public CiamLoginContentQuery() {
        this.variables = Operation.EMPTY_VARIABLES;
    }

    public static final class Builder {

        /**
         * The package-private constructor means code outside app.campaign gets a Builder only
         * through builder(). build() always returns a fresh query, because there is nothing to
         * configure.
         */
        Builder() {
        }

        public CiamLoginContentQuery build() {
            return new CiamLoginContentQuery();
        }
    }

    /**
     * Root of the parsed response. It holds the single ciamLoginPage object, which is null when
     * the response carries no such page; equals, hashCode, toString and the marshaller all handle
     * that null.
     */
    public static class Data2 implements Operation.Data {

        /**
         * Describes the one top-level field: an object field marked optional (true), carrying the
         * same fixed id argument as the query document. The mapper reads index 0 and the
         * marshaller writes index 0.
         */
        static final ResponseField[] fields = {ResponseField.forObject("ciamLoginPage", "ciamLoginPage", new UnmodifiableMapBuilder<String, Object>(1)
                .put("id", "6NGtvwcI5DWK7U6sJhIbJD").build(), true, Collections.emptyList())};
        final CiamLoginPage ciamLoginPage;
        /**
         * The caches are transient and volatile, so a thread that sets them is seen by other
         * threads. Because ciamLoginPage is final, two threads racing to fill a cache compute the
         * same value, and either write can win without harm.
         */
        private transient volatile String optString;
        private transient volatile int optInt;
        private transient volatile boolean optBoolean;

        public Data2 (CiamLoginPage ciamLoginPage) {
            this.ciamLoginPage = ciamLoginPage;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof Data2) {
                Data2 that = (Data2) o;
                // Two Data2 values are equal when both pages are null or when the pages are equal
                // by CiamLoginPage.equals.
                return (this.ciamLoginPage == null) ? (that.ciamLoginPage == null) : this.ciamLoginPage.equals(that.ciamLoginPage);
            } else
                return false;
        }

        @Override
        public int hashCode() {
            // optBoolean marks the hash as computed, so a hash that happens to be 0 is still
            // cached. Example: with a null page, h = 1 * 1000003 = 1000003, XOR 0 stays 1000003,
            // and that value is stored in optInt.
            if (!optBoolean) {
                int h = 1;
                h *= 1000003;
                h ^= (ciamLoginPage == null) ? 0 : ciamLoginPage.hashCode();
                optInt = h;
                optBoolean = true;
            }
            return optInt;
        }

        @Override
        public String toString() {
            // Built on first call and then reused; the label printed is "Data", and the page is
            // printed through its own toString.
            if (optString == null) {
                optString = "Data{"
                        + "ciamLoginPage=" + ciamLoginPage
                        + "}";
            }
            return optString;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Writes the page object through the page's own marshaller, or writes null when there
            // is no page, using the same field description the mapper reads.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {

                    writer.writeObject(Data2.fields[0], ciamLoginPage != null ? ciamLoginPage.marshaller() : null);
                }
            };
        }

        public CiamLoginPage getCiamLoginPage() {
            return ciamLoginPage;
        }

        public static final class DataMapper implements ResponseFieldMapper {

            final CiamLoginPage.CiamLoginPageMapper ciamLoginPageMapper = new CiamLoginPage.CiamLoginPageMapper();

            @Override
            public Data2 map(ResponseReader o) {
                // readObject returns Object, hence the cast. The nested reader is given a
                // sub-reader for the ciamLoginPage object, and the page mapper reads that object's
                // fields.
                final CiamLoginPage ciamLoginPage = (CiamLoginPage) o.readObject(fields[0], new ResponseReader.ObjectReader() {
                    @Override
                    public CiamLoginPage read(ResponseReader reader) {
                        return ciamLoginPageMapper.map(reader);
                    }
                });
                return new Data2(ciamLoginPage);
            }
        }

    }

        /**
         * Immutable view of one page record: seven strings and an optional round image. Only
         * __typename is required to be non-null; every other field may be null and is compared
         * null-safely.
         */
        public static class CiamLoginPage {

            /**
             * The order of this array is a contract: mapper, marshaller and constructor all refer
             * to fields by index, 0 to 7. Entry 0 (__typename) is the only one marked non-optional
             * (false), and entry 7 is the nested roundImage object.
             */
            static final ResponseField[] fields = {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forString("titleText", "titleText", null, true, Collections.emptyList()),
                    ResponseField.forString("goToBankIdButton", "goToBankIdButton", null, true, Collections.emptyList()),
                    ResponseField.forString("subtitleText", "subtitleText", null, true, Collections.emptyList()),
                    ResponseField.forString("goToSsnButton", "goToSsnButton", null, true, Collections.emptyList()),
                    ResponseField.forString("errorTitleText", "errorTitleText", null, true, Collections.emptyList()),
                    ResponseField.forString("errorSubtitleText", "errorSubtitleText", null, true, Collections.emptyList()),
                    ResponseField.forObject("roundImage", "roundImage", null, true, Collections.emptyList())};
            final String typename;
            final String titleText;
            final String goToBankIdButton;
            final String subtitleText;
            final String goToSsnButton;
            final String errorTitleText;
            final String errorSubtitleText;
            final RoundImage roundImage;
            private transient volatile String optString;
            private transient volatile int optInt;
            private transient volatile boolean optBoolean;

            public CiamLoginPage(String typename, String titleText, String goToBankIdButton, String subtitleText, String goToSsnButton, String errorTitleText, String errorSubtitleText, RoundImage roundImage) {
                // __typename is the one value passed through Utils.checkNotNull with a null message. equals and
                // hashCode dereference it without a check, so it must be non-null.
                this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
                this.titleText = titleText;
                this.goToBankIdButton = goToBankIdButton;
                this.subtitleText = subtitleText;
                this.goToSsnButton = goToSsnButton;
                this.errorTitleText = errorTitleText;
                this.errorSubtitleText = errorSubtitleText;
                this.roundImage = roundImage;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (o instanceof CiamLoginPage) {
                    CiamLoginPage that = (CiamLoginPage) o;
                    // __typename is compared directly because the constructor guarantees it is
                    // non-null. The other fields are equal when both are null or both are equal
                    // strings or images.
                    return this.typename.equals(that.typename) && ((this.titleText == null) ? (that.titleText == null) : this.titleText.equals(that.titleText))
                            && ((this.goToBankIdButton == null) ? (that.goToBankIdButton == null) : this.goToBankIdButton.equals(that.goToBankIdButton))
                            && ((this.subtitleText == null) ? (that.subtitleText == null) : this.subtitleText.equals(that.subtitleText))
                            && ((this.goToSsnButton == null) ? (that.goToSsnButton == null) : this.goToSsnButton.equals(that.goToSsnButton))
                            && ((this.errorTitleText == null) ? (that.errorTitleText == null) : this.errorTitleText.equals(that.errorTitleText))
                            && ((this.errorSubtitleText == null) ? (that.errorSubtitleText == null) : this.errorSubtitleText.equals(that.errorSubtitleText))
                            && ((this.roundImage == null) ? (that.roundImage == null) : this.roundImage.equals(that.roundImage));
                }
                return false;

            }

            @Override
            public int hashCode() {
                // Starts from 1 and, for each field in declaration order, multiplies by 1000003
                // and XORs in that field's hash, or 0 for null. int overflow simply wraps, so the
                // result depends on both field order and field values.
                if (!optBoolean) {
                    int h = 1;
                    h *= 1000003;
                    h ^= typename.hashCode();
                    h *= 1000003;
                    h ^= (titleText == null) ? 0 : titleText.hashCode();
                    h *= 1000003;
                    h ^= (goToBankIdButton == null) ? 0 : goToBankIdButton.hashCode();
                    h *= 1000003;
                    h ^= (subtitleText == null) ? 0 : subtitleText.hashCode();
                    h *= 1000003;
                    h ^= (goToSsnButton == null) ? 0 : goToSsnButton.hashCode();
                    h *= 1000003;
                    h ^= (errorTitleText == null) ? 0 : errorTitleText.hashCode();
                    h *= 1000003;
                    h ^= (errorSubtitleText == null) ? 0 : errorSubtitleText.hashCode();
                    h *= 1000003;
                    h ^= (roundImage == null) ? 0 : roundImage.hashCode();
                    optInt = h;
                    optBoolean = true;
                }
                return optInt;
            }

            @Override
            public String toString() {
                // The string is built once. Because every field is final, the cached text cannot
                // go stale.
                if (optString == null) {
                    optString = "CiamLoginPage{"
                            + "__typename=" + typename + ", "
                            + "titleText=" + titleText + ", "
                            + "goToBankIdButton=" + goToBankIdButton + ", "
                            + "subtitleText=" + subtitleText + ", "
                            + "goToSsnButton=" + goToSsnButton + ", "
                            + "errorTitleText=" + errorTitleText + ", "
                            + "errorSubtitleText=" + errorSubtitleText + ", "
                            + "roundImage=" + roundImage
                            + "}";
                }
                return optString;
            }

            public String getGoToBankIdButton() {
                return goToBankIdButton;
            }

            public String getGoToSsnButton() {
                return goToSsnButton;
            }

            public ResponseFieldMarshaller marshaller() {
                // Writes in the same order as fields, index by index. A null roundImage is written
                // as a null object rather than skipped.
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeString(fields[0], typename);
                        writer.writeString(fields[1], titleText);
                        writer.writeString(fields[2], goToBankIdButton);
                        writer.writeString(fields[3], subtitleText);
                        writer.writeString(fields[4], goToSsnButton);
                        writer.writeString(fields[5], errorTitleText);
                        writer.writeString(fields[6], errorSubtitleText);
                        writer.writeObject(fields[7], roundImage != null ? roundImage.marshaller() : null);

                    }
                };
            }

            public RoundImage getRoundImage() {
                return roundImage;
            }

            public String getSubtitleText() {
                return subtitleText;
            }

            public String getTitleText() {
                return titleText;
            }

            /**
             * Reads the eight fields in array order and passes them to the constructor in the same
             * order. A null __typename from the response reaches the constructor's check.
             */
            public static final class CiamLoginPageMapper implements ResponseFieldMapper {

                final RoundImage.RoundImageMapper roundImageMapper = new RoundImage.RoundImageMapper();

                @Override
                public CiamLoginPage map(ResponseReader o) {
                    final String typename = o.readString(fields[0]);
                    final String titleText = o.readString(fields[1]);
                    final String goToBankIdButton = o.readString(fields[2]);
                    final String subtitleText = o.readString(fields[3]);
                    final String goToSsnButton = o.readString(fields[4]);
                    final String errorTitleText = o.readString(fields[5]);
                    final String errorSubtitleText = o.readString(fields[6]);
                    // Cast needed for the same reason as in DataMapper; the nested
                    // RoundImageMapper builds the image from the sub-reader.
                    final RoundImage roundImage = (RoundImage) o.readObject(fields[7], new ResponseReader.ObjectReader() {
                        @Override
                        public RoundImage read(ResponseReader reader) {
                            return roundImageMapper.map(reader);
                        }
                    });
                    return new CiamLoginPage(typename,titleText,goToBankIdButton,subtitleText,goToSsnButton,errorTitleText,errorSubtitleText,roundImage);
                }
            }
        }

                /**
                 * Holds the image's required __typename and an optional url. It follows the same
                 * pattern of index-based fields, null-safe equality and cached hash and string as
                 * CiamLoginPage.
                 */
                public static class RoundImage {

                    /**
                     * Index 0 must be __typename and index 1 must be url, matching both
                     * RoundImageMapper and the marshaller.
                     */
                    static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                            ResponseField.forString("url", "url", null, true, Collections.emptyList())};

                    final String typename;
                    final String url;

                    private transient volatile String optString;
                    private transient volatile int optInt;
                    private transient volatile boolean optBoolean;

                    public RoundImage(String typename, String url) {
                        // A null url is allowed here. The __typename check is what lets equals and
                        // hashCode call methods on typename without testing for null.
                        this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
                        this.url = url;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (o == this) return true;
                        if (o instanceof RoundImage) {
                            RoundImage that = (RoundImage) o;
                            return this.typename.equals(that.typename)
                                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
                        }
                        return false;
                    }

                    @Override
                    public int hashCode() {
                        // Example with url null: h = 1 × 1000003 = 1000003; XOR
                        // typename.hashCode() gives t; h = t × 1000003, which wraps on overflow;
                        // XOR 0 leaves it unchanged. That result is cached in optInt, with
                        // optBoolean recording that it exists.
                        if (!optBoolean) {
                            int h = 1;
                            h *= 1000003;
                            h ^= typename.hashCode();
                            h *= 1000003;
                            h ^= (url == null) ? 0 : url.hashCode();
                            optInt = h;
                            optBoolean = true;
                        }
                        return optInt;
                    }

                    @Override
                    public String toString() {
                        // The cached text shows __typename and url. A null url is printed as
                        // "null" by string concatenation.
                        if (optString == null) {
                            optString = "RoundImage{"
                                    + "__typename=" + typename + ", "
                                    + "url=" + url
                                    + "}";
                        }
                        return optString;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public ResponseFieldMarshaller marshaller() {
                        // Writes typename and url in the order of fields, so the output can be
                        // read back by RoundImageMapper.
                        return new ResponseFieldMarshaller() {
                            @Override
                            public void marshal(ResponseWriter writer) {
                                writer.writeString(fields[0], typename);
                                writer.writeString(fields[1], url);

                            }
                        };
                    }

                    public static final class RoundImageMapper implements ResponseFieldMapper {
                        /**
                         * A stateless mapper, so the one instance held by each CiamLoginPageMapper
                         * is reused for every image it reads.
                         */
                        @Override public RoundImage map(ResponseReader o) {
                            final String typename = o.readString(fields[0]);
                            final String url = o.readString(fields[1]);
                            return new RoundImage(typename, url);
                        }
                    }
                }

            }
