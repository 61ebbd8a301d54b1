/*
 * Defines a GraphQL query with no variables that fetches one app configuration object by a fixed
 * id and turns the response into immutable Java objects. AppConfigQuery supplies the query text,
 * name, identifier and request body. Parsing hands the stream and this operation to
 * SimpleOperationResponseParser, which maps the data through responseFieldMapper().
 * AppConfigDataMapper then reads the top-level appConfig object through AppConfigMapper. Each data
 * class keeps a RESPONSE_FIELDS table that its mapper and marshaller index by position, so the
 * query text, the tables, the reads and the writes must list the same fields in the same order.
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

public final class AppConfigQuery implements Query<AppConfigQuery.AppConfigData, AppConfigQuery.AppConfigData, Operation.Variables> {
    /**
     * Computed once when the class loads: the multi-line text goes through QueryDocumentMinifier,
     * and queryDocument() returns the result. The id argument is written into the text, which is
     * why the query has no variables. That id must stay identical to the one in
     * AppConfigData.RESPONSE_FIELDS. The selection holds __typename plus sixteen fields, and each
     * one needs a matching AppConfig.RESPONSE_FIELDS entry, constructor parameter, read in
     * AppConfigMapper and write in marshaller().
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query appConfig {\n"
                    + "  appConfig(id: \"49xjEeloz9sLZO2eASkgmo\") {\n"
                    + "    __typename\n"
                    + "    showMoreCampaignsHeader\n"
                    + "    appShopEnabled\n"
                    + "    ps5Campaign\n"
                    + "    easterEggCampaign\n"
                    + "    unlCampaignEnabled\n"
                    + "    redirectSupportToWeb\n"
                    + "    swishPaymentEnabled\n"
                    + "    blackWeekEnabled\n"
                    + "    askReviewEnabled\n"
                    + "    christmasCampaign\n"
                    + "    pushNotifications\n"
                    + "    showPushDialog\n"
                    + "    appTheming\n"
                    + "    surfTag\n"
                    + "    changMobileTag\n"
                    + "    familyMemberEnabled\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * One shared anonymous instance returned by name(); its value matches the operation name
     * declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "appConfig";
        }
    };

    /**
     * The query declares no variables, so every instance returns this same shared value from variables().
     */
    private final Operation.Variables defaultInput = Operation.EMPTY_VARIABLES;

    /**
     * Takes no arguments because the query has no inputs; every instance carries the same text,
     * name, identifier and variables.
     */
    public AppConfigQuery() {
    }

    /**
     * The Builder has no settable state, and its build() only calls the no-argument constructor,
     * so both ways of creating the query give the same kind of object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns a literal identifier string. It is not computed from QUERY_DOCUMENT, so editing the
     * query text leaves this value unchanged.
     */
    @Override public String operationId() {
        return "a29aa305f7f75c735e744352aef5d8e42bb21e7ecc82b43657506b5b725b7702";
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override public Operation.Variables variables() {
        return defaultInput;
    }

    /**
     * Creates a new AppConfigDataMapper, and with it a new nested AppConfigMapper, on every call,
     * so separate parses share no mapper instance.
     */
    @Override public ResponseFieldMapper<AppConfigData> responseFieldMapper() {
        return new AppConfigData.AppConfigDataMapper();
    }

    /**
     * Delegates to OperationRequestBodyComposer with this operation and forwards both flags and
     * the adapters unchanged; the body is built from this operation's accessors.
     */
    @Override public ByteString composeRequestBody(boolean includeRaw, boolean inlineRoot,
                              ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, includeRaw, inlineRoot, scalarTypeAdapters);
    }

    /**
     * Main parse path that the other three parse overloads end in. It yields a Response whose data
     * is the AppConfigData built by AppConfigDataMapper.
     */
    @Override
    public Response<AppConfigQuery.AppConfigData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Wraps the bytes in a new okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    @Override
    public Response<AppConfigQuery.AppConfigData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT. Every field in this query is a built-in String or Boolean,
     * or the object holding them, so no custom scalar adapter comes into play.
     */
    @Override
    public Response<AppConfigQuery.AppConfigData> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Chains to the ByteString overload with DEFAULT adapters, which wraps the bytes and reaches
     * the BufferedSource overload.
     */
    @Override
    public Response<AppConfigQuery.AppConfigData> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Fixes includeRaw to false and inlineRoot to true, then delegates to the three-argument
     * overload.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    /**
     * Shortest form: uses ScalarTypeAdapters.DEFAULT, then the one-argument overload supplies the
     * flags false and true.
     */
    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Returns the parsed data unchanged, because the query's data type and its wrapped type are
     * both AppConfigData.
     */
    @Override
    public AppConfigData wrapData(AppConfigData data) {
        return passThrough(data);
    }

    public AppConfigData passThrough(AppConfigData data) {
        return data;
    }

    /**
     * The constructor is package-private, so code outside app.campaign gets a Builder only through
     * newBuilder().
     */
    public static final class Builder {
        Builder() {
        }

        public AppConfigQuery build() {
            return new AppConfigQuery();
        }
    }

    /**
     * Root of the parsed data. It holds the single top-level appConfig object, which may be null
     * because the field is declared optional and the constructor accepts null.
     */
    public static class AppConfigData implements Operation.Data {
        /**
         * A single entry, which AppConfigDataMapper reads and marshaller() writes at index 0. The
         * argument map carries the same fixed id as QUERY_DOCUMENT, and the true flag marks the
         * field as optional.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("appConfig", "appConfig",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("id", "49xjEeloz9sLZO2eASkgmo")
                                .build(), true, Collections.emptyList())
        };

        final AppConfig appConfig;

        /**
         * Lazily filled caches. Transient keeps them out of Java serialization, and volatile makes
         * a value written by one thread visible to the others. Every field they derive from is
         * final, so if two threads both compute a value, they get the same result.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * There is no null check, because a null appConfig is a valid state that equals, hashCode,
         * toString and marshaller() all handle.
         */
        public AppConfigData(AppConfig appConfig) {
            this.appConfig = appConfig;
        }

        public AppConfig getAppConfig() {
            return appConfig;
        }

        /**
         * Writes the nested object through the same RESPONSE_FIELDS[0] entry used for reading. A
         * null appConfig is written as a null object instead of being delegated to
         * AppConfig.marshaller().
         */
        @Override public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                            writer.writeObject(RESPONSE_FIELDS[0], appConfig != null ? appConfig.marshaller() : null);
                }
            };
        }

        /**
         * Built on the first call and reused afterwards; for a null appConfig the result is
         * Data{appConfig=null}. With a non-null appConfig, the concatenation calls
         * AppConfig.toString, which fills that object's own cache too.
         */
        @Override public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "appConfig=" + appConfig
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Equal only to another AppConfigData whose appConfig is null on both sides or equal by
         * AppConfig.equals. The cache fields take no part in the comparison.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppConfigData) {
                AppConfigData that = (AppConfigData) o;
                return (this.appConfig == null ? that.appConfig == null : this.appConfig.equals(that.appConfig));
            }
            return false;
        }

        /**
         * Multiply-then-xor scheme with 1000003, as in AppConfig. For a null appConfig: h = 1 *
         * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, which is cached. cachedHashCode is
         * written before the volatile flag, so a thread that sees hashCodeComputed as true also
         * sees the stored hash.
         */
        @Override public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (appConfig == null) ? 0 : appConfig.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Builds an AppConfigData from a response reader. It keeps one nested AppConfigMapper and
         * reuses it on every map call.
         */
        public static final class AppConfigDataMapper implements ResponseFieldMapper {
            final AppConfig.AppConfigMapper appConfigMapper = new AppConfig.AppConfigMapper();

            @Override public AppConfigData map(ResponseReader reader) {
                // readObject finds the appConfig field through its RESPONSE_FIELDS entry and hands
                // a reader for the nested object to the callback. The callback delegates to
                // appConfigMapper, and the result is cast back to AppConfig.
                final AppConfig appConfig = (AppConfig) reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader() {
                    @Override public AppConfig read(ResponseReader reader) {
                        return appConfigMapper.map(reader);
                    }
                });
                return new AppConfigData(appConfig);
            }
        }
    }

    /**
     * One configuration object: a required __typename plus sixteen optional Boolean and String
     * values, all fixed at construction.
     */
    public static class AppConfig {
        /**
         * marshaller() and AppConfigMapper both address entries by index, so this order must match
         * both. Index 0 is __typename. Indices 1 to 12 and 16 are Boolean fields, read with readBoolean and
         * written with writeBoolean. Indices 13 to 15 are String fields, read with readString and written with writeString.
         * Inserting an entry shifts every later index in both places.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("showMoreCampaignsHeader", "showMoreCampaignsHeader", null, true, Collections.emptyList()),
                ResponseField.forBoolean("appShopEnabled", "appShopEnabled", null, true, Collections.emptyList()),
                ResponseField.forBoolean("ps5Campaign", "ps5Campaign", null, true, Collections.emptyList()),
                ResponseField.forBoolean("easterEggCampaign", "easterEggCampaign", null, true, Collections.emptyList()),
                ResponseField.forBoolean("unlCampaignEnabled", "unlCampaignEnabled", null, true, Collections.emptyList()),
                ResponseField.forBoolean("redirectSupportToWeb", "redirectSupportToWeb", null, true, Collections.emptyList()),
                ResponseField.forBoolean("swishPaymentEnabled", "swishPaymentEnabled", null, true, Collections.emptyList()),
                ResponseField.forBoolean("blackWeekEnabled", "blackWeekEnabled", null, true, Collections.emptyList()),
                ResponseField.forBoolean("askReviewEnabled", "askReviewEnabled", null, true, Collections.emptyList()),
                ResponseField.forBoolean("christmasCampaign", "christmasCampaign", null, true, Collections.emptyList()),
                ResponseField.forBoolean("pushNotifications", "pushNotifications", null, true, Collections.emptyList()),
                ResponseField.forBoolean("showPushDialog", "showPushDialog", null, true, Collections.emptyList()),
                ResponseField.forString("appTheming", "appTheming", null, true, Collections.emptyList()),
                ResponseField.forString("surfTag", "surfTag", null, true, Collections.emptyList()),
                ResponseField.forString("changMobileTag", "changMobileTag", null, true, Collections.emptyList()),
                ResponseField.forBoolean("familyMemberEnabled", "familyMemberEnabled", null, true, Collections.emptyList())
        };

        /**
         * The only field the constructor requires to be non-null, which is what lets equals and
         * hashCode call its methods directly.
         */
        final String __typename;
        /**
         * Boxed Booleans keep three states: true, false, and null when the response value is null.
         */
        final Boolean showMoreCampaignsHeader;
        final Boolean appShopEnabled;
        final Boolean ps5Campaign;
        final Boolean easterEggCampaign;
        final Boolean unlCampaignEnabled;
        final Boolean redirectSupportToWeb;
        final Boolean swishPaymentEnabled;
        final Boolean blackWeekEnabled;
        final Boolean askReviewEnabled;
        final Boolean christmasCampaign;
        final Boolean pushNotifications;
        final Boolean showPushDialog;
        /**
         * Text values stored exactly as read, or null when the response gives null.
         */
        final String appTheming;
        final String surfTag;
        final String changMobileTag;
        final Boolean familyMemberEnabled;

        /**
         * Same lazy cache scheme as in AppConfigData; here toString and hashCode cover all
         * seventeen fields.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Parameters run in RESPONSE_FIELDS order, the order in which AppConfigMapper passes them.
         * Most share the types Boolean or String, so two swapped arguments of the same type would
         * still compile but would store the values under the wrong fields.
         */
        public AppConfig(String __typename, Boolean showMoreCampaignsHeader, Boolean appShopEnabled,
                         Boolean ps5Campaign, Boolean easterEggCampaign,
                         Boolean unlCampaignEnabled, Boolean redirectSupportToWeb,
                         Boolean swishPaymentEnabled, Boolean blackWeekEnabled, Boolean askReviewEnabled, Boolean christmasCampaign, Boolean pushNotifications, Boolean showPushDialog, String appTheming, String surfTag, String changMobileTag,
                         Boolean familyMemberEnabled) {
            // Utils.checkNotNull fails with the given message when __typename is null, so such an
            // object is never built.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.showMoreCampaignsHeader = showMoreCampaignsHeader;
            this.appShopEnabled = appShopEnabled;
            this.ps5Campaign = ps5Campaign;
            this.easterEggCampaign = easterEggCampaign;
            this.unlCampaignEnabled = unlCampaignEnabled;
            this.redirectSupportToWeb = redirectSupportToWeb;
            this.swishPaymentEnabled = swishPaymentEnabled;
            this.blackWeekEnabled = blackWeekEnabled;
            this.askReviewEnabled = askReviewEnabled;
            this.christmasCampaign = christmasCampaign;
            this.pushNotifications = pushNotifications;
            this.showPushDialog = showPushDialog;
            this.appTheming = appTheming;
            this.surfTag = surfTag;
            this.changMobileTag = changMobileTag;
            this.familyMemberEnabled = familyMemberEnabled;
        }

        /**
         * Each getter returns the stored value unchanged, including null. Unboxing the result to a
         * primitive boolean throws NullPointerException when it is null, so callers must check
         * first.
         */
        public Boolean getAppShopEnabled() {
            return appShopEnabled;
        }

        public String getAppTheming() {
            return appTheming;
        }

        public Boolean getChristmasCampaign() {
            return christmasCampaign;
        }

        public Boolean getFamilyMemberEnabled() {
            return familyMemberEnabled;
        }

        /**
         * Each call returns a new marshaller that captures this instance; nothing is written until
         * the caller invokes marshal.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    // Writes follow RESPONSE_FIELDS order, using writeString for String entries and writeBoolean for
                    // Boolean entries. Each writer call must stay paired with its entry's type.
                    writer.writeString(RESPONSE_FIELDS[0], __typename);
                    writer.writeBoolean(RESPONSE_FIELDS[1], showMoreCampaignsHeader);
                    writer.writeBoolean(RESPONSE_FIELDS[2], appShopEnabled);
                    writer.writeBoolean(RESPONSE_FIELDS[3], ps5Campaign);
                    writer.writeBoolean(RESPONSE_FIELDS[4], easterEggCampaign);
                    writer.writeBoolean(RESPONSE_FIELDS[5], unlCampaignEnabled);
                    writer.writeBoolean(RESPONSE_FIELDS[6], redirectSupportToWeb);
                    writer.writeBoolean(RESPONSE_FIELDS[7], swishPaymentEnabled);
                    writer.writeBoolean(RESPONSE_FIELDS[8], blackWeekEnabled);
                    writer.writeBoolean(RESPONSE_FIELDS[9], askReviewEnabled);
                    writer.writeBoolean(RESPONSE_FIELDS[10], christmasCampaign);
                    writer.writeBoolean(RESPONSE_FIELDS[11], pushNotifications);
                    writer.writeBoolean(RESPONSE_FIELDS[12], showPushDialog);
                    writer.writeString(RESPONSE_FIELDS[13], appTheming);
                    writer.writeString(RESPONSE_FIELDS[14], surfTag);
                    writer.writeString(RESPONSE_FIELDS[15], changMobileTag);
                    writer.writeBoolean(RESPONSE_FIELDS[16], familyMemberEnabled);
                }
            };
        }

        public Boolean getPs5Campaign() {
            return ps5Campaign;
        }

        public Boolean getPushNotifications() {
            return pushNotifications;
        }

        public Boolean getShowPushDialog() {
            return showPushDialog;
        }

        public String getSurfTag() {
            return surfTag;
        }

        public Boolean getSwishPaymentEnabled() {
            return swishPaymentEnabled;
        }

        /**
         * Built once and reused. Null fields print as the text null, for example
         * familyMemberEnabled=null.
         */
        @Override public String toString() {
            if (cachedToString == null) {
                cachedToString = "AppConfig{"
                        + "__typename=" + __typename + ", "
                        + "showMoreCampaignsHeader=" + showMoreCampaignsHeader + ", "
                        + "appShopEnabled=" + appShopEnabled + ", "
                        + "ps5Campaign=" + ps5Campaign + ", "
                        + "easterEggCampaign=" + easterEggCampaign + ", "
                        + "unlCampaignEnabled=" + unlCampaignEnabled + ", "
                        + "redirectSupportToWeb=" + redirectSupportToWeb + ", "
                        + "swishPaymentEnabled=" + swishPaymentEnabled + ", "
                        + "blackWeekEnabled=" + blackWeekEnabled + ", "
                        + "askReviewEnabled=" + askReviewEnabled + ", "
                        + "christmasCampaign=" + christmasCampaign + ", "
                        + "pushNotifications=" + pushNotifications + ", "
                        + "showPushDialog=" + showPushDialog + ", "
                        + "appTheming=" + appTheming + ", "
                        + "surfTag=" + surfTag + ", "
                        + "changMobileTag=" + changMobileTag + ", "
                        + "familyMemberEnabled=" + familyMemberEnabled
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Compares all seventeen fields and stops at the first one that differs. __typename is
         * compared directly because the constructor guarantees it is non-null. Any other field
         * counts as equal when both sides are null or when equals returns true.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppConfig) {
                AppConfig that = (AppConfig) o;
                return (this.__typename.equals(that.__typename))
                        && (this.showMoreCampaignsHeader == null ? that.showMoreCampaignsHeader == null : this.showMoreCampaignsHeader.equals(that.showMoreCampaignsHeader))
                        && (this.appShopEnabled == null ? that.appShopEnabled == null : this.appShopEnabled.equals(that.appShopEnabled))
                        && (this.ps5Campaign == null ? that.ps5Campaign == null : this.ps5Campaign.equals(that.ps5Campaign))
                        && (this.easterEggCampaign == null ? that.easterEggCampaign == null : this.easterEggCampaign.equals(that.easterEggCampaign))
                        && (this.unlCampaignEnabled == null ? that.unlCampaignEnabled == null : this.unlCampaignEnabled.equals(that.unlCampaignEnabled))
                        && (this.redirectSupportToWeb == null ? that.redirectSupportToWeb == null : this.redirectSupportToWeb.equals(that.redirectSupportToWeb))
                        && (this.swishPaymentEnabled == null ? that.swishPaymentEnabled == null : this.swishPaymentEnabled.equals(that.swishPaymentEnabled))
                        && (this.blackWeekEnabled == null ? that.blackWeekEnabled == null : this.blackWeekEnabled.equals(that.blackWeekEnabled))
                        && (this.askReviewEnabled == null ? that.askReviewEnabled == null : this.askReviewEnabled.equals(that.askReviewEnabled))
                        && (this.christmasCampaign == null ? that.christmasCampaign == null : this.christmasCampaign.equals(that.christmasCampaign))
                        && (this.pushNotifications == null ? that.pushNotifications == null : this.pushNotifications.equals(that.pushNotifications))
                        && (this.showPushDialog == null ? that.showPushDialog == null : this.showPushDialog.equals(that.showPushDialog))
                        && (this.appTheming == null ? that.appTheming == null : this.appTheming.equals(that.appTheming))
                        && (this.surfTag == null ? that.surfTag == null : this.surfTag.equals(that.surfTag))
                        && (this.changMobileTag == null ? that.changMobileTag == null : this.changMobileTag.equals(that.changMobileTag))
                        && (this.familyMemberEnabled == null ? that.familyMemberEnabled == null : this.familyMemberEnabled.equals(that.familyMemberEnabled));
            }
            return false;
        }

        /**
         * Folds the fields in declaration order. Before each field, h is multiplied by 1000003 and
         * then xored with that field's hash, or with 0 for null. Starting from h = 1, the first
         * step gives 1000003 ^ __typename.hashCode(). Later products overflow int and wrap, which
         * still gives the same result every time for the same values.
         */
        @Override public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, and null contributes 0,
                // so all three states of a flag change the hash differently.
                h ^= (showMoreCampaignsHeader == null) ? 0 : showMoreCampaignsHeader.hashCode();
                h *= 1000003;
                h ^= (appShopEnabled == null) ? 0 : appShopEnabled.hashCode();
                h *= 1000003;
                h ^= (ps5Campaign == null) ? 0 : ps5Campaign.hashCode();
                h *= 1000003;
                h ^= (easterEggCampaign == null) ? 0 : easterEggCampaign.hashCode();
                h *= 1000003;
                h ^= (unlCampaignEnabled == null) ? 0 : unlCampaignEnabled.hashCode();
                h *= 1000003;
                h ^= (redirectSupportToWeb == null) ? 0 : redirectSupportToWeb.hashCode();
                h *= 1000003;
                h ^= (swishPaymentEnabled == null) ? 0 : swishPaymentEnabled.hashCode();
                h *= 1000003;
                h ^= (blackWeekEnabled == null) ? 0 : blackWeekEnabled.hashCode();
                h *= 1000003;
                h ^= (askReviewEnabled == null) ? 0 : askReviewEnabled.hashCode();
                h *= 1000003;
                h ^= (christmasCampaign == null) ? 0 : christmasCampaign.hashCode();
                h *= 1000003;
                h ^= (pushNotifications == null) ? 0 : pushNotifications.hashCode();
                h *= 1000003;
                h ^= (showPushDialog == null) ? 0 : showPushDialog.hashCode();
                h *= 1000003;
                h ^= (appTheming == null) ? 0 : appTheming.hashCode();
                h *= 1000003;
                h ^= (surfTag == null) ? 0 : surfTag.hashCode();
                h *= 1000003;
                h ^= (changMobileTag == null) ? 0 : changMobileTag.hashCode();
                h *= 1000003;
                h ^= (familyMemberEnabled == null) ? 0 : familyMemberEnabled.hashCode();
                // Same order as in AppConfigData.hashCode: the value is written first and the flag
                // second.
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads one appConfig object field by field. It holds no state, and AppConfigDataMapper
         * keeps a single instance of it for the nested object.
         */
        public static final class AppConfigMapper implements ResponseFieldMapper {

            @Override public AppConfig map(ResponseReader reader) {
                final String __typename = reader.readString(RESPONSE_FIELDS[0]);
                final Boolean showMoreCampaignsHeader = reader.readBoolean(RESPONSE_FIELDS[1]);
                final Boolean appShopEnabled = reader.readBoolean(RESPONSE_FIELDS[2]);
                final Boolean ps5Campaign = reader.readBoolean(RESPONSE_FIELDS[3]);
                final Boolean easterEggCampaign = reader.readBoolean(RESPONSE_FIELDS[4]);
                final Boolean unlCampaignEnabled = reader.readBoolean(RESPONSE_FIELDS[5]);
                final Boolean redirectSupportToWeb = reader.readBoolean(RESPONSE_FIELDS[6]);
                final Boolean swishPaymentEnabled = reader.readBoolean(RESPONSE_FIELDS[7]);
                final Boolean blackWeekEnabled = reader.readBoolean(RESPONSE_FIELDS[8]);
                final Boolean askReviewEnabled = reader.readBoolean(RESPONSE_FIELDS[9]);
                final Boolean christmasCampaign = reader.readBoolean(RESPONSE_FIELDS[10]);
                final Boolean pushNotifications = reader.readBoolean(RESPONSE_FIELDS[11]);
                final Boolean showPushDialog = reader.readBoolean(RESPONSE_FIELDS[12]);
                final String appTheming = reader.readString(RESPONSE_FIELDS[13]);
                final String surfTag = reader.readString(RESPONSE_FIELDS[14]);
                final String changMobileTag = reader.readString(RESPONSE_FIELDS[15]);
                final Boolean familyMemberEnabled = reader.readBoolean(RESPONSE_FIELDS[16]);
                // Arguments follow the constructor's parameter order. A null __typename from the
                // reader makes the constructor fail here.
                return new AppConfig(__typename, showMoreCampaignsHeader, appShopEnabled, ps5Campaign, easterEggCampaign, unlCampaignEnabled, redirectSupportToWeb, swishPaymentEnabled, blackWeekEnabled, askReviewEnabled, christmasCampaign, pushNotifications, showPushDialog, appTheming, surfTag, changMobileTag, familyMemberEnabled);
            }
        }
    }
}
