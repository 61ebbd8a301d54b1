/*
 * Defines a GraphQL query for the Apollo runtime that reads the same set of text fields and image
 * URLs from referralCollection twice in one request: once with locale "en" under the alias
 * referralEnglish and once with "sv" under referralSwedish. composeRequestBody hands this
 * operation to OperationRequestBodyComposer. parse hands the response to
 * SimpleOperationResponseParser, which starts at DataMapper and descends through ReferralEnglish
 * to Item, or through ReferralSwedish to Item1, and then to their image classes. Each model class
 * has a static RESPONSEFIELDS array that its Mapper reads and its marshaller writes by fixed
 * index. Model instances keep their data in final fields and cache toString and hashCode lazily in
 * volatile fields.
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
 * The data type and the wrapped type are both AppReferralData, so the value the parser maps and
 * the value wrapData returns are the same object. The variables type is the plain
 * Operation.Variables because the document declares no variables. Both locale values are written
 * as literals inside the document text instead.
 */
public final class AppReferralQuery implements Query<AppReferralQuery.AppReferralData, AppReferralQuery.AppReferralData, Operation.Variables> {
    /**
     * Blank final assigned in the static block at the end of the class. That block runs when the
     * class is initialized, so every instance and every call of queryDocument sees one and the
     * same minified String.
     */
    public static final String QUERY_DOCUMENT;
    /**
     * Also assigned in the static block, to an anonymous OperationName whose name() returns the
     * operation name written in the document text.
     */
    public static final OperationName OPERATION_NAME;

    /**
     * Holds the shared Operation.EMPTY_VARIABLES object, which variables() returns. It is the only
     * instance field, and it refers to the same object in every instance, so no two query objects
     * differ in behaviour.
     */
    private final Operation.Variables responseFields = Operation.EMPTY_VARIABLES;

    /**
     * Builder has nothing to configure, so builder().build() yields the same kind of instance as
     * the implicit public no-argument constructor. Each call creates a fresh Builder that is used
     * once and dropped.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Query document sent to the server
    @Override
    public String queryDocument() {
        // Returns the one String built in the static block. Nothing varies it per instance or per
        // call, so the document text can only be changed in that block.
        return QUERY_DOCUMENT;
    }

    // Variables of the operation; this query takes none
    @Override
    public Operation.Variables variables() {
        // Returns the field, so every call on every instance yields the same EMPTY_VARIABLES
        // object rather than a new empty set.
        return responseFields;
    }

    // Request body of the operation
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // The other two composeRequestBody overloads end here and pass their flags through
        // unchanged. The composer receives this operation object itself rather than any
        // preassembled text, so the body is built from what this class reports at the moment of
        // the call.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * All three other parse overloads end in this one. SimpleOperationResponseParser reads the
     * response from the source using this operation and the given adapters. An IOException thrown
     * while reading is not caught here, so it reaches the caller as is.
     */
    @Override
    public Response<AppReferralQuery.AppReferralData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<AppReferralQuery.AppReferralData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a new okio Buffer, which is a BufferedSource, so that the source
        // overload can consume them. Because each call makes its own Buffer, parsing the same
        // ByteString twice reads it from the start both times.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<AppReferralQuery.AppReferralData> parse(BufferedSource source) throws IOException {
        // Supplies ScalarTypeAdapters.DEFAULT and delegates, so parse(source) behaves exactly like
        // parse(source, ScalarTypeAdapters.DEFAULT).
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<AppReferralQuery.AppReferralData> parse(ByteString byteString) throws IOException {
        // Adds DEFAULT adapters. The ByteString overload with adapters then wraps the bytes in a
        // Buffer, and the BufferedSource overload runs the parser, so all four parse overloads
        // meet in one place.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Passes autoPersistQueries as false and withQueryDocument as true. Callers of this
        // overload therefore get a body composed with the document text included and without the
        // persisted-query flag.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Equivalent to composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT), reached by
        // way of the one-argument overload.
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    // Mapper that reads the response data
    @Override
    public ResponseFieldMapper<AppReferralData> responseFieldMapper() {
        // Creates a new DataMapper on each call. Its field initializers create fresh
        // ReferralEnglish and ReferralSwedish mappers, and those create their own nested mappers
        // in turn, so no mapper instance is shared between two calls of this method.
        return new AppReferralData.DataMapper();
    }

    @Override
    public OperationName name() {
        // Returns the single OperationName created in the static block, the same object for every
        // instance and every call.
        return OPERATION_NAME;
    }

    // Operation id
    @Override
    public String operationId() {
        // A fixed literal returned as is. Nothing in this class derives it from QUERY_DOCUMENT, so
        // editing the document text does not change what this method returns.
        return "8078752e71aae711a752c98ffa60fe3ab95263f98379656568aa765b91ada91f";
    }

    @Override
    public AppReferralData wrapData(AppReferralData data) {
        // Because the data type and the wrapped type are the same, wrapping is the identity: it
        // forwards to castData, which returns its argument unchanged, null included.
        return castData(data);
    }

    /**
     * Returns the argument itself, without copying or checking it.
     */
    public AppReferralData castData(AppReferralData data) { return data; }

    /**
     * Has no fields. Its constructor is package-private, so code outside app.campaign can obtain a
     * Builder only through AppReferralQuery.builder().
     */
    public static final class Builder {
        Builder() {
        }

        /**
         * Each call returns a new, independent query object. The only instance field holds the
         * shared EMPTY_VARIABLES, so any two results behave identically in every method.
         */
        public AppReferralQuery build() {
            return new AppReferralQuery();
        }
    }

    /**
     * One element of ReferralSwedish.items. Its fields, array and methods line up one to one with
     * Item, but it is a separate class that uses ReferAFriendImage1 and NoSubscriptionImage1.
     * equals tests instanceof Item1, so an Item1 never equals an Item, even when every value
     * matches.
     */
    public static class Item1 {

        /**
         * Null until toString first runs, and the built text afterwards. The fields it describes
         * never change after construction, so the cached text stays accurate for the life of the
         * object.
         */
        private transient volatile String toStringProperty;

        /**
         * Meaningful only once mutable is true. Before that it holds the default 0, which hashCode
         * never returns without first computing the real value.
         */
        private transient volatile int hashProperty;

        /**
         * Starts false. hashCode sets it to true only after storing the computed hash in
         * hashProperty, so a true value means the cached hash is filled in.
         */
        private transient volatile boolean mutable;

        /**
         * Positions in this array are a contract. The marshaller writes and the Mapper reads by
         * fixed index, 0 to 35. Inserting, removing or reordering an entry shifts every later
         * index and pairs values with the wrong field. Only __typename passes false as the fourth
         * argument; every other entry passes true. Indices 1 and 33 are built with forObject for the two
         * nested images, and the rest with forString.
         */
        final static ResponseField[] RESPONSEFIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("referAFriendImage", "referAFriendImage", null, true, Collections.emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                ResponseField.forString("subTitle", "subTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepOne", "referStepOne", null, true, Collections.emptyList()),
                ResponseField.forString("referStepOneSubtitle", "referStepOneSubtitle", null, true, Collections.emptyList()),
                ResponseField.forString("referCodeTitle", "referCodeTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referShareCodeBtnTitle", "referShareCodeBtnTitle", null, true, Collections.emptyList()),
                ResponseField.forString("approvalText", "approvalText", null, true, Collections.emptyList()),
                ResponseField.forString("whatsNextTitle", "whatsNextTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepTwoTitle", "referStepTwoTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepTwoSubTitle", "referStepTwoSubTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepThreeTitle", "referStepThreeTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepThreeSubTitle", "referStepThreeSubTitle", null, true, Collections.emptyList()),
                ResponseField.forString("whatsNextSubtitle", "whatsNextSubtitle", null, true, Collections.emptyList()),
                ResponseField.forString("confirmedRecruitsTitle", "confirmedRecruitsTitle", null, true, Collections.emptyList()),
                ResponseField.forString("confirmedRecruitsSubtitle", "confirmedRecruitsSubtitle", null, true, Collections.emptyList()),
                ResponseField.forString("recruiter", "recruiter", null, true, Collections.emptyList()),
                ResponseField.forString("recruited", "recruited", null, true, Collections.emptyList()),
                ResponseField.forString("noReferrals", "noReferrals", null, true, Collections.emptyList()),
                ResponseField.forString("cantRefer", "cantRefer", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferSubTitle", "cantReferSubTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferFirstBulletTitle", "cantReferFirstBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferSecondBulletTitle", "cantReferSecondBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferCardTitle", "cantReferCardTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferCardFirstBulletTitle", "cantReferCardFirstBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferCardSeconsBulletTitle", "cantReferCardSeconsBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferCardThirdBulletTitle", "cantReferCardThirdBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referBenefit", "referBenefit", null, true, Collections.emptyList()),
                ResponseField.forString("referMessage", "referMessage", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionTitle", "noSubscriptionTitle", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionSubTitle", "noSubscriptionSubTitle", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionDesc", "noSubscriptionDesc", null, true, Collections.emptyList()),
                ResponseField.forObject("noSubscriptionImage", "noSubscriptionImage", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionButtonText", "noSubscriptionButtonText", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionLinkUrl", "noSubscriptionLinkUrl", null, true, Collections.emptyList())
        };

        /**
         * Never null once constructed, which is why equals, hashCode and toString use it without a
         * null check.
         */
        final String typename;

        /**
         * May be null. In that case the marshaller writes a null object at index 1, and equals and
         * hashCode treat null as a value in its own right.
         */
        final ReferAFriendImage1 referAFriendImage;

        final String title;

        final String subTitle;

        final String referStepOne;

        final String referStepOneSubtitle;

        final String referCodeTitle;

        final String referShareCodeBtnTitle;

        final String approvalText;

        final String whatsNextTitle;

        final String referStepTwoTitle;

        final String referStepTwoSubTitle;

        final String referStepThreeTitle;

        final String referStepThreeSubTitle;

        final String whatsNextSubtitle;

        final String confirmedRecruitsTitle;

        final String confirmedRecruitsSubtitle;

        final String recruiter;

        final String recruited;

        final String noReferrals;

        final String cantRefer;

        final String cantReferSubTitle;

        final String cantReferFirstBulletTitle;

        final String cantReferSecondBulletTitle;

        final String cantReferCardTitle;

        final String cantReferCardFirstBulletTitle;

        final String cantReferCardSeconsBulletTitle;

        final String cantReferCardThirdBulletTitle;

        final String referBenefit;

        final String referMessage;

        final String noSubscriptionTitle;

        final String noSubscriptionSubTitle;

        final String noSubscriptionDesc;

        /**
         * May be null, and it is handled the same way as referAFriendImage, at index 33.
         */
        final NoSubscriptionImage1 noSubscriptionImage;

        final String noSubscriptionButtonText;

        final String noSubscriptionLinkUrl;

        /**
         * Takes 36 parameters in RESPONSEFIELDS index order: 34 are String and 2 are image
         * objects. Mapper.map passes them by position. If two String parameters are swapped here
         * or there, the code still compiles but stores each value under the other field's name.
         */
        public Item1(String __typename, ReferAFriendImage1 referAFriendImage, String title, String subTitle, String referStepOne, String referStepOneSubtitle, String referCodeTitle, String referShareCodeBtnTitle, String approvalText, String whatsNextTitle, String referStepTwoTitle, String referStepTwoSubTitle, String referStepThreeTitle, String referStepThreeSubTitle, String whatsNextSubtitle, String confirmedRecruitsTitle, String confirmedRecruitsSubtitle, String recruiter, String recruited, String noReferrals, String cantRefer, String cantReferSubTitle, String cantReferFirstBulletTitle, String cantReferSecondBulletTitle, String cantReferCardTitle, String cantReferCardFirstBulletTitle, String cantReferCardSeconsBulletTitle, String cantReferCardThirdBulletTitle, String referBenefit, String referMessage, String noSubscriptionTitle, String noSubscriptionSubTitle, String noSubscriptionDesc, NoSubscriptionImage1 noSubscriptionImage, String noSubscriptionButtonText, String noSubscriptionLinkUrl) {
            // typename is the only argument passed to Utils.checkNotNull, with a message naming it as null.
            // Every other field, including both images, is stored as given and may be null.
            // equals, hashCode, toString and the marshaller all allow for that.
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            this.referAFriendImage = referAFriendImage;
            this.title = title;
            this.subTitle = subTitle;
            this.referStepOne = referStepOne;
            this.referStepOneSubtitle = referStepOneSubtitle;
            this.referCodeTitle = referCodeTitle;
            this.referShareCodeBtnTitle = referShareCodeBtnTitle;
            this.approvalText = approvalText;
            this.whatsNextTitle = whatsNextTitle;
            this.referStepTwoTitle = referStepTwoTitle;
            this.referStepTwoSubTitle = referStepTwoSubTitle;
            this.referStepThreeTitle = referStepThreeTitle;
            this.referStepThreeSubTitle = referStepThreeSubTitle;
            this.whatsNextSubtitle = whatsNextSubtitle;
            this.confirmedRecruitsTitle = confirmedRecruitsTitle;
            this.confirmedRecruitsSubtitle = confirmedRecruitsSubtitle;
            this.recruiter = recruiter;
            this.recruited = recruited;
            this.noReferrals = noReferrals;
            this.cantRefer = cantRefer;
            this.cantReferSubTitle = cantReferSubTitle;
            this.cantReferFirstBulletTitle = cantReferFirstBulletTitle;
            this.cantReferSecondBulletTitle = cantReferSecondBulletTitle;
            this.cantReferCardTitle = cantReferCardTitle;
            this.cantReferCardFirstBulletTitle = cantReferCardFirstBulletTitle;
            this.cantReferCardSeconsBulletTitle = cantReferCardSeconsBulletTitle;
            this.cantReferCardThirdBulletTitle = cantReferCardThirdBulletTitle;
            this.referBenefit = referBenefit;
            this.referMessage = referMessage;
            this.noSubscriptionTitle = noSubscriptionTitle;
            this.noSubscriptionSubTitle = noSubscriptionSubTitle;
            this.noSubscriptionDesc = noSubscriptionDesc;
            this.noSubscriptionImage = noSubscriptionImage;
            this.noSubscriptionButtonText = noSubscriptionButtonText;
            this.noSubscriptionLinkUrl = noSubscriptionLinkUrl;
        }

        /**
         * Returns the value the constructor checked, so the result is never null.
         */
        public String getTypename() {
            return this.typename;
        }

        /**
         * May return null, because the constructor stores this argument without a check.
         */
        public ReferAFriendImage1 getReferAFriendImage() {
            return this.referAFriendImage;
        }

        public String getTitle() {
            return this.title;
        }

        public String getSubTitle() {
            return this.subTitle;
        }

        public String getReferStepOne() {
            return this.referStepOne;
        }

        public String getReferStepOneSubtitle() {
            return this.referStepOneSubtitle;
        }

        public String getReferCodeTitle() {
            return this.referCodeTitle;
        }

        public String getReferShareCodeBtnTitle() {
            return this.referShareCodeBtnTitle;
        }

        public String getApprovalText() {
            return this.approvalText;
        }

        public String getWhatsNextTitle() {
            return this.whatsNextTitle;
        }

        public String getReferStepTwoTitle() {
            return this.referStepTwoTitle;
        }

        public String getReferStepTwoSubTitle() {
            return this.referStepTwoSubTitle;
        }

        public String getReferStepThreeTitle() {
            return this.referStepThreeTitle;
        }

        public String getReferStepThreeSubTitle() {
            return this.referStepThreeSubTitle;
        }

        public String getWhatsNextSubtitle() {
            return this.whatsNextSubtitle;
        }

        public String getConfirmedRecruitsTitle() {
            return this.confirmedRecruitsTitle;
        }

        public String getConfirmedRecruitsSubtitle() {
            return this.confirmedRecruitsSubtitle;
        }

        public String getRecruiter() {
            return this.recruiter;
        }

        public String getRecruited() {
            return this.recruited;
        }

        public String getNoReferrals() {
            return this.noReferrals;
        }

        public String getCantRefer() {
            return this.cantRefer;
        }

        public String getCantReferSubTitle() {
            return this.cantReferSubTitle;
        }

        public String getCantReferFirstBulletTitle() {
            return this.cantReferFirstBulletTitle;
        }

        public String getCantReferSecondBulletTitle() {
            return this.cantReferSecondBulletTitle;
        }

        public String getCantReferCardTitle() {
            return this.cantReferCardTitle;
        }

        public String getCantReferCardFirstBulletTitle() {
            return this.cantReferCardFirstBulletTitle;
        }

        public String getCantReferCardSeconsBulletTitle() {
            return this.cantReferCardSeconsBulletTitle;
        }

        public String getCantReferCardThirdBulletTitle() {
            return this.cantReferCardThirdBulletTitle;
        }

        public String getReferBenefit() {
            return this.referBenefit;
        }

        public String getReferMessage() {
            return this.referMessage;
        }

        public String getNoSubscriptionTitle() {
            return this.noSubscriptionTitle;
        }

        public String getNoSubscriptionSubTitle() {
            return this.noSubscriptionSubTitle;
        }

        public String getNoSubscriptionDesc() {
            return this.noSubscriptionDesc;
        }

        /**
         * May return null, for the same reason as getReferAFriendImage.
         */
        public NoSubscriptionImage1 getNoSubscriptionImage() {
            return this.noSubscriptionImage;
        }

        public String getNoSubscriptionButtonText() {
            return this.noSubscriptionButtonText;
        }

        public String getNoSubscriptionLinkUrl() {
            return this.noSubscriptionLinkUrl;
        }

        /**
         * Returns a new writer object on every call. It reads the fields only when marshal() runs, but
         * since they are final, the output is the same whenever it runs.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Starts at index 0 and writes each index in order up to 35, the same order
                    // the Mapper reads and the constructor takes.
                    writer.writeString(RESPONSEFIELDS[0], typename);
                    // A null image is written as a null object. A present image supplies its own
                    // marshaller, which writes its __typename and url inside this field.
                    writer.writeObject(RESPONSEFIELDS[1], referAFriendImage != null ? referAFriendImage.marshaller() : null);
                    writer.writeString(RESPONSEFIELDS[2], title);
                    writer.writeString(RESPONSEFIELDS[3], subTitle);
                    writer.writeString(RESPONSEFIELDS[4], referStepOne);
                    writer.writeString(RESPONSEFIELDS[5], referStepOneSubtitle);
                    writer.writeString(RESPONSEFIELDS[6], referCodeTitle);
                    writer.writeString(RESPONSEFIELDS[7], referShareCodeBtnTitle);
                    writer.writeString(RESPONSEFIELDS[8], approvalText);
                    writer.writeString(RESPONSEFIELDS[9], whatsNextTitle);
                    writer.writeString(RESPONSEFIELDS[10], referStepTwoTitle);
                    writer.writeString(RESPONSEFIELDS[11], referStepTwoSubTitle);
                    writer.writeString(RESPONSEFIELDS[12], referStepThreeTitle);
                    writer.writeString(RESPONSEFIELDS[13], referStepThreeSubTitle);
                    writer.writeString(RESPONSEFIELDS[14], whatsNextSubtitle);
                    writer.writeString(RESPONSEFIELDS[15], confirmedRecruitsTitle);
                    writer.writeString(RESPONSEFIELDS[16], confirmedRecruitsSubtitle);
                    writer.writeString(RESPONSEFIELDS[17], recruiter);
                    writer.writeString(RESPONSEFIELDS[18], recruited);
                    writer.writeString(RESPONSEFIELDS[19], noReferrals);
                    writer.writeString(RESPONSEFIELDS[20], cantRefer);
                    writer.writeString(RESPONSEFIELDS[21], cantReferSubTitle);
                    writer.writeString(RESPONSEFIELDS[22], cantReferFirstBulletTitle);
                    writer.writeString(RESPONSEFIELDS[23], cantReferSecondBulletTitle);
                    writer.writeString(RESPONSEFIELDS[24], cantReferCardTitle);
                    writer.writeString(RESPONSEFIELDS[25], cantReferCardFirstBulletTitle);
                    writer.writeString(RESPONSEFIELDS[26], cantReferCardSeconsBulletTitle);
                    writer.writeString(RESPONSEFIELDS[27], cantReferCardThirdBulletTitle);
                    writer.writeString(RESPONSEFIELDS[28], referBenefit);
                    writer.writeString(RESPONSEFIELDS[29], referMessage);
                    writer.writeString(RESPONSEFIELDS[30], noSubscriptionTitle);
                    writer.writeString(RESPONSEFIELDS[31], noSubscriptionSubTitle);
                    writer.writeString(RESPONSEFIELDS[32], noSubscriptionDesc);
                    // Index 33 holds the second nested object and uses the same null handling as
                    // index 1.
                    writer.writeObject(RESPONSEFIELDS[33], noSubscriptionImage != null ? noSubscriptionImage.marshaller() : null);
                    writer.writeString(RESPONSEFIELDS[34], noSubscriptionButtonText);
                    writer.writeString(RESPONSEFIELDS[35], noSubscriptionLinkUrl);
                }
            };
        }

        public String toString() {
            // Concurrent first calls may each build the string and each write it. The inputs are
            // final, so every build yields equal text, and the cache holds the same content
            // whichever write lands last.
            if (toStringProperty == null) {
                // Nested images are rendered through their own toString. Java string concatenation
                // turns a null reference into "null", so an item whose title is null shows
                // "title=null".
                toStringProperty = "Item1{__typename=" + this.typename + ", referAFriendImage=" + this.referAFriendImage + ", title=" + this.title + ", subTitle=" + this.subTitle + ", referStepOne=" + this.referStepOne + ", referStepOneSubtitle=" + this.referStepOneSubtitle + ", referCodeTitle=" + this.referCodeTitle + ", referShareCodeBtnTitle=" + this.referShareCodeBtnTitle + ", approvalText=" + this.approvalText + ", whatsNextTitle=" + this.whatsNextTitle + ", referStepTwoTitle=" + this.referStepTwoTitle + ", referStepTwoSubTitle=" + this.referStepTwoSubTitle + ", referStepThreeTitle=" + this.referStepThreeTitle + ", referStepThreeSubTitle=" + this.referStepThreeSubTitle + ", whatsNextSubtitle=" + this.whatsNextSubtitle + ", confirmedRecruitsTitle=" + this.confirmedRecruitsTitle + ", confirmedRecruitsSubtitle=" + this.confirmedRecruitsSubtitle + ", recruiter=" + this.recruiter + ", recruited=" + this.recruited + ", noReferrals=" + this.noReferrals + ", cantRefer=" + this.cantRefer + ", cantReferSubTitle=" + this.cantReferSubTitle + ", cantReferFirstBulletTitle=" + this.cantReferFirstBulletTitle + ", cantReferSecondBulletTitle=" + this.cantReferSecondBulletTitle + ", cantReferCardTitle=" + this.cantReferCardTitle + ", cantReferCardFirstBulletTitle=" + this.cantReferCardFirstBulletTitle + ", cantReferCardSeconsBulletTitle=" + this.cantReferCardSeconsBulletTitle + ", cantReferCardThirdBulletTitle=" + this.cantReferCardThirdBulletTitle + ", referBenefit=" + this.referBenefit + ", referMessage=" + this.referMessage + ", noSubscriptionTitle=" + this.noSubscriptionTitle + ", noSubscriptionSubTitle=" + this.noSubscriptionSubTitle + ", noSubscriptionDesc=" + this.noSubscriptionDesc + ", noSubscriptionImage=" + this.noSubscriptionImage + ", noSubscriptionButtonText=" + this.noSubscriptionButtonText + ", noSubscriptionLinkUrl=" + this.noSubscriptionLinkUrl + "}";
            }
            return this.toStringProperty;
        }

        public boolean equals(Object o) {
            // Identity short-circuit: comparing an object with itself skips all 36 field
            // comparisons.
            if (o == this) {
                return true;
            }
            // instanceof is false for null and for an Item, so both fall through to return false.
            // An instance of a subclass of Item1 would pass, because the class is not final.
            if (o instanceof Item1) {
                AppReferralQuery.Item1 that = (AppReferralQuery.Item1) o;
                // typename is compared directly because it is never null. Every other field uses a
                // null-aware test in which null equals only null. The && chain stops at the first
                // mismatch. Nested images compare through ReferAFriendImage1.equals and
                // NoSubscriptionImage1.equals, which look at their typename and url.
                return this.typename.equals(that.typename) && (this.referAFriendImage == null ? that.referAFriendImage == null : this.referAFriendImage.equals(that.referAFriendImage)) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.subTitle == null ? that.subTitle == null : this.subTitle.equals(that.subTitle)) && (this.referStepOne == null ? that.referStepOne == null : this.referStepOne.equals(that.referStepOne)) && (this.referStepOneSubtitle == null ? that.referStepOneSubtitle == null : this.referStepOneSubtitle.equals(that.referStepOneSubtitle)) && (this.referCodeTitle == null ? that.referCodeTitle == null : this.referCodeTitle.equals(that.referCodeTitle)) && (this.referShareCodeBtnTitle == null ? that.referShareCodeBtnTitle == null : this.referShareCodeBtnTitle.equals(that.referShareCodeBtnTitle)) && (this.approvalText == null ? that.approvalText == null : this.approvalText.equals(that.approvalText)) && (this.whatsNextTitle == null ? that.whatsNextTitle == null : this.whatsNextTitle.equals(that.whatsNextTitle)) && (this.referStepTwoTitle == null ? that.referStepTwoTitle == null : this.referStepTwoTitle.equals(that.referStepTwoTitle)) && (this.referStepTwoSubTitle == null ? that.referStepTwoSubTitle == null : this.referStepTwoSubTitle.equals(that.referStepTwoSubTitle)) && (this.referStepThreeTitle == null ? that.referStepThreeTitle == null : this.referStepThreeTitle.equals(that.referStepThreeTitle)) && (this.referStepThreeSubTitle == null ? that.referStepThreeSubTitle == null : this.referStepThreeSubTitle.equals(that.referStepThreeSubTitle)) && (this.whatsNextSubtitle == null ? that.whatsNextSubtitle == null : this.whatsNextSubtitle.equals(that.whatsNextSubtitle)) && (this.confirmedRecruitsTitle == null ? that.confirmedRecruitsTitle == null : this.confirmedRecruitsTitle.equals(that.confirmedRecruitsTitle)) && (this.confirmedRecruitsSubtitle == null ? that.confirmedRecruitsSubtitle == null : this.confirmedRecruitsSubtitle.equals(that.confirmedRecruitsSubtitle)) && (this.recruiter == null ? that.recruiter == null : this.recruiter.equals(that.recruiter)) && (this.recruited == null ? that.recruited == null : this.recruited.equals(that.recruited)) && (this.noReferrals == null ? that.noReferrals == null : this.noReferrals.equals(that.noReferrals)) && (this.cantRefer == null ? that.cantRefer == null : this.cantRefer.equals(that.cantRefer)) && (this.cantReferSubTitle == null ? that.cantReferSubTitle == null : this.cantReferSubTitle.equals(that.cantReferSubTitle)) && (this.cantReferFirstBulletTitle == null ? that.cantReferFirstBulletTitle == null : this.cantReferFirstBulletTitle.equals(that.cantReferFirstBulletTitle)) && (this.cantReferSecondBulletTitle == null ? that.cantReferSecondBulletTitle == null : this.cantReferSecondBulletTitle.equals(that.cantReferSecondBulletTitle)) && (this.cantReferCardTitle == null ? that.cantReferCardTitle == null : this.cantReferCardTitle.equals(that.cantReferCardTitle)) && (this.cantReferCardFirstBulletTitle == null ? that.cantReferCardFirstBulletTitle == null : this.cantReferCardFirstBulletTitle.equals(that.cantReferCardFirstBulletTitle)) && (this.cantReferCardSeconsBulletTitle == null ? that.cantReferCardSeconsBulletTitle == null : this.cantReferCardSeconsBulletTitle.equals(that.cantReferCardSeconsBulletTitle)) && (this.cantReferCardThirdBulletTitle == null ? that.cantReferCardThirdBulletTitle == null : this.cantReferCardThirdBulletTitle.equals(that.cantReferCardThirdBulletTitle)) && (this.referBenefit == null ? that.referBenefit == null : this.referBenefit.equals(that.referBenefit)) && (this.referMessage == null ? that.referMessage == null : this.referMessage.equals(that.referMessage)) && (this.noSubscriptionTitle == null ? that.noSubscriptionTitle == null : this.noSubscriptionTitle.equals(that.noSubscriptionTitle)) && (this.noSubscriptionSubTitle == null ? that.noSubscriptionSubTitle == null : this.noSubscriptionSubTitle.equals(that.noSubscriptionSubTitle)) && (this.noSubscriptionDesc == null ? that.noSubscriptionDesc == null : this.noSubscriptionDesc.equals(that.noSubscriptionDesc)) && (this.noSubscriptionImage == null ? that.noSubscriptionImage == null : this.noSubscriptionImage.equals(that.noSubscriptionImage)) && (this.noSubscriptionButtonText == null ? that.noSubscriptionButtonText == null : this.noSubscriptionButtonText.equals(that.noSubscriptionButtonText)) && (this.noSubscriptionLinkUrl == null ? that.noSubscriptionLinkUrl == null : this.noSubscriptionLinkUrl.equals(that.noSubscriptionLinkUrl));
            }
            return false;
        }

        public int hashCode() {
            // Computes the hash once per instance. Later calls skip the block and return the
            // cached value.
            if (!this.mutable) {
                int h = 1;
                // Each line multiplies the running value by 1000003 and XORs in one field's hash.
                // The result therefore depends on field order, and it wraps in int arithmetic.
                // typename is hashed without a null guard; it is the one field the constructor
                // passes to Utils.checkNotNull.
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ (this.referAFriendImage == null ? 0 : this.referAFriendImage.hashCode());
                // Null and the empty string contribute the same 0 at their step, because
                // "".hashCode() is 0. An item whose title is null and one whose title is "" can
                // therefore share a hash, and equals still tells them apart.
                h = h * 1000003 ^ (this.title == null ? 0 : this.title.hashCode());
                h = h * 1000003 ^ (this.subTitle == null ? 0 : this.subTitle.hashCode());
                h = h * 1000003 ^ (this.referStepOne == null ? 0 : this.referStepOne.hashCode());
                h = h * 1000003 ^ (this.referStepOneSubtitle == null ? 0 : this.referStepOneSubtitle.hashCode());
                h = h * 1000003 ^ (this.referCodeTitle == null ? 0 : this.referCodeTitle.hashCode());
                h = h * 1000003 ^ (this.referShareCodeBtnTitle == null ? 0 : this.referShareCodeBtnTitle.hashCode());
                h = h * 1000003 ^ (this.approvalText == null ? 0 : this.approvalText.hashCode());
                h = h * 1000003 ^ (this.whatsNextTitle == null ? 0 : this.whatsNextTitle.hashCode());
                h = h * 1000003 ^ (this.referStepTwoTitle == null ? 0 : this.referStepTwoTitle.hashCode());
                h = h * 1000003 ^ (this.referStepTwoSubTitle == null ? 0 : this.referStepTwoSubTitle.hashCode());
                h = h * 1000003 ^ (this.referStepThreeTitle == null ? 0 : this.referStepThreeTitle.hashCode());
                h = h * 1000003 ^ (this.referStepThreeSubTitle == null ? 0 : this.referStepThreeSubTitle.hashCode());
                h = h * 1000003 ^ (this.whatsNextSubtitle == null ? 0 : this.whatsNextSubtitle.hashCode());
                h = h * 1000003 ^ (this.confirmedRecruitsTitle == null ? 0 : this.confirmedRecruitsTitle.hashCode());
                h = h * 1000003 ^ (this.confirmedRecruitsSubtitle == null ? 0 : this.confirmedRecruitsSubtitle.hashCode());
                h = h * 1000003 ^ (this.recruiter == null ? 0 : this.recruiter.hashCode());
                h = h * 1000003 ^ (this.recruited == null ? 0 : this.recruited.hashCode());
                h = h * 1000003 ^ (this.noReferrals == null ? 0 : this.noReferrals.hashCode());
                h = h * 1000003 ^ (this.cantRefer == null ? 0 : this.cantRefer.hashCode());
                h = h * 1000003 ^ (this.cantReferSubTitle == null ? 0 : this.cantReferSubTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferFirstBulletTitle == null ? 0 : this.cantReferFirstBulletTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferSecondBulletTitle == null ? 0 : this.cantReferSecondBulletTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferCardTitle == null ? 0 : this.cantReferCardTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferCardFirstBulletTitle == null ? 0 : this.cantReferCardFirstBulletTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferCardSeconsBulletTitle == null ? 0 : this.cantReferCardSeconsBulletTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferCardThirdBulletTitle == null ? 0 : this.cantReferCardThirdBulletTitle.hashCode());
                h = h * 1000003 ^ (this.referBenefit == null ? 0 : this.referBenefit.hashCode());
                h = h * 1000003 ^ (this.referMessage == null ? 0 : this.referMessage.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionTitle == null ? 0 : this.noSubscriptionTitle.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionSubTitle == null ? 0 : this.noSubscriptionSubTitle.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionDesc == null ? 0 : this.noSubscriptionDesc.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionImage == null ? 0 : this.noSubscriptionImage.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionButtonText == null ? 0 : this.noSubscriptionButtonText.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionLinkUrl == null ? 0 : this.noSubscriptionLinkUrl.hashCode());
                // hashProperty is written before mutable. Both fields are volatile, so a thread
                // that reads mutable as true also sees this hash. If the two writes were reversed,
                // such a thread could return the stale 0.
                this.hashProperty = h;
                this.mutable = true;
            }
            // Returns either a freshly computed value or a cached one. Both are the same number,
            // because the fields that feed the hash are final.
            return this.hashProperty;
        }

        /**
         * Builds Item1 objects from a ResponseReader. The two nested image mappers are created
         * once with this Mapper and reused for every map call. This matters because
         * ReferralSwedish.Mapper keeps a single Item1.Mapper for all list elements.
         */
        public static final class Mapper implements ResponseFieldMapper {

            /**
             * Its map method keeps no state between calls, so reusing it for every element gives
             * the same results as creating a new one each time.
             */
            final ReferAFriendImage1.Mapper referAFriendImageFieldMapper = new ReferAFriendImage1.Mapper();

            final NoSubscriptionImage1.Mapper noSubscriptionImageFieldMapper = new NoSubscriptionImage1.Mapper();

            public Mapper() {
            }

            /**
             * If readString returns null for __typename, the constructor call at the end rejects
             * it, and the whole item fails to map instead of being built without a type name.
             */
            @Override
            public AppReferralQuery.Item1 map(ResponseReader reader) {
                // Fields are read in RESPONSEFIELDS index order, and the constructor call below
                // takes them in that same order. The two image fields go through reader.readObject with a
                // callback that delegates to the nested mapper held in this Mapper.
                final String typename = reader.readString(RESPONSEFIELDS[0]);
                // readObject is given a callback rather than a value. The reader invokes it with a
                // reader for the nested object, and the callback forwards to the
                // ReferAFriendImage1 mapper held in this Mapper.
                final ReferAFriendImage1 referAFriendImage = reader.readObject(RESPONSEFIELDS[1], new ResponseReader.ObjectReader<ReferAFriendImage1>() {
                    @Override
                    public ReferAFriendImage1 read(ResponseReader reader) {
                        return referAFriendImageFieldMapper.map(reader);
                    }
                });
                final String title = reader.readString(RESPONSEFIELDS[2]);
                final String subTitle = reader.readString(RESPONSEFIELDS[3]);
                final String referStepOne = reader.readString(RESPONSEFIELDS[4]);
                final String referStepOneSubtitle = reader.readString(RESPONSEFIELDS[5]);
                final String referCodeTitle = reader.readString(RESPONSEFIELDS[6]);
                final String referShareCodeBtnTitle = reader.readString(RESPONSEFIELDS[7]);
                final String approvalText = reader.readString(RESPONSEFIELDS[8]);
                final String whatsNextTitle = reader.readString(RESPONSEFIELDS[9]);
                final String referStepTwoTitle = reader.readString(RESPONSEFIELDS[10]);
                final String referStepTwoSubTitle = reader.readString(RESPONSEFIELDS[11]);
                final String referStepThreeTitle = reader.readString(RESPONSEFIELDS[12]);
                final String referStepThreeSubTitle = reader.readString(RESPONSEFIELDS[13]);
                final String whatsNextSubtitle = reader.readString(RESPONSEFIELDS[14]);
                final String confirmedRecruitsTitle = reader.readString(RESPONSEFIELDS[15]);
                final String confirmedRecruitsSubtitle = reader.readString(RESPONSEFIELDS[16]);
                final String recruiter = reader.readString(RESPONSEFIELDS[17]);
                final String recruited = reader.readString(RESPONSEFIELDS[18]);
                final String noReferrals = reader.readString(RESPONSEFIELDS[19]);
                final String cantRefer = reader.readString(RESPONSEFIELDS[20]);
                final String cantReferSubTitle = reader.readString(RESPONSEFIELDS[21]);
                final String cantReferFirstBulletTitle = reader.readString(RESPONSEFIELDS[22]);
                final String cantReferSecondBulletTitle = reader.readString(RESPONSEFIELDS[23]);
                final String cantReferCardTitle = reader.readString(RESPONSEFIELDS[24]);
                final String cantReferCardFirstBulletTitle = reader.readString(RESPONSEFIELDS[25]);
                final String cantReferCardSeconsBulletTitle = reader.readString(RESPONSEFIELDS[26]);
                final String cantReferCardThirdBulletTitle = reader.readString(RESPONSEFIELDS[27]);
                final String referBenefit = reader.readString(RESPONSEFIELDS[28]);
                final String referMessage = reader.readString(RESPONSEFIELDS[29]);
                final String noSubscriptionTitle = reader.readString(RESPONSEFIELDS[30]);
                final String noSubscriptionSubTitle = reader.readString(RESPONSEFIELDS[31]);
                final String noSubscriptionDesc = reader.readString(RESPONSEFIELDS[32]);

                // The second nested object sits at index 33, between noSubscriptionDesc at 32 and
                // noSubscriptionButtonText at 34, matching its place in the document text.
                final NoSubscriptionImage1 noSubscriptionImage = reader.readObject(RESPONSEFIELDS[33], new ResponseReader.ObjectReader<NoSubscriptionImage1>() {
                    @Override
                    public NoSubscriptionImage1 read(ResponseReader reader) {
                        return noSubscriptionImageFieldMapper.map(reader);
                    }
                });
                final String noSubscriptionButtonText = reader.readString(RESPONSEFIELDS[34]);
                final String noSubscriptionLinkUrl = reader.readString(RESPONSEFIELDS[35]);
                // The arguments appear in array index order, 0 to 35, which is also the order of
                // the constructor's parameters.
                return new AppReferralQuery.Item1(typename, referAFriendImage, title, subTitle, referStepOne, referStepOneSubtitle, referCodeTitle, referShareCodeBtnTitle, approvalText, whatsNextTitle, referStepTwoTitle, referStepTwoSubTitle, referStepThreeTitle, referStepThreeSubTitle, whatsNextSubtitle, confirmedRecruitsTitle, confirmedRecruitsSubtitle, recruiter, recruited, noReferrals, cantRefer, cantReferSubTitle, cantReferFirstBulletTitle, cantReferSecondBulletTitle, cantReferCardTitle, cantReferCardFirstBulletTitle, cantReferCardSeconsBulletTitle, cantReferCardThirdBulletTitle, referBenefit, referMessage, noSubscriptionTitle, noSubscriptionSubTitle, noSubscriptionDesc, noSubscriptionImage, noSubscriptionButtonText, noSubscriptionLinkUrl);
            }
        }

    }

    /**
     * Image object nested inside Item1, holding __typename and url. It mirrors ReferAFriendImage
     * field for field, but equals tests instanceof ReferAFriendImage1, so an instance never equals
     * a ReferAFriendImage that has the same values.
     */
    public static class ReferAFriendImage1 {

        private transient volatile String toStringProperty;

        private transient volatile int hashProperty;

        private transient volatile boolean mutable;

        /**
         * Index 0 is __typename, passed with optional false, and index 1 is url, passed with
         * optional true. The marshaller and the Mapper both address these two entries by position.
         */
        final static ResponseField[] RESPONSEFIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList())
        };

        /**
         * Never null after construction, so equals and hashCode use it without a guard.
         */
        final String typename;

        /**
         * May be null. Equals, hashCode and toString each allow for that.
         */
        final String url;

        /**
         * Only typename goes through Utils.checkNotNull; url is stored as given and may be null.
         */
        public ReferAFriendImage1(String __typename, String url) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
        }

        /**
         * Returns url as stored, possibly null. The class offers no getter for typename.
         */
        public String getUrl() {
            return this.url;
        }

        /**
         * Returns a new marshaller on each call. It writes typename and then url at indices 0 and
         * 1, reading the final fields when marshal runs.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSEFIELDS[0], typename);
                    writer.writeString(RESPONSEFIELDS[1], url);
                }
            };
        }

        public String toString() {
            // Built once and then cached. A null url prints as "url=null".
            if (toStringProperty == null) {
                toStringProperty = "ReferAFriendImage1{__typename=" + this.typename + ", url=" + this.url + "}";
            }
            return this.toStringProperty;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppReferralQuery.ReferAFriendImage1) {
                AppReferralQuery.ReferAFriendImage1 that = (AppReferralQuery.ReferAFriendImage1) o;
                // Two images with the same typename and both urls null are equal, because the url
                // test counts two nulls as a match. A null url never equals a non-null one.
                return this.typename.equals(that.typename) && (this.url == null ? that.url == null : this.url.equals(that.url));
            }
            return false;
        }

        /**
         * Uses the same scheme as Item1, over two fields. Example: typename "A" has hashCode 65,
         * and 1 * 1000003 ^ 65 is 999938. With url null, the next step is 999938 * 1000003 ^ 0,
         * which is 999940999814 and wraps in int arithmetic to -786380154, the value that gets
         * cached.
         */
        public int hashCode() {
            if (!this.mutable) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ (this.url == null ? 0 : this.url.hashCode());
                // Written before the flag, so any thread that sees mutable as true also sees this
                // value.
                this.hashProperty = h;
                this.mutable = true;
            }
            return this.hashProperty;
        }

        /**
         * Stateless mapper. Item1.Mapper holds one instance and calls it for every Item1 it maps.
         */
        public static final class Mapper implements ResponseFieldMapper {
            public Mapper() {
            }

            @Override
            public AppReferralQuery.ReferAFriendImage1 map(ResponseReader reader) {
                // If __typename comes back null, the constructor rejects it and this image cannot
                // be built.
                final String typename = reader.readString(RESPONSEFIELDS[0]);
                final String url = reader.readString(RESPONSEFIELDS[1]);
                return new AppReferralQuery.ReferAFriendImage1(typename, url);
            }
        }

    }

    /**
     * Image object nested inside Item1 under noSubscriptionImage. It has the same two fields and
     * the same behaviour as ReferAFriendImage1, but it is a separate class, so the two never
     * compare equal, even with identical values.
     */
    public static class NoSubscriptionImage1 {

        private transient volatile String toStringProperty;

        private transient volatile int hashProperty;

        private transient volatile boolean mutable;

        /**
         * Same two-entry layout as ReferAFriendImage1's array: __typename is required at index 0
         * and url is optional at index 1.
         */
        final static ResponseField[] RESPONSEFIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList())
        };

        final String typename;

        final String url;

        /**
         * Only typename goes through Utils.checkNotNull; url may be null.
         */
        public NoSubscriptionImage1(String __typename, String url) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
        }

        /**
         * Returns url as stored, which may be null.
         */
        public String getUrl() {
            return this.url;
        }

        /**
         * Writes typename at index 0 and then url at index 1. A new marshaller is returned on
         * every call.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSEFIELDS[0], typename);
                    writer.writeString(RESPONSEFIELDS[1], url);
                }
            };
        }

        /**
         * Cached after the first call. The prefix names this class, so the text differs from that
         * of a ReferAFriendImage1 holding the same values.
         */
        public String toString() {
            if (toStringProperty == null) {
                toStringProperty = "NoSubscriptionImage1{__typename=" + this.typename + ", url=" + this.url + "}";
            }
            return this.toStringProperty;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppReferralQuery.NoSubscriptionImage1) {
                AppReferralQuery.NoSubscriptionImage1 that = (AppReferralQuery.NoSubscriptionImage1) o;
                // typename is compared directly, because the constructor guarantees it is
                // non-null. url uses the null-aware form.
                return this.typename.equals(that.typename) && (this.url == null ? that.url == null : this.url.equals(that.url));
            }
            return false;
        }

        /**
         * Computed once. The formula is the same as ReferAFriendImage1's, so one instance of each
         * with equal values yields the same hash, even though equals between them is false.
         */
        public int hashCode() {
            if (!this.mutable) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ (this.url == null ? 0 : this.url.hashCode());
                this.hashProperty = h;
                // The flag is set last, so a true flag always follows a stored hash.
                this.mutable = true;
            }
            return this.hashProperty;
        }

        /**
         * Stateless. Item1.Mapper keeps one instance and reuses it.
         */
        public static final class Mapper implements ResponseFieldMapper {
            public Mapper() {
            }

            @Override
            public AppReferralQuery.NoSubscriptionImage1 map(ResponseReader reader) {
                // Reads index 0 and then index 1, the same order the marshaller writes them.
                final String typename = reader.readString(RESPONSEFIELDS[0]);
                final String url = reader.readString(RESPONSEFIELDS[1]);
                return new AppReferralQuery.NoSubscriptionImage1(typename, url);
            }
        }

    }

    /**
     * Wrapper for the "sv" result, holding the required __typename and the required list of Item1
     * elements.
     */
    public static class ReferralSwedish {

        private transient volatile String toStringProperty;

        private transient volatile int hashProperty;

        private transient volatile boolean mutable;

        /**
         * Both entries pass false as the fourth argument, and both fields go through Utils.checkNotNull in the
         * constructor. items is declared with forList, the list form, rather than forString or forObject.
         */
        final static ResponseField[] RESPONSEFIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("items", "items", null, false, Collections.emptyList())
        };

        final String typename;

        /**
         * Never null after construction, though it may be empty. getItems returns this same
         * reference.
         */
        final List<Item1> items;

        /**
         * typename and items both go through Utils.checkNotNull. Nothing here checks the list's size or the
         * contents of its elements.
         */
        public ReferralSwedish(String __typename, List<Item1> items) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            // A null list is rejected here with the message "items == null". An empty list passes.
            this.items = Utils.checkNotNull(items, "items == null");
        }

        /**
         * Returns the field itself. This method neither copies nor wraps it.
         */
        public List<Item1> getItems() {
            return this.items;
        }

        /**
         * Returns a new marshaller on each call. It writes __typename first, then the list through
         * a ListWriter, which the writer calls with the list to emit.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSEFIELDS[0], typename);
                    writer.writeList(RESPONSEFIELDS[1], items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Walks the list in order and writes each element as a nested object
                            // through that element's own marshaller. Each element is cast and then
                            // called, so every element must be a non-null Item1.
                            for (Object item : items) {
                                listItemWriter.writeObject(((AppReferralQuery.Item1) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            if (toStringProperty == null) {
                // The list's toString calls each Item1.toString, and each Item1 caches its own
                // text.
                toStringProperty = "ReferralSwedish{__typename=" + this.typename + ", items=" + this.items + "}";
            }
            return this.toStringProperty;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppReferralQuery.ReferralSwedish) {
                AppReferralQuery.ReferralSwedish that = (AppReferralQuery.ReferralSwedish) o;
                // List.equals requires the same size and pairwise-equal elements in the same
                // order, so [a, b] and [b, a] differ. Elements are compared with Item1.equals.
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            }
            return false;
        }

        public int hashCode() {
            if (!this.mutable) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                // List.hashCode starts at 1 and folds in 31 * h + element hash for each element in
                // order, so an empty list hashes to 1. For an empty items list, this step is
                // therefore the previous value times 1000003, XOR 1.
                h = h * 1000003 ^ this.items.hashCode();
                this.hashProperty = h;
                this.mutable = true;
            }
            return this.hashProperty;
        }

        /**
         * Builds ReferralSwedish from the reader. Its one Item1.Mapper, created along with this
         * Mapper, maps every element of the list.
         */
        public static final class Mapper implements ResponseFieldMapper {

            final Item1.Mapper item1FieldMapper = new Item1.Mapper();

            public Mapper() {
            }

            @Override
            public AppReferralQuery.ReferralSwedish map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSEFIELDS[0]);
                // readList calls this ListReader for the list's elements. Each call reads one
                // element as an object and maps it through item1FieldMapper.
                final List<Item1> items = reader.readList(RESPONSEFIELDS[1], new ResponseReader.ListReader<Item1>() {
                    @Override
                    public Item1 read(ResponseReader.ListItemReader reader) {
                        return (Item1) reader.readObject(new ResponseReader.ObjectReader<Item1>() {
                            @Override
                            public Item1 read(ResponseReader reader) {
                                return item1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                // If readList returns null, the constructor rejects it, so a null items value
                // fails the mapping instead of producing an empty list.
                return new AppReferralQuery.ReferralSwedish(typename, items);
            }
        }

    }

    /**
     * Root of the response data. Both fields are optional, so either locale block may be null
     * while the other is present. Operation.Data requires the marshaller below.
     */
    public static class AppReferralData implements Operation.Data {

        private transient volatile String toStringProperty;

        private transient volatile int hashProperty;

        private transient volatile boolean mutable;

        /**
         * Both entries query the same field, referralCollection, and differ in their response name
         * and their locale argument map. The response name is the key under which each result
         * arrives, and it matches the aliases in the document. Index 0 carries "en" and index 1
         * carries "sv", and both are marked optional.
         */
        final static ResponseField[] RESPONSEFIELDS = {
                ResponseField.forObject("referralEnglish", "referralCollection", new UnmodifiableMapBuilder<String, Object>(1).put("locale", "en").build(), true, Collections.emptyList()),
                ResponseField.forObject("referralSwedish", "referralCollection", new UnmodifiableMapBuilder<String, Object>(1).put("locale", "sv").build(), true, Collections.emptyList())
        };

        /**
         * May be null. Equals, hashCode and the marshaller all check for it.
         */
        final ReferralEnglish referralEnglish;

        final ReferralSwedish referralSwedish;

        /**
         * Unlike the nested classes, this constructor checks neither argument, which matches the
         * optional flags in RESPONSEFIELDS.
         */
        public AppReferralData(ReferralEnglish referralEnglish, ReferralSwedish referralSwedish) {
            this.referralEnglish = referralEnglish;
            this.referralSwedish = referralSwedish;
        }

        public ReferralEnglish getReferralEnglish() {
            return this.referralEnglish;
        }

        public ReferralSwedish getReferralSwedish() {
            return this.referralSwedish;
        }

        // Marshaller for the response data
        @Override
        public ResponseFieldMarshaller marshaller() {
            // Writes index 0 and then index 1. A null locale block is written as a null object.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(RESPONSEFIELDS[0], referralEnglish != null ? referralEnglish.marshaller() : null);
                    writer.writeObject(RESPONSEFIELDS[1], referralSwedish != null ? referralSwedish.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (toStringProperty == null) {
                // The prefix is "Data", not the class name. Each nested block renders through its
                // own toString.
                toStringProperty = "Data{referralEnglish=" + this.referralEnglish + ", referralSwedish=" + this.referralSwedish + "}";
            }
            return this.toStringProperty;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppReferralQuery.AppReferralData) {
                AppReferralQuery.AppReferralData that = (AppReferralQuery.AppReferralData) o;
                // Both fields use the null-aware comparison. This level has no typename, because
                // the document selects no __typename at its root.
                return (this.referralEnglish == null ? that.referralEnglish == null : this.referralEnglish.equals(that.referralEnglish)) && (this.referralSwedish == null ? that.referralSwedish == null : this.referralSwedish.equals(that.referralSwedish));
            }
            return false;
        }

        public int hashCode() {
            if (!this.mutable) {
                int h = 1;
                // No __typename term starts the chain here. With both fields null, the hash is (1
                // * 1000003 ^ 0) * 1000003 ^ 0, which is 1000006000009 and wraps in int arithmetic
                // to -721379959.
                h = h * 1000003 ^ (this.referralEnglish == null ? 0 : this.referralEnglish.hashCode());
                h = h * 1000003 ^ (this.referralSwedish == null ? 0 : this.referralSwedish.hashCode());
                this.hashProperty = h;
                this.mutable = true;
            }
            return this.hashProperty;
        }

        /**
         * This is the mapper that responseFieldMapper returns, and map reads the English block
         * first, then the Swedish one.
         */
        public static final class DataMapper implements ResponseFieldMapper {

            /**
             * Created with each DataMapper and reused for every map call on it. The same holds for
             * the Swedish mapper on the next field.
             */
            final ReferralEnglish.Mapper referralEnglishFieldMapper = new ReferralEnglish.Mapper();

            final ReferralSwedish.Mapper referralSwedishFieldMapper = new ReferralSwedish.Mapper();

            public DataMapper() {
            }

            @Override
            public AppReferralData map(ResponseReader reader) {
                // Index 0 is the "en" entry. Its callback forwards to the ReferralEnglish mapper,
                // which then reads __typename and the items list.
                final ReferralEnglish referralEnglish = reader.readObject(RESPONSEFIELDS[0], new ResponseReader.ObjectReader<ReferralEnglish>() {
                    @Override
                    public ReferralEnglish read(ResponseReader reader) {
                        return referralEnglishFieldMapper.map(reader);
                    }
                });
                // Index 1 is the "sv" entry, read the same way through the ReferralSwedish mapper.
                final ReferralSwedish referralSwedish = reader.readObject(RESPONSEFIELDS[1], new ResponseReader.ObjectReader<ReferralSwedish>() {
                    @Override
                    public ReferralSwedish read(ResponseReader reader) {
                        return referralSwedishFieldMapper.map(reader);
                    }
                });
                // Both values pass into the constructor unchecked, so a null from either read
                // becomes a null field rather than an error.
                return new AppReferralQuery.AppReferralData(referralEnglish, referralSwedish);
            }
        }

    }

    /**
     * One element of ReferralEnglish.items. It has the same 36 fields as Item1, but is paired with
     * ReferAFriendImage and NoSubscriptionImage rather than ReferAFriendImage1 and
     * NoSubscriptionImage1.
     */
    public static class Item {

        private transient volatile String toStringProperty;

        private transient volatile int hashProperty;

        private transient volatile boolean mutable;

        /**
         * Entry for entry the same as Item1's array, and bound by the same fixed-index rule
         * between this array, the marshaller and the Mapper below.
         */
        final static ResponseField[] RESPONSEFIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("referAFriendImage", "referAFriendImage", null, true, Collections.emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                ResponseField.forString("subTitle", "subTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepOne", "referStepOne", null, true, Collections.emptyList()),
                ResponseField.forString("referStepOneSubtitle", "referStepOneSubtitle", null, true, Collections.emptyList()),
                ResponseField.forString("referCodeTitle", "referCodeTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referShareCodeBtnTitle", "referShareCodeBtnTitle", null, true, Collections.emptyList()),
                ResponseField.forString("approvalText", "approvalText", null, true, Collections.emptyList()),
                ResponseField.forString("whatsNextTitle", "whatsNextTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepTwoTitle", "referStepTwoTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepTwoSubTitle", "referStepTwoSubTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepThreeTitle", "referStepThreeTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referStepThreeSubTitle", "referStepThreeSubTitle", null, true, Collections.emptyList()),
                ResponseField.forString("whatsNextSubtitle", "whatsNextSubtitle", null, true, Collections.emptyList()),
                ResponseField.forString("confirmedRecruitsTitle", "confirmedRecruitsTitle", null, true, Collections.emptyList()),
                ResponseField.forString("confirmedRecruitsSubtitle", "confirmedRecruitsSubtitle", null, true, Collections.emptyList()),
                ResponseField.forString("recruiter", "recruiter", null, true, Collections.emptyList()),
                ResponseField.forString("recruited", "recruited", null, true, Collections.emptyList()),
                ResponseField.forString("noReferrals", "noReferrals", null, true, Collections.emptyList()),
                ResponseField.forString("cantRefer", "cantRefer", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferSubTitle", "cantReferSubTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferFirstBulletTitle", "cantReferFirstBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferSecondBulletTitle", "cantReferSecondBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferCardTitle", "cantReferCardTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferCardFirstBulletTitle", "cantReferCardFirstBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferCardSeconsBulletTitle", "cantReferCardSeconsBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("cantReferCardThirdBulletTitle", "cantReferCardThirdBulletTitle", null, true, Collections.emptyList()),
                ResponseField.forString("referBenefit", "referBenefit", null, true, Collections.emptyList()),
                ResponseField.forString("referMessage", "referMessage", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionTitle", "noSubscriptionTitle", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionSubTitle", "noSubscriptionSubTitle", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionDesc", "noSubscriptionDesc", null, true, Collections.emptyList()),
                ResponseField.forObject("noSubscriptionImage", "noSubscriptionImage", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionButtonText", "noSubscriptionButtonText", null, true, Collections.emptyList()),
                ResponseField.forString("noSubscriptionLinkUrl", "noSubscriptionLinkUrl", null, true, Collections.emptyList())
        };

        /**
         * Never null once constructed, so it is used without null checks.
         */
        final String typename;

        /**
         * May be null. When it is, a null object is written at index 1.
         */
        final ReferAFriendImage referAFriendImage;

        final String title;

        final String subTitle;

        final String referStepOne;

        final String referStepOneSubtitle;

        final String referCodeTitle;

        final String referShareCodeBtnTitle;

        final String approvalText;

        final String whatsNextTitle;

        final String referStepTwoTitle;

        final String referStepTwoSubTitle;

        final String referStepThreeTitle;

        final String referStepThreeSubTitle;

        final String whatsNextSubtitle;

        final String confirmedRecruitsTitle;

        final String confirmedRecruitsSubtitle;

        final String recruiter;

        final String recruited;

        final String noReferrals;

        final String cantRefer;

        final String cantReferSubTitle;

        final String cantReferFirstBulletTitle;

        final String cantReferSecondBulletTitle;

        final String cantReferCardTitle;

        final String cantReferCardFirstBulletTitle;

        final String cantReferCardSeconsBulletTitle;

        final String cantReferCardThirdBulletTitle;

        final String referBenefit;

        final String referMessage;

        final String noSubscriptionTitle;

        final String noSubscriptionSubTitle;

        final String noSubscriptionDesc;

        /**
         * May be null. It is written as a null object at index 33 in that case.
         */
        final NoSubscriptionImage noSubscriptionImage;

        final String noSubscriptionButtonText;

        final String noSubscriptionLinkUrl;

        /**
         * Parameters follow RESPONSEFIELDS index order: 34 are String and 2 are images. Mapper.map
         * supplies them by position, so the two lists must keep the same order.
         */
        public Item(String __typename, ReferAFriendImage referAFriendImage, String title, String subTitle, String referStepOne, String referStepOneSubtitle, String referCodeTitle, String referShareCodeBtnTitle, String approvalText, String whatsNextTitle, String referStepTwoTitle, String referStepTwoSubTitle, String referStepThreeTitle, String referStepThreeSubTitle, String whatsNextSubtitle, String confirmedRecruitsTitle, String confirmedRecruitsSubtitle, String recruiter, String recruited, String noReferrals, String cantRefer, String cantReferSubTitle, String cantReferFirstBulletTitle, String cantReferSecondBulletTitle, String cantReferCardTitle, String cantReferCardFirstBulletTitle, String cantReferCardSeconsBulletTitle, String cantReferCardThirdBulletTitle, String referBenefit, String referMessage, String noSubscriptionTitle, String noSubscriptionSubTitle, String noSubscriptionDesc, NoSubscriptionImage noSubscriptionImage, String noSubscriptionButtonText, String noSubscriptionLinkUrl) {
            // typename is the only value passed to Utils.checkNotNull. All other fields may be null, and every
            // method below guards them.
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            this.referAFriendImage = referAFriendImage;
            this.title = title;
            this.subTitle = subTitle;
            this.referStepOne = referStepOne;
            this.referStepOneSubtitle = referStepOneSubtitle;
            this.referCodeTitle = referCodeTitle;
            this.referShareCodeBtnTitle = referShareCodeBtnTitle;
            this.approvalText = approvalText;
            this.whatsNextTitle = whatsNextTitle;
            this.referStepTwoTitle = referStepTwoTitle;
            this.referStepTwoSubTitle = referStepTwoSubTitle;
            this.referStepThreeTitle = referStepThreeTitle;
            this.referStepThreeSubTitle = referStepThreeSubTitle;
            this.whatsNextSubtitle = whatsNextSubtitle;
            this.confirmedRecruitsTitle = confirmedRecruitsTitle;
            this.confirmedRecruitsSubtitle = confirmedRecruitsSubtitle;
            this.recruiter = recruiter;
            this.recruited = recruited;
            this.noReferrals = noReferrals;
            this.cantRefer = cantRefer;
            this.cantReferSubTitle = cantReferSubTitle;
            this.cantReferFirstBulletTitle = cantReferFirstBulletTitle;
            this.cantReferSecondBulletTitle = cantReferSecondBulletTitle;
            this.cantReferCardTitle = cantReferCardTitle;
            this.cantReferCardFirstBulletTitle = cantReferCardFirstBulletTitle;
            this.cantReferCardSeconsBulletTitle = cantReferCardSeconsBulletTitle;
            this.cantReferCardThirdBulletTitle = cantReferCardThirdBulletTitle;
            this.referBenefit = referBenefit;
            this.referMessage = referMessage;
            this.noSubscriptionTitle = noSubscriptionTitle;
            this.noSubscriptionSubTitle = noSubscriptionSubTitle;
            this.noSubscriptionDesc = noSubscriptionDesc;
            this.noSubscriptionImage = noSubscriptionImage;
            this.noSubscriptionButtonText = noSubscriptionButtonText;
            this.noSubscriptionLinkUrl = noSubscriptionLinkUrl;
        }

        /**
         * Every getter in this class may return null, since the constructor checks only typename.
         */
        public ReferAFriendImage getReferAFriendImage() {
            return this.referAFriendImage;
        }

        public String getTitle() {
            return this.title;
        }

        public String getSubTitle() {
            return this.subTitle;
        }

        public String getReferStepOne() {
            return this.referStepOne;
        }

        public String getReferStepOneSubtitle() {
            return this.referStepOneSubtitle;
        }

        public String getReferCodeTitle() {
            return this.referCodeTitle;
        }

        public String getReferShareCodeBtnTitle() {
            return this.referShareCodeBtnTitle;
        }

        public String getApprovalText() {
            return this.approvalText;
        }

        public String getWhatsNextTitle() {
            return this.whatsNextTitle;
        }

        public String getReferStepTwoTitle() {
            return this.referStepTwoTitle;
        }

        public String getReferStepTwoSubTitle() {
            return this.referStepTwoSubTitle;
        }

        public String getReferStepThreeTitle() {
            return this.referStepThreeTitle;
        }

        public String getReferStepThreeSubTitle() {
            return this.referStepThreeSubTitle;
        }

        public String getWhatsNextSubtitle() {
            return this.whatsNextSubtitle;
        }

        public String getConfirmedRecruitsTitle() {
            return this.confirmedRecruitsTitle;
        }

        public String getConfirmedRecruitsSubtitle() {
            return this.confirmedRecruitsSubtitle;
        }

        public String getNoReferrals() {
            return this.noReferrals;
        }

        public String getCantRefer() {
            return this.cantRefer;
        }

        public String getCantReferSubTitle() {
            return this.cantReferSubTitle;
        }

        public String getCantReferFirstBulletTitle() {
            return this.cantReferFirstBulletTitle;
        }

        public String getCantReferSecondBulletTitle() {
            return this.cantReferSecondBulletTitle;
        }

        public String getCantReferCardTitle() {
            return this.cantReferCardTitle;
        }

        public String getCantReferCardFirstBulletTitle() {
            return this.cantReferCardFirstBulletTitle;
        }

        public String getCantReferCardSeconsBulletTitle() {
            return this.cantReferCardSeconsBulletTitle;
        }

        public String getCantReferCardThirdBulletTitle() {
            return this.cantReferCardThirdBulletTitle;
        }

        public String getReferBenefit() {
            return this.referBenefit;
        }

        public String getReferMessage() {
            return this.referMessage;
        }

        public String getNoSubscriptionTitle() {
            return this.noSubscriptionTitle;
        }

        public String getNoSubscriptionSubTitle() {
            return this.noSubscriptionSubTitle;
        }

        public String getNoSubscriptionDesc() {
            return this.noSubscriptionDesc;
        }

        public NoSubscriptionImage getNoSubscriptionImage() {
            return this.noSubscriptionImage;
        }

        public String getNoSubscriptionButtonText() {
            return this.noSubscriptionButtonText;
        }

        public String getNoSubscriptionLinkUrl() {
            return this.noSubscriptionLinkUrl;
        }

        /**
         * Returns a new marshaller on each call. It writes all 36 entries in index order and hands
         * each image to its own marshaller, or writes null when the image is absent.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSEFIELDS[0], typename);
                    // Uses the same null handling as Item1: a null object is written when no image
                    // is held.
                    writer.writeObject(RESPONSEFIELDS[1], referAFriendImage != null ? referAFriendImage.marshaller() : null);
                    writer.writeString(RESPONSEFIELDS[2], title);
                    writer.writeString(RESPONSEFIELDS[3], subTitle);
                    writer.writeString(RESPONSEFIELDS[4], referStepOne);
                    writer.writeString(RESPONSEFIELDS[5], referStepOneSubtitle);
                    writer.writeString(RESPONSEFIELDS[6], referCodeTitle);
                    writer.writeString(RESPONSEFIELDS[7], referShareCodeBtnTitle);
                    writer.writeString(RESPONSEFIELDS[8], approvalText);
                    writer.writeString(RESPONSEFIELDS[9], whatsNextTitle);
                    writer.writeString(RESPONSEFIELDS[10], referStepTwoTitle);
                    writer.writeString(RESPONSEFIELDS[11], referStepTwoSubTitle);
                    writer.writeString(RESPONSEFIELDS[12], referStepThreeTitle);
                    writer.writeString(RESPONSEFIELDS[13], referStepThreeSubTitle);
                    writer.writeString(RESPONSEFIELDS[14], whatsNextSubtitle);
                    writer.writeString(RESPONSEFIELDS[15], confirmedRecruitsTitle);
                    writer.writeString(RESPONSEFIELDS[16], confirmedRecruitsSubtitle);
                    writer.writeString(RESPONSEFIELDS[17], recruiter);
                    writer.writeString(RESPONSEFIELDS[18], recruited);
                    writer.writeString(RESPONSEFIELDS[19], noReferrals);
                    writer.writeString(RESPONSEFIELDS[20], cantRefer);
                    writer.writeString(RESPONSEFIELDS[21], cantReferSubTitle);
                    writer.writeString(RESPONSEFIELDS[22], cantReferFirstBulletTitle);
                    writer.writeString(RESPONSEFIELDS[23], cantReferSecondBulletTitle);
                    writer.writeString(RESPONSEFIELDS[24], cantReferCardTitle);
                    writer.writeString(RESPONSEFIELDS[25], cantReferCardFirstBulletTitle);
                    writer.writeString(RESPONSEFIELDS[26], cantReferCardSeconsBulletTitle);
                    writer.writeString(RESPONSEFIELDS[27], cantReferCardThirdBulletTitle);
                    writer.writeString(RESPONSEFIELDS[28], referBenefit);
                    writer.writeString(RESPONSEFIELDS[29], referMessage);
                    writer.writeString(RESPONSEFIELDS[30], noSubscriptionTitle);
                    writer.writeString(RESPONSEFIELDS[31], noSubscriptionSubTitle);
                    writer.writeString(RESPONSEFIELDS[32], noSubscriptionDesc);
                    writer.writeObject(RESPONSEFIELDS[33], noSubscriptionImage != null ? noSubscriptionImage.marshaller() : null);
                    writer.writeString(RESPONSEFIELDS[34], noSubscriptionButtonText);
                    writer.writeString(RESPONSEFIELDS[35], noSubscriptionLinkUrl);
                }
            };
        }

        public String toString() {
            if (toStringProperty == null) {
                // Cached on the first call. The text starts with "Item{", so it can be told apart
                // from an Item1 holding the same values.
                toStringProperty = "Item{__typename=" + this.typename + ", referAFriendImage=" + this.referAFriendImage + ", title=" + this.title + ", subTitle=" + this.subTitle + ", referStepOne=" + this.referStepOne + ", referStepOneSubtitle=" + this.referStepOneSubtitle + ", referCodeTitle=" + this.referCodeTitle + ", referShareCodeBtnTitle=" + this.referShareCodeBtnTitle + ", approvalText=" + this.approvalText + ", whatsNextTitle=" + this.whatsNextTitle + ", referStepTwoTitle=" + this.referStepTwoTitle + ", referStepTwoSubTitle=" + this.referStepTwoSubTitle + ", referStepThreeTitle=" + this.referStepThreeTitle + ", referStepThreeSubTitle=" + this.referStepThreeSubTitle + ", whatsNextSubtitle=" + this.whatsNextSubtitle + ", confirmedRecruitsTitle=" + this.confirmedRecruitsTitle + ", confirmedRecruitsSubtitle=" + this.confirmedRecruitsSubtitle + ", recruiter=" + this.recruiter + ", recruited=" + this.recruited + ", noReferrals=" + this.noReferrals + ", cantRefer=" + this.cantRefer + ", cantReferSubTitle=" + this.cantReferSubTitle + ", cantReferFirstBulletTitle=" + this.cantReferFirstBulletTitle + ", cantReferSecondBulletTitle=" + this.cantReferSecondBulletTitle + ", cantReferCardTitle=" + this.cantReferCardTitle + ", cantReferCardFirstBulletTitle=" + this.cantReferCardFirstBulletTitle + ", cantReferCardSeconsBulletTitle=" + this.cantReferCardSeconsBulletTitle + ", cantReferCardThirdBulletTitle=" + this.cantReferCardThirdBulletTitle + ", referBenefit=" + this.referBenefit + ", referMessage=" + this.referMessage + ", noSubscriptionTitle=" + this.noSubscriptionTitle + ", noSubscriptionSubTitle=" + this.noSubscriptionSubTitle + ", noSubscriptionDesc=" + this.noSubscriptionDesc + ", noSubscriptionImage=" + this.noSubscriptionImage + ", noSubscriptionButtonText=" + this.noSubscriptionButtonText + ", noSubscriptionLinkUrl=" + this.noSubscriptionLinkUrl + "}";
            }
            return this.toStringProperty;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // An Item1, a null or any other type fails this test. Only Item instances, or
            // subclasses of Item, are compared field by field.
            if (o instanceof AppReferralQuery.Item) {
                AppReferralQuery.Item that = (AppReferralQuery.Item) o;
                // typename is compared directly and every other field with the null-aware test,
                // stopping at the first difference. Images compare through
                // ReferAFriendImage.equals and NoSubscriptionImage.equals.
                return this.typename.equals(that.typename) && (this.referAFriendImage == null ? that.referAFriendImage == null : this.referAFriendImage.equals(that.referAFriendImage)) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.subTitle == null ? that.subTitle == null : this.subTitle.equals(that.subTitle)) && (this.referStepOne == null ? that.referStepOne == null : this.referStepOne.equals(that.referStepOne)) && (this.referStepOneSubtitle == null ? that.referStepOneSubtitle == null : this.referStepOneSubtitle.equals(that.referStepOneSubtitle)) && (this.referCodeTitle == null ? that.referCodeTitle == null : this.referCodeTitle.equals(that.referCodeTitle)) && (this.referShareCodeBtnTitle == null ? that.referShareCodeBtnTitle == null : this.referShareCodeBtnTitle.equals(that.referShareCodeBtnTitle)) && (this.approvalText == null ? that.approvalText == null : this.approvalText.equals(that.approvalText)) && (this.whatsNextTitle == null ? that.whatsNextTitle == null : this.whatsNextTitle.equals(that.whatsNextTitle)) && (this.referStepTwoTitle == null ? that.referStepTwoTitle == null : this.referStepTwoTitle.equals(that.referStepTwoTitle)) && (this.referStepTwoSubTitle == null ? that.referStepTwoSubTitle == null : this.referStepTwoSubTitle.equals(that.referStepTwoSubTitle)) && (this.referStepThreeTitle == null ? that.referStepThreeTitle == null : this.referStepThreeTitle.equals(that.referStepThreeTitle)) && (this.referStepThreeSubTitle == null ? that.referStepThreeSubTitle == null : this.referStepThreeSubTitle.equals(that.referStepThreeSubTitle)) && (this.whatsNextSubtitle == null ? that.whatsNextSubtitle == null : this.whatsNextSubtitle.equals(that.whatsNextSubtitle)) && (this.confirmedRecruitsTitle == null ? that.confirmedRecruitsTitle == null : this.confirmedRecruitsTitle.equals(that.confirmedRecruitsTitle)) && (this.confirmedRecruitsSubtitle == null ? that.confirmedRecruitsSubtitle == null : this.confirmedRecruitsSubtitle.equals(that.confirmedRecruitsSubtitle)) && (this.recruiter == null ? that.recruiter == null : this.recruiter.equals(that.recruiter)) && (this.recruited == null ? that.recruited == null : this.recruited.equals(that.recruited)) && (this.noReferrals == null ? that.noReferrals == null : this.noReferrals.equals(that.noReferrals)) && (this.cantRefer == null ? that.cantRefer == null : this.cantRefer.equals(that.cantRefer)) && (this.cantReferSubTitle == null ? that.cantReferSubTitle == null : this.cantReferSubTitle.equals(that.cantReferSubTitle)) && (this.cantReferFirstBulletTitle == null ? that.cantReferFirstBulletTitle == null : this.cantReferFirstBulletTitle.equals(that.cantReferFirstBulletTitle)) && (this.cantReferSecondBulletTitle == null ? that.cantReferSecondBulletTitle == null : this.cantReferSecondBulletTitle.equals(that.cantReferSecondBulletTitle)) && (this.cantReferCardTitle == null ? that.cantReferCardTitle == null : this.cantReferCardTitle.equals(that.cantReferCardTitle)) && (this.cantReferCardFirstBulletTitle == null ? that.cantReferCardFirstBulletTitle == null : this.cantReferCardFirstBulletTitle.equals(that.cantReferCardFirstBulletTitle)) && (this.cantReferCardSeconsBulletTitle == null ? that.cantReferCardSeconsBulletTitle == null : this.cantReferCardSeconsBulletTitle.equals(that.cantReferCardSeconsBulletTitle)) && (this.cantReferCardThirdBulletTitle == null ? that.cantReferCardThirdBulletTitle == null : this.cantReferCardThirdBulletTitle.equals(that.cantReferCardThirdBulletTitle)) && (this.referBenefit == null ? that.referBenefit == null : this.referBenefit.equals(that.referBenefit)) && (this.referMessage == null ? that.referMessage == null : this.referMessage.equals(that.referMessage)) && (this.noSubscriptionTitle == null ? that.noSubscriptionTitle == null : this.noSubscriptionTitle.equals(that.noSubscriptionTitle)) && (this.noSubscriptionSubTitle == null ? that.noSubscriptionSubTitle == null : this.noSubscriptionSubTitle.equals(that.noSubscriptionSubTitle)) && (this.noSubscriptionDesc == null ? that.noSubscriptionDesc == null : this.noSubscriptionDesc.equals(that.noSubscriptionDesc)) && (this.noSubscriptionImage == null ? that.noSubscriptionImage == null : this.noSubscriptionImage.equals(that.noSubscriptionImage)) && (this.noSubscriptionButtonText == null ? that.noSubscriptionButtonText == null : this.noSubscriptionButtonText.equals(that.noSubscriptionButtonText)) && (this.noSubscriptionLinkUrl == null ? that.noSubscriptionLinkUrl == null : this.noSubscriptionLinkUrl.equals(that.noSubscriptionLinkUrl));
            }
            return false;
        }

        public int hashCode() {
            if (!this.mutable) {
                int h = 1;
                // Uses the same multiply-by-1000003 and XOR chain as Item1, over the same fields
                // in the same order. An Item and an Item1 whose values and image hashes match
                // therefore hash alike, while never being equal.
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ (this.referAFriendImage == null ? 0 : this.referAFriendImage.hashCode());
                h = h * 1000003 ^ (this.title == null ? 0 : this.title.hashCode());
                h = h * 1000003 ^ (this.subTitle == null ? 0 : this.subTitle.hashCode());
                h = h * 1000003 ^ (this.referStepOne == null ? 0 : this.referStepOne.hashCode());
                h = h * 1000003 ^ (this.referStepOneSubtitle == null ? 0 : this.referStepOneSubtitle.hashCode());
                h = h * 1000003 ^ (this.referCodeTitle == null ? 0 : this.referCodeTitle.hashCode());
                h = h * 1000003 ^ (this.referShareCodeBtnTitle == null ? 0 : this.referShareCodeBtnTitle.hashCode());
                h = h * 1000003 ^ (this.approvalText == null ? 0 : this.approvalText.hashCode());
                h = h * 1000003 ^ (this.whatsNextTitle == null ? 0 : this.whatsNextTitle.hashCode());
                h = h * 1000003 ^ (this.referStepTwoTitle == null ? 0 : this.referStepTwoTitle.hashCode());
                h = h * 1000003 ^ (this.referStepTwoSubTitle == null ? 0 : this.referStepTwoSubTitle.hashCode());
                h = h * 1000003 ^ (this.referStepThreeTitle == null ? 0 : this.referStepThreeTitle.hashCode());
                h = h * 1000003 ^ (this.referStepThreeSubTitle == null ? 0 : this.referStepThreeSubTitle.hashCode());
                h = h * 1000003 ^ (this.whatsNextSubtitle == null ? 0 : this.whatsNextSubtitle.hashCode());
                h = h * 1000003 ^ (this.confirmedRecruitsTitle == null ? 0 : this.confirmedRecruitsTitle.hashCode());
                h = h * 1000003 ^ (this.confirmedRecruitsSubtitle == null ? 0 : this.confirmedRecruitsSubtitle.hashCode());
                h = h * 1000003 ^ (this.recruiter == null ? 0 : this.recruiter.hashCode());
                h = h * 1000003 ^ (this.recruited == null ? 0 : this.recruited.hashCode());
                h = h * 1000003 ^ (this.noReferrals == null ? 0 : this.noReferrals.hashCode());
                h = h * 1000003 ^ (this.cantRefer == null ? 0 : this.cantRefer.hashCode());
                h = h * 1000003 ^ (this.cantReferSubTitle == null ? 0 : this.cantReferSubTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferFirstBulletTitle == null ? 0 : this.cantReferFirstBulletTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferSecondBulletTitle == null ? 0 : this.cantReferSecondBulletTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferCardTitle == null ? 0 : this.cantReferCardTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferCardFirstBulletTitle == null ? 0 : this.cantReferCardFirstBulletTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferCardSeconsBulletTitle == null ? 0 : this.cantReferCardSeconsBulletTitle.hashCode());
                h = h * 1000003 ^ (this.cantReferCardThirdBulletTitle == null ? 0 : this.cantReferCardThirdBulletTitle.hashCode());
                h = h * 1000003 ^ (this.referBenefit == null ? 0 : this.referBenefit.hashCode());
                h = h * 1000003 ^ (this.referMessage == null ? 0 : this.referMessage.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionTitle == null ? 0 : this.noSubscriptionTitle.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionSubTitle == null ? 0 : this.noSubscriptionSubTitle.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionDesc == null ? 0 : this.noSubscriptionDesc.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionImage == null ? 0 : this.noSubscriptionImage.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionButtonText == null ? 0 : this.noSubscriptionButtonText.hashCode());
                h = h * 1000003 ^ (this.noSubscriptionLinkUrl == null ? 0 : this.noSubscriptionLinkUrl.hashCode());
                // Stored before the flag below, for the same visibility reason as in Item1.
                this.hashProperty = h;
                this.mutable = true;
            }
            return this.hashProperty;
        }

        /**
         * Creates its two image mappers once and reuses them for each Item it maps.
         * ReferralEnglish.Mapper holds one instance of this Mapper for all list elements.
         */
        public static final class Mapper implements ResponseFieldMapper {

            final ReferAFriendImage.Mapper referAFriendImageFieldMapper = new ReferAFriendImage.Mapper();

            final NoSubscriptionImage.Mapper noSubscriptionImageFieldMapper = new NoSubscriptionImage.Mapper();

            public Mapper() {
            }

            @Override
            public AppReferralQuery.Item map(ResponseReader reader) {
                // A null __typename from the reader reaches the constructor, which rejects it.
                final String typename = reader.readString(RESPONSEFIELDS[0]);
                // The nested object at index 1 is read through a callback that forwards to the
                // shared ReferAFriendImage mapper.
                final ReferAFriendImage referAFriendImage = reader.readObject(RESPONSEFIELDS[1], new ResponseReader.ObjectReader<ReferAFriendImage>() {
                    @Override
                    public ReferAFriendImage read(ResponseReader reader) {
                        return referAFriendImageFieldMapper.map(reader);
                    }
                });
                final String title = reader.readString(RESPONSEFIELDS[2]);
                final String subTitle = reader.readString(RESPONSEFIELDS[3]);
                final String referStepOne = reader.readString(RESPONSEFIELDS[4]);
                final String referStepOneSubtitle = reader.readString(RESPONSEFIELDS[5]);
                final String referCodeTitle = reader.readString(RESPONSEFIELDS[6]);
                final String referShareCodeBtnTitle = reader.readString(RESPONSEFIELDS[7]);
                final String approvalText = reader.readString(RESPONSEFIELDS[8]);
                final String whatsNextTitle = reader.readString(RESPONSEFIELDS[9]);
                final String referStepTwoTitle = reader.readString(RESPONSEFIELDS[10]);
                final String referStepTwoSubTitle = reader.readString(RESPONSEFIELDS[11]);
                final String referStepThreeTitle = reader.readString(RESPONSEFIELDS[12]);
                final String referStepThreeSubTitle = reader.readString(RESPONSEFIELDS[13]);
                final String whatsNextSubtitle = reader.readString(RESPONSEFIELDS[14]);
                final String confirmedRecruitsTitle = reader.readString(RESPONSEFIELDS[15]);
                final String confirmedRecruitsSubtitle = reader.readString(RESPONSEFIELDS[16]);
                final String recruiter = reader.readString(RESPONSEFIELDS[17]);
                final String recruited = reader.readString(RESPONSEFIELDS[18]);
                final String noReferrals = reader.readString(RESPONSEFIELDS[19]);
                final String cantRefer = reader.readString(RESPONSEFIELDS[20]);
                final String cantReferSubTitle = reader.readString(RESPONSEFIELDS[21]);
                final String cantReferFirstBulletTitle = reader.readString(RESPONSEFIELDS[22]);
                final String cantReferSecondBulletTitle = reader.readString(RESPONSEFIELDS[23]);
                final String cantReferCardTitle = reader.readString(RESPONSEFIELDS[24]);
                final String cantReferCardFirstBulletTitle = reader.readString(RESPONSEFIELDS[25]);
                final String cantReferCardSeconsBulletTitle = reader.readString(RESPONSEFIELDS[26]);
                final String cantReferCardThirdBulletTitle = reader.readString(RESPONSEFIELDS[27]);
                final String referBenefit = reader.readString(RESPONSEFIELDS[28]);
                final String referMessage = reader.readString(RESPONSEFIELDS[29]);
                final String noSubscriptionTitle = reader.readString(RESPONSEFIELDS[30]);
                final String noSubscriptionSubTitle = reader.readString(RESPONSEFIELDS[31]);
                final String noSubscriptionDesc = reader.readString(RESPONSEFIELDS[32]);

                // The second nested object, at index 33, is read the same way through the shared
                // NoSubscriptionImage mapper.
                final NoSubscriptionImage noSubscriptionImage = reader.readObject(RESPONSEFIELDS[33], new ResponseReader.ObjectReader<NoSubscriptionImage>() {
                    @Override
                    public NoSubscriptionImage read(ResponseReader reader) {
                        return noSubscriptionImageFieldMapper.map(reader);
                    }
                });
                final String noSubscriptionButtonText = reader.readString(RESPONSEFIELDS[34]);
                final String noSubscriptionLinkUrl = reader.readString(RESPONSEFIELDS[35]);
                // Positional call in index order, 0 to 35.
                return new AppReferralQuery.Item(typename, referAFriendImage, title, subTitle, referStepOne, referStepOneSubtitle, referCodeTitle, referShareCodeBtnTitle, approvalText, whatsNextTitle, referStepTwoTitle, referStepTwoSubTitle, referStepThreeTitle, referStepThreeSubTitle, whatsNextSubtitle, confirmedRecruitsTitle, confirmedRecruitsSubtitle, recruiter, recruited, noReferrals, cantRefer, cantReferSubTitle, cantReferFirstBulletTitle, cantReferSecondBulletTitle, cantReferCardTitle, cantReferCardFirstBulletTitle, cantReferCardSeconsBulletTitle, cantReferCardThirdBulletTitle, referBenefit, referMessage, noSubscriptionTitle, noSubscriptionSubTitle, noSubscriptionDesc, noSubscriptionImage, noSubscriptionButtonText, noSubscriptionLinkUrl);
            }
        }

    }

    /**
     * Image object inside Item. It has the same shape as ReferAFriendImage1 but is a different
     * class, so the two are never equal.
     */
    public static class ReferAFriendImage {

        private transient volatile String toStringProperty;

        private transient volatile int hashProperty;

        private transient volatile boolean mutable;

        /**
         * __typename is required at index 0, and url is optional at index 1.
         */
        final static ResponseField[] RESPONSEFIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList())
        };

        final String typename;

        final String url;

        public ReferAFriendImage(String __typename, String url) {
            // Only typename goes through Utils.checkNotNull; url may be null.
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
        }

        /**
         * Returns url as stored, which may be null.
         */
        public String getUrl() {
            return this.url;
        }

        /**
         * Writes typename at index 0 and url at index 1, on a new marshaller for each call.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSEFIELDS[0], typename);
                    writer.writeString(RESPONSEFIELDS[1], url);
                }
            };
        }

        public String toString() {
            if (toStringProperty == null) {
                // Cached after the first call. A null url prints as "url=null".
                toStringProperty = "ReferAFriendImage{__typename=" + this.typename + ", url=" + this.url + "}";
            }
            return this.toStringProperty;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppReferralQuery.ReferAFriendImage) {
                AppReferralQuery.ReferAFriendImage that = (AppReferralQuery.ReferAFriendImage) o;
                // typename is compared directly. The urls match when both are null or both are
                // equal strings.
                return this.typename.equals(that.typename) && (this.url == null ? that.url == null : this.url.equals(that.url));
            }
            return false;
        }

        /**
         * Same two-step formula as the other image classes, so the worked value of -786380154 for
         * typename "A" with a null url holds here too.
         */
        public int hashCode() {
            if (!this.mutable) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ (this.url == null ? 0 : this.url.hashCode());
                this.hashProperty = h;
                this.mutable = true;
            }
            return this.hashProperty;
        }

        /**
         * Stateless. Item.Mapper holds one instance and reuses it.
         */
        public static final class Mapper implements ResponseFieldMapper {
            public Mapper() {
            }

            @Override
            public AppReferralQuery.ReferAFriendImage map(ResponseReader reader) {
                // Reads index 0 and then index 1, the order in which the marshaller writes them.
                final String typename = reader.readString(RESPONSEFIELDS[0]);
                final String url = reader.readString(RESPONSEFIELDS[1]);
                return new AppReferralQuery.ReferAFriendImage(typename, url);
            }
        }

    }

    /**
     * Image object inside Item, under noSubscriptionImage. It has the same fields and behaviour as
     * the other image classes and equals only another NoSubscriptionImage.
     */
    public static class NoSubscriptionImage {

        private transient volatile String toStringProperty;

        private transient volatile int hashProperty;

        private transient volatile boolean mutable;

        /**
         * Two entries: __typename is required and url is optional, addressed by position from the
         * marshaller and the Mapper.
         */
        final static ResponseField[] RESPONSEFIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList())
        };

        final String typename;

        final String url;

        public NoSubscriptionImage(String __typename, String url) {
            // Only typename goes through Utils.checkNotNull; url may be null.
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
        }

        /**
         * Returns url as stored, which may be null.
         */
        public String getUrl() {
            return this.url;
        }

        /**
         * Writes indices 0 and 1 in order, using a fresh marshaller on each call.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSEFIELDS[0], typename);
                    writer.writeString(RESPONSEFIELDS[1], url);
                }
            };
        }

        public String toString() {
            if (toStringProperty == null) {
                // Cached text, prefixed with this class's name.
                toStringProperty = "NoSubscriptionImage{__typename=" + this.typename + ", url=" + this.url + "}";
            }
            return this.toStringProperty;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppReferralQuery.NoSubscriptionImage) {
                AppReferralQuery.NoSubscriptionImage that = (AppReferralQuery.NoSubscriptionImage) o;
                // typename is compared directly, and url with the null-aware test.
                return this.typename.equals(that.typename) && (this.url == null ? that.url == null : this.url.equals(that.url));
            }
            return false;
        }

        public int hashCode() {
            if (!this.mutable) {
                int h = 1;
                // Same formula as the other image classes, including the same int wrap-around.
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ (this.url == null ? 0 : this.url.hashCode());
                this.hashProperty = h;
                this.mutable = true;
            }
            return this.hashProperty;
        }

        public static final class Mapper implements ResponseFieldMapper {
            public Mapper() {
            }

            @Override
            public AppReferralQuery.NoSubscriptionImage map(ResponseReader reader) {
                // A null __typename here makes the constructor reject the image.
                final String typename = reader.readString(RESPONSEFIELDS[0]);
                final String url = reader.readString(RESPONSEFIELDS[1]);
                return new AppReferralQuery.NoSubscriptionImage(typename, url);
            }
        }

    }

    /**
     * Wrapper for the "en" result, holding the required __typename and the required list of Item
     * elements. It has the same structure as ReferralSwedish but is typed to Item.
     */
    public static class ReferralEnglish {

        private transient volatile String toStringProperty;

        private transient volatile int hashProperty;

        private transient volatile boolean mutable;

        /**
         * Both entries pass false as the fourth argument, matching the two Utils.checkNotNull calls in the
         * constructor. items is declared with forList, the list form.
         */
        final static ResponseField[] RESPONSEFIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("items", "items", null, false, Collections.emptyList())
        };

        final String typename;

        /**
         * Never null after construction, though it may be empty.
         */
        final List<Item> items;

        /**
         * typename and items both go through Utils.checkNotNull. Nothing here checks the list's size or its
         * elements.
         */
        public ReferralEnglish(String __typename, List<Item> items) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null");
            this.items = Utils.checkNotNull(items, "items == null");
        }

        /**
         * Returns the field itself, as stored by the constructor.
         */
        public List<Item> getItems() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSEFIELDS[0], typename);
                    // Written as a list. The ListWriter callback receives the list and writes each
                    // element.
                    writer.writeList(RESPONSEFIELDS[1], items, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                // Each element is cast to Item and written through its own
                                // marshaller, so every element must be a non-null Item.
                                listItemWriter.writeObject(((AppReferralQuery.Item) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            if (toStringProperty == null) {
                // Cached. The list's toString renders each element through Item.toString.
                toStringProperty = "ReferralEnglish{__typename=" + this.typename + ", items=" + this.items + "}";
            }
            return this.toStringProperty;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AppReferralQuery.ReferralEnglish) {
                AppReferralQuery.ReferralEnglish that = (AppReferralQuery.ReferralEnglish) o;
                // List equality is order-sensitive and uses Item.equals for each pair of elements.
                return this.typename.equals(that.typename) && this.items.equals(that.items);
            }
            return false;
        }

        public int hashCode() {
            if (!this.mutable) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                // List.hashCode starts at 1 and folds in 31 * h + element hash, in order. For a
                // one-element list whose Item hash is x, it is 31 + x, with int wrap-around.
                h = h * 1000003 ^ this.items.hashCode();
                this.hashProperty = h;
                this.mutable = true;
            }
            return this.hashProperty;
        }

        public static final class Mapper implements ResponseFieldMapper {

            /**
             * One Item.Mapper, reused for every element of the list.
             */
            final Item.Mapper itemFieldMapper = new Item.Mapper();

            public Mapper() {
            }

            @Override
            public AppReferralQuery.ReferralEnglish map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSEFIELDS[0]);
                // readList calls this for the elements. Each one is read as an object and mapped
                // through itemFieldMapper.
                final List<Item> items = reader.readList(RESPONSEFIELDS[1], new ResponseReader.ListReader<Item>() {
                    @Override
                    public Item read(ResponseReader.ListItemReader reader) {
                        return (Item) reader.readObject(new ResponseReader.ObjectReader<Item>() {
                            @Override
                            public Item read(ResponseReader reader) {
                                return itemFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // A null items list is rejected by the constructor, so the mapping fails rather
                // than producing an empty list.
                return new AppReferralQuery.ReferralEnglish(typename, items);
            }
        }

    }

    static {
        // For each item, the document selects the same fields, in the same order, as the
        // RESPONSEFIELDS arrays of Item, Item1 and the image types. It asks for __typename at
        // every level because each type stores it as its one value handed to Utils.checkNotNull. A field added
        // here also needs an array entry, a constructor parameter, a marshaller write, a Mapper
        // read, and a place in equals, hashCode and toString. If the "en" and "sv" blocks ever
        // differ, Item and Item1 must differ with them.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("query appReferral {\n" +
                "  referralEnglish: referralCollection(locale: \"en\") {\n" +
                "    __typename\n" +
                "    items {\n" +
                "      __typename\n" +
                "      referAFriendImage {\n" +
                "        __typename\n" +
                "        url\n" +
                "      }\n" +
                "      title\n" +
                "      subTitle\n" +
                "      referStepOne\n" +
                "      referStepOneSubtitle\n" +
                "      referCodeTitle\n" +
                "      referShareCodeBtnTitle\n" +
                "      approvalText\n" +
                "      whatsNextTitle\n" +
                "      referStepTwoTitle\n" +
                "      referStepTwoSubTitle\n" +
                "      referStepThreeTitle\n" +
                "      referStepThreeSubTitle\n" +
                "      whatsNextSubtitle\n" +
                "      confirmedRecruitsTitle\n" +
                "      confirmedRecruitsSubtitle\n" +
                "      recruiter\n" +
                "      recruited\n" +
                "      noReferrals\n" +
                "      cantRefer\n" +
                "      cantReferSubTitle\n" +
                "      cantReferFirstBulletTitle\n" +
                "      cantReferSecondBulletTitle\n" +
                "      cantReferCardTitle\n" +
                "      cantReferCardFirstBulletTitle\n" +
                "      cantReferCardSeconsBulletTitle\n" +
                "      cantReferCardThirdBulletTitle\n" +
                "      referBenefit\n" +
                "      referMessage\n" +
                "      noSubscriptionTitle\n" +
                "      noSubscriptionSubTitle\n" +
                "      noSubscriptionDesc\n" +
                "      noSubscriptionImage {\n" +
                "        __typename\n" +
                "        url\n" +
                "      }\n" +
                "      noSubscriptionButtonText\n" +
                "      noSubscriptionLinkUrl\n" +
                "    }\n" +
                "  }\n" +
                "  referralSwedish: referralCollection(locale: \"sv\") {\n" +
                "    __typename\n" +
                "    items {\n" +
                "      __typename\n" +
                "      referAFriendImage {\n" +
                "        __typename\n" +
                "        url\n" +
                "      }\n" +
                "      title\n" +
                "      subTitle\n" +
                "      referStepOne\n" +
                "      referStepOneSubtitle\n" +
                "      referCodeTitle\n" +
                "      referShareCodeBtnTitle\n" +
                "      approvalText\n" +
                "      whatsNextTitle\n" +
                "      referStepTwoTitle\n" +
                "      referStepTwoSubTitle\n" +
                "      referStepThreeTitle\n" +
                "      referStepThreeSubTitle\n" +
                "      whatsNextSubtitle\n" +
                "      confirmedRecruitsTitle\n" +
                "      confirmedRecruitsSubtitle\n" +
                "      recruiter\n" +
                "      recruited\n" +
                "      noReferrals\n" +
                "      cantRefer\n" +
                "      cantReferSubTitle\n" +
                "      cantReferFirstBulletTitle\n" +
                "      cantReferSecondBulletTitle\n" +
                "      cantReferCardTitle\n" +
                "      cantReferCardFirstBulletTitle\n" +
                "      cantReferCardSeconsBulletTitle\n" +
                "      cantReferCardThirdBulletTitle\n" +
                "      referBenefit\n" +
                "      referMessage\n" +
                "      noSubscriptionTitle\n" +
                "      noSubscriptionSubTitle\n" +
                "      noSubscriptionDesc\n" +
                "      noSubscriptionImage {\n" +
                "        __typename\n" +
                "        url\n" +
                "      }\n" +
                "      noSubscriptionButtonText\n" +
                "      noSubscriptionLinkUrl\n" +
                "    }\n" +
                "  }\n" +
                "}");
        // Anonymous implementation whose name matches the one after "query" in the document's
        // first line. name() returns that literal on every call.
        OPERATION_NAME = new OperationName() {
            @Override
            public String name() {
                return "appReferral";
            }
        };
    }
}
