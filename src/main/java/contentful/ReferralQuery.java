/*
 * Builds and reads a GraphQL query that takes no variables. A request body is composed from the
 * minified document and the operation name, and an answer is parsed into a tree of Data,
 * ReferralCollection, Item, ReferAFriendImage and ReferStepOne, each level's Mapper calling its
 * child's Mapper for the nested object or list. Every level keeps a static FIELDS array that its
 * Mapper reads by index and its marshaller writes by the same index, so the two mirror each other
 * and a tree can be written back out as response fields. Every field is final and set once in a
 * constructor, and only each __typename and the items list are required.
 */
package contentful;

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
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The refer-a-friend texts of the referral screen: one referral entry with its step, card and
 * "can't refer" texts, the step-one entry and the header image.
 */
public final class ReferralQuery implements Query<ReferralQuery.Data, ReferralQuery.Data, Operation.Variables> {
  /**
   * The text the server receives when the document is included; minify strips the layout
   * whitespace so the body is smaller. Each name requested here has to match a responseName in the
   * FIELDS arrays below, because the mappers look values up by those names, and each object level
   * asks for __typename because every constructor rejects a missing one.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query Referral {\n"
      + "  referralCollection {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      title\n"
      + "      subTitle\n"
      + "      referAFriendTitle\n"
      + "      referAFriendText\n"
      + "      referStepOneTitle\n"
      + "      referStepOneSubtitle\n"
      + "      referCodeTitle\n"
      + "      referShareCodeBtnTitle\n"
      + "      approvalText\n"
      + "      whatsNextTitle\n"
      + "      referStepTwoTitle\n"
      + "      referStepTwoSubTitle\n"
      + "      referStepThreeTitle\n"
      + "      referStepThreeSubTitle\n"
      + "      referBenefit\n"
      + "      confirmedRecruitsTitle\n"
      + "      confirmedRecruitsSubtitle\n"
      + "      noConfirmedRecruitsText\n"
      + "      cantReferCardTitle\n"
      + "      cantReferDescription\n"
      + "      cantReferFirstBulletTitle\n"
      + "      cantReferSecondBulletTitle\n"
      + "      cantReferListTitle\n"
      + "      cantReferCardFirstBulletTitle\n"
      + "      cantReferCardSecondBulletTitle\n"
      + "      cantReferCardThirdBulletTitle\n"
      + "      infoStepTwoTitle\n"
      + "      infoStepTwoSubTitle\n"
      + "      infoStepThreeTitle\n"
      + "      referAFriendImage {\n"
      + "        __typename\n"
      + "        url\n"
      + "      }\n"
      + "      referStepOne {\n"
      + "        __typename\n"
      + "        subTitle\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Its name matches the operation named in QUERY_DOCUMENT and is what the composed body reports
   * as the operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Referral";
    }
  };

  /**
   * The way in for code outside the package, since Builder's constructor is package-private; with
   * no variables there is nothing to set, and each build call returns a fresh ReferralQuery.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fixed literal reported as this operation's identifier; nothing recomputes it when
   * QUERY_DOCUMENT is edited.
   */
  @Override
  public String operationId() {
    return "f5018295ef6924d772db75e58607259642c0d3b05304a8c61863a1a1cebeb3f2";
  }

  /**
   * Returns the text minified once when the class loads, so no call pays for minifying again.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The document declares no arguments, so the shared empty variables object is returned and the
   * body carries no variable values.
   */
  @Override
  public Operation.Variables variables() {
    return Operation.EMPTY_VARIABLES;
  }

  /**
   * A fresh Data.Mapper, the root of the mapper chain the parser uses to turn the response's data
   * object into Data.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The query's data type and wrapped type are both Data, so the parsed value passes through
   * unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Returns the shared static instance rather than a new one per call.
   */
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library composer with this query's name, variables and document;
   * autoPersistQueries adds the operation id to the body, and withQueryDocument decides whether
   * QUERY_DOCUMENT itself goes along.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * For callers that only choose the scalar adapters: no automatic persisting, and the full
   * document included.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  /**
   * Same defaults with the library's default adapters, enough here because every field is a plain
   * string or an object.
   */
  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  /**
   * All parse overloads end here: the library parser reads the JSON source and builds Data through
   * responseFieldMapper, returning it inside a Response together with any errors the server sent.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an in-memory okio Buffer so the source-based overload can read them.
   */
  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT and then take the same
   * path as the two-argument forms.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Goes from ByteString to Buffer to the source overload, so all four parse forms share one
   * parser call.
   */
  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds no state, because the query has no variables to collect.
   */
  public static final class Builder {
    Builder() {
    }

    public ReferralQuery build() {
      return new ReferralQuery();
    }
  }

  /**
   * Root of the answer, wrapping the optional referralCollection; unlike the levels below it, a
   * null child is allowed here.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is referralCollection, marked optional by the fourth argument, so a response with a
     * null collection still yields a Data.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("referralCollection", "referralCollection", null, true, Collections.emptyList())
    };

    final ReferralCollection referralCollection;

    /**
     * No check here: a null collection is a valid Data.
     */
    public Data(ReferralCollection referralCollection) {
      this.referralCollection = referralCollection;
    }

    public ReferralCollection getReferralCollection() {
      return this.referralCollection;
    }

    /**
     * Produces a writer that emits the fields back out; a present collection supplies its own
     * marshaller, so the tree is written depth-first in the shape it was read.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Without the null check a missing collection would fail on the marshaller call; instead
          // the object field is written as null.
          writer.writeObject(FIELDS[0], referralCollection != null ? referralCollection.marshaller() : null);
        }
      };
    }

    /**
     * The mapper chain starts here; its child mapper is created once along with it and reused for
     * every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ReferralCollection.Mapper referralCollectionMapper = new ReferralCollection.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested reader to the collection mapper when the field holds an
        // object; for a null field Data gets a null collection.
        return new Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ReferralCollection>() {
          @Override
          public ReferralCollection read(ResponseReader reader) {
            return referralCollectionMapper.map(reader);
          }
        }));
      }
    }
  }

  /**
   * The collection level: its __typename and the list of referral entries; items may hold any
   * number of entries, including none, and nothing here limits it to one.
   */
  public static class ReferralCollection {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.emptyList())
    };

    final String typename;

    final List<Item> items;

    public ReferralCollection(String typename, List<Item> items) {
      // checkNotNull throws a NullPointerException with the given message, so a response lacking
      // __typename or items fails while being mapped instead of later, on use.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.items = Utils.checkNotNull(items, "items == null");
    }

    public List<Item> getItems() {
      return this.items;
    }

    /**
     * Writes __typename, then the list, handing each Item's own marshaller to the list item writer
     * so every entry goes out with the 32 fields of Item.FIELDS.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter<Item>() {
            @Override
            public void write(List<? extends Item> items, ResponseWriter.ListItemWriter listItemWriter) {
              // For an empty list the loop writes no entries.
              for (Item item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Reads __typename and then the items list, each element through the shared Item.Mapper; the
     * constructor then rejects either one being null.
     */
    public static final class Mapper implements ResponseFieldMapper<ReferralCollection> {
      final Item.Mapper itemMapper = new Item.Mapper();

      @Override
      public ReferralCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The list reader runs once per element and readObject opens that element as an object for
        // itemMapper; a three-entry items array yields three Items in response order.
        final List<Item> items = reader.readList(FIELDS[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                // The reader passed in is scoped to one element, which is what Item.Mapper
                // expects.
                return itemMapper.map(reader);
              }
            });
          }
        });
        // Construction is where this level's required-field rule is enforced: a null typename or
        // items list makes it throw.
        return new ReferralCollection(typename, items);
      }
    }
  }

  /**
   * One referral entry: a required __typename, 29 optional texts and two optional linked objects.
   * To add a text, the document, FIELDS, the constructor, a getter, the marshaller and the Mapper
   * all need the same new index; the object entries at 30 and 31 would then move up by one, and
   * every FIELDS[30] and FIELDS[31] use has to follow.
   */
  public static class Item {
    /**
     * Index 0 is __typename, 1 to 29 are the texts in the order of the constructor, then the two
     * linked objects.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("subTitle", "subTitle", null, true, Collections.emptyList()),
      ResponseField.forString("referAFriendTitle", "referAFriendTitle", null, true, Collections.emptyList()),
      ResponseField.forString("referAFriendText", "referAFriendText", null, true, Collections.emptyList()),
      ResponseField.forString("referStepOneTitle", "referStepOneTitle", null, true, Collections.emptyList()),
      ResponseField.forString("referStepOneSubtitle", "referStepOneSubtitle", null, true, Collections.emptyList()),
      ResponseField.forString("referCodeTitle", "referCodeTitle", null, true, Collections.emptyList()),
      ResponseField.forString("referShareCodeBtnTitle", "referShareCodeBtnTitle", null, true, Collections.emptyList()),
      ResponseField.forString("approvalText", "approvalText", null, true, Collections.emptyList()),
      ResponseField.forString("whatsNextTitle", "whatsNextTitle", null, true, Collections.emptyList()),
      ResponseField.forString("referStepTwoTitle", "referStepTwoTitle", null, true, Collections.emptyList()),
      ResponseField.forString("referStepTwoSubTitle", "referStepTwoSubTitle", null, true, Collections.emptyList()),
      ResponseField.forString("referStepThreeTitle", "referStepThreeTitle", null, true, Collections.emptyList()),
      ResponseField.forString("referStepThreeSubTitle", "referStepThreeSubTitle", null, true, Collections.emptyList()),
      ResponseField.forString("referBenefit", "referBenefit", null, true, Collections.emptyList()),
      ResponseField.forString("confirmedRecruitsTitle", "confirmedRecruitsTitle", null, true, Collections.emptyList()),
      ResponseField.forString("confirmedRecruitsSubtitle", "confirmedRecruitsSubtitle", null, true, Collections.emptyList()),
      ResponseField.forString("noConfirmedRecruitsText", "noConfirmedRecruitsText", null, true, Collections.emptyList()),
      ResponseField.forString("cantReferCardTitle", "cantReferCardTitle", null, true, Collections.emptyList()),
      ResponseField.forString("cantReferDescription", "cantReferDescription", null, true, Collections.emptyList()),
      ResponseField.forString("cantReferFirstBulletTitle", "cantReferFirstBulletTitle", null, true, Collections.emptyList()),
      ResponseField.forString("cantReferSecondBulletTitle", "cantReferSecondBulletTitle", null, true, Collections.emptyList()),
      ResponseField.forString("cantReferListTitle", "cantReferListTitle", null, true, Collections.emptyList()),
      ResponseField.forString("cantReferCardFirstBulletTitle", "cantReferCardFirstBulletTitle", null, true, Collections.emptyList()),
      ResponseField.forString("cantReferCardSecondBulletTitle", "cantReferCardSecondBulletTitle", null, true, Collections.emptyList()),
      ResponseField.forString("cantReferCardThirdBulletTitle", "cantReferCardThirdBulletTitle", null, true, Collections.emptyList()),
      ResponseField.forString("infoStepTwoTitle", "infoStepTwoTitle", null, true, Collections.emptyList()),
      ResponseField.forString("infoStepTwoSubTitle", "infoStepTwoSubTitle", null, true, Collections.emptyList()),
      ResponseField.forString("infoStepThreeTitle", "infoStepThreeTitle", null, true, Collections.emptyList()),
      ResponseField.forObject("referAFriendImage", "referAFriendImage", null, true, Collections.emptyList()),
      ResponseField.forObject("referStepOne", "referStepOne", null, true, Collections.emptyList())
    };

    /**
     * Kept for the marshaller; no getter exposes it.
     */
    final String typename;

    /**
     * Any of these texts is null when the response has null for it, so callers of the getters have
     * to handle null.
     */
    final String title;

    final String subTitle;

    final String referAFriendTitle;

    final String referAFriendText;

    final String referStepOneTitle;

    final String referStepOneSubtitle;

    final String referCodeTitle;

    final String referShareCodeBtnTitle;

    final String approvalText;

    final String whatsNextTitle;

    final String referStepTwoTitle;

    final String referStepTwoSubTitle;

    final String referStepThreeTitle;

    final String referStepThreeSubTitle;

    final String referBenefit;

    final String confirmedRecruitsTitle;

    final String confirmedRecruitsSubtitle;

    final String noConfirmedRecruitsText;

    final String cantReferCardTitle;

    final String cantReferDescription;

    final String cantReferFirstBulletTitle;

    final String cantReferSecondBulletTitle;

    final String cantReferListTitle;

    final String cantReferCardFirstBulletTitle;

    final String cantReferCardSecondBulletTitle;

    final String cantReferCardThirdBulletTitle;

    final String infoStepTwoTitle;

    final String infoStepTwoSubTitle;

    final String infoStepThreeTitle;

    /**
     * Linked objects, null when the entry has none; each carries its own required __typename.
     */
    final ReferAFriendImage referAFriendImage;

    final ReferStepOne referStepOne;

    /**
     * Argument order is the FIELDS order, which is how the Mapper's positional call lines up each
     * value read; swapping two string arguments would still compile and silently swap the texts.
     */
    public Item(String typename, String title, String subTitle, String referAFriendTitle, String referAFriendText, String referStepOneTitle, String referStepOneSubtitle, String referCodeTitle, String referShareCodeBtnTitle, String approvalText, String whatsNextTitle, String referStepTwoTitle, String referStepTwoSubTitle, String referStepThreeTitle, String referStepThreeSubTitle, String referBenefit, String confirmedRecruitsTitle, String confirmedRecruitsSubtitle, String noConfirmedRecruitsText, String cantReferCardTitle, String cantReferDescription, String cantReferFirstBulletTitle, String cantReferSecondBulletTitle, String cantReferListTitle, String cantReferCardFirstBulletTitle, String cantReferCardSecondBulletTitle, String cantReferCardThirdBulletTitle, String infoStepTwoTitle, String infoStepTwoSubTitle, String infoStepThreeTitle, ReferAFriendImage referAFriendImage, ReferStepOne referStepOne) {
      // Only __typename is checked; every other argument, the two objects included, may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.subTitle = subTitle;
      this.referAFriendTitle = referAFriendTitle;
      this.referAFriendText = referAFriendText;
      this.referStepOneTitle = referStepOneTitle;
      this.referStepOneSubtitle = referStepOneSubtitle;
      this.referCodeTitle = referCodeTitle;
      this.referShareCodeBtnTitle = referShareCodeBtnTitle;
      this.approvalText = approvalText;
      this.whatsNextTitle = whatsNextTitle;
      this.referStepTwoTitle = referStepTwoTitle;
      this.referStepTwoSubTitle = referStepTwoSubTitle;
      this.referStepThreeTitle = referStepThreeTitle;
      this.referStepThreeSubTitle = referStepThreeSubTitle;
      this.referBenefit = referBenefit;
      this.confirmedRecruitsTitle = confirmedRecruitsTitle;
      this.confirmedRecruitsSubtitle = confirmedRecruitsSubtitle;
      this.noConfirmedRecruitsText = noConfirmedRecruitsText;
      this.cantReferCardTitle = cantReferCardTitle;
      this.cantReferDescription = cantReferDescription;
      this.cantReferFirstBulletTitle = cantReferFirstBulletTitle;
      this.cantReferSecondBulletTitle = cantReferSecondBulletTitle;
      this.cantReferListTitle = cantReferListTitle;
      this.cantReferCardFirstBulletTitle = cantReferCardFirstBulletTitle;
      this.cantReferCardSecondBulletTitle = cantReferCardSecondBulletTitle;
      this.cantReferCardThirdBulletTitle = cantReferCardThirdBulletTitle;
      this.infoStepTwoTitle = infoStepTwoTitle;
      this.infoStepTwoSubTitle = infoStepTwoSubTitle;
      this.infoStepThreeTitle = infoStepThreeTitle;
      this.referAFriendImage = referAFriendImage;
      this.referStepOne = referStepOne;
    }

    /**
     * Plain accessors; a null return means the response held no value for that text.
     */
    public String getTitle() {
      return this.title;
    }

    public String getSubTitle() {
      return this.subTitle;
    }

    public String getReferAFriendTitle() {
      return this.referAFriendTitle;
    }

    public String getReferAFriendText() {
      return this.referAFriendText;
    }

    public String getReferStepOneTitle() {
      return this.referStepOneTitle;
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

    public String getReferBenefit() {
      return this.referBenefit;
    }

    public String getConfirmedRecruitsTitle() {
      return this.confirmedRecruitsTitle;
    }

    public String getConfirmedRecruitsSubtitle() {
      return this.confirmedRecruitsSubtitle;
    }

    public String getNoConfirmedRecruitsText() {
      return this.noConfirmedRecruitsText;
    }

    public String getCantReferCardTitle() {
      return this.cantReferCardTitle;
    }

    public String getCantReferDescription() {
      return this.cantReferDescription;
    }

    public String getCantReferFirstBulletTitle() {
      return this.cantReferFirstBulletTitle;
    }

    public String getCantReferSecondBulletTitle() {
      return this.cantReferSecondBulletTitle;
    }

    public String getCantReferListTitle() {
      return this.cantReferListTitle;
    }

    public String getCantReferCardFirstBulletTitle() {
      return this.cantReferCardFirstBulletTitle;
    }

    public String getCantReferCardSecondBulletTitle() {
      return this.cantReferCardSecondBulletTitle;
    }

    public String getCantReferCardThirdBulletTitle() {
      return this.cantReferCardThirdBulletTitle;
    }

    public String getInfoStepTwoTitle() {
      return this.infoStepTwoTitle;
    }

    public String getInfoStepTwoSubTitle() {
      return this.infoStepTwoSubTitle;
    }

    public String getInfoStepThreeTitle() {
      return this.infoStepThreeTitle;
    }

    /**
     * Null when the entry has no image; otherwise the url inside may itself still be null.
     */
    public ReferAFriendImage getReferAFriendImage() {
      return this.referAFriendImage;
    }

    public ReferStepOne getReferStepOne() {
      return this.referStepOne;
    }

    /**
     * Writes all 32 fields in index order, strings first and the two objects last, mirroring
     * Mapper.map so a marshalled Item reads back into the same values.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          writer.writeString(FIELDS[2], subTitle);
          writer.writeString(FIELDS[3], referAFriendTitle);
          writer.writeString(FIELDS[4], referAFriendText);
          writer.writeString(FIELDS[5], referStepOneTitle);
          writer.writeString(FIELDS[6], referStepOneSubtitle);
          writer.writeString(FIELDS[7], referCodeTitle);
          writer.writeString(FIELDS[8], referShareCodeBtnTitle);
          writer.writeString(FIELDS[9], approvalText);
          writer.writeString(FIELDS[10], whatsNextTitle);
          writer.writeString(FIELDS[11], referStepTwoTitle);
          writer.writeString(FIELDS[12], referStepTwoSubTitle);
          writer.writeString(FIELDS[13], referStepThreeTitle);
          writer.writeString(FIELDS[14], referStepThreeSubTitle);
          writer.writeString(FIELDS[15], referBenefit);
          writer.writeString(FIELDS[16], confirmedRecruitsTitle);
          writer.writeString(FIELDS[17], confirmedRecruitsSubtitle);
          writer.writeString(FIELDS[18], noConfirmedRecruitsText);
          writer.writeString(FIELDS[19], cantReferCardTitle);
          writer.writeString(FIELDS[20], cantReferDescription);
          writer.writeString(FIELDS[21], cantReferFirstBulletTitle);
          writer.writeString(FIELDS[22], cantReferSecondBulletTitle);
          writer.writeString(FIELDS[23], cantReferListTitle);
          writer.writeString(FIELDS[24], cantReferCardFirstBulletTitle);
          writer.writeString(FIELDS[25], cantReferCardSecondBulletTitle);
          writer.writeString(FIELDS[26], cantReferCardThirdBulletTitle);
          writer.writeString(FIELDS[27], infoStepTwoTitle);
          writer.writeString(FIELDS[28], infoStepTwoSubTitle);
          writer.writeString(FIELDS[29], infoStepThreeTitle);
          // A missing image or step-one object is written as null rather than calling a marshaller
          // on null.
          writer.writeObject(FIELDS[30], referAFriendImage != null ? referAFriendImage.marshaller() : null);
          writer.writeObject(FIELDS[31], referStepOne != null ? referStepOne.marshaller() : null);
        }
      };
    }

    /**
     * Both child mappers are made once per Item.Mapper, so one ReferralCollection.Mapper reuses
     * them across every entry of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Item> {
      final ReferAFriendImage.Mapper referAFriendImageMapper = new ReferAFriendImage.Mapper();

      final ReferStepOne.Mapper referStepOneMapper = new ReferStepOne.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        // Reads index by index, each local taking the value of the FIELDS entry at the same index;
        // for example FIELDS[15] gives referBenefit, the fifteenth text after __typename.
        final String typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        final String subTitle = reader.readString(FIELDS[2]);
        final String referAFriendTitle = reader.readString(FIELDS[3]);
        final String referAFriendText = reader.readString(FIELDS[4]);
        final String referStepOneTitle = reader.readString(FIELDS[5]);
        final String referStepOneSubtitle = reader.readString(FIELDS[6]);
        final String referCodeTitle = reader.readString(FIELDS[7]);
        final String referShareCodeBtnTitle = reader.readString(FIELDS[8]);
        final String approvalText = reader.readString(FIELDS[9]);
        final String whatsNextTitle = reader.readString(FIELDS[10]);
        final String referStepTwoTitle = reader.readString(FIELDS[11]);
        final String referStepTwoSubTitle = reader.readString(FIELDS[12]);
        final String referStepThreeTitle = reader.readString(FIELDS[13]);
        final String referStepThreeSubTitle = reader.readString(FIELDS[14]);
        final String referBenefit = reader.readString(FIELDS[15]);
        final String confirmedRecruitsTitle = reader.readString(FIELDS[16]);
        final String confirmedRecruitsSubtitle = reader.readString(FIELDS[17]);
        final String noConfirmedRecruitsText = reader.readString(FIELDS[18]);
        final String cantReferCardTitle = reader.readString(FIELDS[19]);
        final String cantReferDescription = reader.readString(FIELDS[20]);
        final String cantReferFirstBulletTitle = reader.readString(FIELDS[21]);
        final String cantReferSecondBulletTitle = reader.readString(FIELDS[22]);
        final String cantReferListTitle = reader.readString(FIELDS[23]);
        final String cantReferCardFirstBulletTitle = reader.readString(FIELDS[24]);
        final String cantReferCardSecondBulletTitle = reader.readString(FIELDS[25]);
        final String cantReferCardThirdBulletTitle = reader.readString(FIELDS[26]);
        final String infoStepTwoTitle = reader.readString(FIELDS[27]);
        final String infoStepTwoSubTitle = reader.readString(FIELDS[28]);
        final String infoStepThreeTitle = reader.readString(FIELDS[29]);
        // Nested objects go through their own mappers; a null image field leaves referAFriendImage
        // null.
        final ReferAFriendImage referAFriendImage = reader.readObject(FIELDS[30], new ResponseReader.ObjectReader<ReferAFriendImage>() {
          @Override
          public ReferAFriendImage read(ResponseReader reader) {
            return referAFriendImageMapper.map(reader);
          }
        });
        final ReferStepOne referStepOne = reader.readObject(FIELDS[31], new ResponseReader.ObjectReader<ReferStepOne>() {
          @Override
          public ReferStepOne read(ResponseReader reader) {
            return referStepOneMapper.map(reader);
          }
        });
        // The positional call has to keep the constructor's order, with the two objects last,
        // after infoStepThreeTitle.
        return new Item(typename, title, subTitle, referAFriendTitle, referAFriendText, referStepOneTitle, referStepOneSubtitle, referCodeTitle, referShareCodeBtnTitle, approvalText, whatsNextTitle, referStepTwoTitle, referStepTwoSubTitle, referStepThreeTitle, referStepThreeSubTitle, referBenefit, confirmedRecruitsTitle, confirmedRecruitsSubtitle, noConfirmedRecruitsText, cantReferCardTitle, cantReferDescription, cantReferFirstBulletTitle, cantReferSecondBulletTitle, cantReferListTitle, cantReferCardFirstBulletTitle, cantReferCardSecondBulletTitle, cantReferCardThirdBulletTitle, infoStepTwoTitle, infoStepTwoSubTitle, infoStepThreeTitle, referAFriendImage, referStepOne);
      }
    }
  }

  /**
   * The entry's image: a required __typename and an optional url, read and written at the same
   * index pair 0 and 1.
   */
  public static class ReferAFriendImage {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    final String typename;

    final String url;

    public ReferAFriendImage(String typename, String url) {
      // A missing __typename throws here, and no code in this file catches it, so the enclosing
      // Item's mapping fails with it.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = url;
    }

    public String getUrl() {
      return this.url;
    }

    /**
     * Writes __typename then url, the same order as the Mapper's two reads.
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
     * Both reads run in the argument list left to right, so typename is read before url; the
     * constructor then checks typename.
     */
    public static final class Mapper implements ResponseFieldMapper<ReferAFriendImage> {
      @Override
      public ReferAFriendImage map(ResponseReader reader) {
        return new ReferAFriendImage(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]));
      }
    }
  }

  /**
   * The linked step-one entry, of which only subTitle is requested; it is read apart from Item's
   * own referStepOneSubtitle text.
   */
  public static class ReferStepOne {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("subTitle", "subTitle", null, true, Collections.emptyList())
    };

    final String typename;

    final String subTitle;

    public ReferStepOne(String typename, String subTitle) {
      // Same rule as the other levels: only __typename has to be present.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.subTitle = subTitle;
    }

    public String getSubTitle() {
      return this.subTitle;
    }

    /**
     * Mirrors the Mapper: index 0 is __typename, index 1 is subTitle.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], subTitle);
        }
      };
    }

    /**
     * Holds no state, so the single instance kept by Item.Mapper serves every entry.
     */
    public static final class Mapper implements ResponseFieldMapper<ReferStepOne> {
      @Override
      public ReferStepOne map(ResponseReader reader) {
        // A null subTitle is kept as null; only a null __typename makes construction throw.
        return new ReferStepOne(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]));
      }
    }
  }
}
