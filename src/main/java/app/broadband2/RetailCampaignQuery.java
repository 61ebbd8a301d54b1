/*
 * Sends a fixed GraphQL query for one retail campaign, chosen by an id written into the query
 * text, through the Apollo runtime, and decodes the reply into immutable value objects. Parsing
 * goes from the parse overloads to SimpleOperationResponseParser. It then uses
 * RetailCampaignDataMapper to read the optional campaign and RetailCampaignMapper to read the
 * campaign's typename, three optional strings and an optional Boolean. The marshallers write the
 * same fields back in FIELDS order, so each FIELDS index, mapper read and marshaller write must
 * stay aligned. The query has no variables, and instances come from builder().build().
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

public final class RetailCampaignQuery implements Query<RetailCampaignQuery.RetailCampaignData, RetailCampaignQuery.RetailCampaignData, Operation.Variables> {
  /**
   * The campaign id is a literal in the document, not a variable. The same literal appears in the
   * arguments map of RetailCampaignData.FIELDS, so the two should be edited together.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query ContentBroadbandCampaign {\n"
      + "  retailCampaign(id: \"4n0xEPZLop88S6QlXyf6ZW\") {\n"
      + "    __typename\n"
      + "    title\n"
      + "    descriptionTitle\n"
      + "    decsriptionSubtitle\n"
      + "    isActive\n"
      + "  }\n"
      + "}");

  /**
   * One shared instance is returned by name(). Its value matches the operation name in the query
   * text.
   */
  public static final OperationName operation = new OperationName() {
    @Override
    public String name() {
      return "ContentBroadbandCampaign";
    }
  };

  /**
   * Always the library's empty variables object, since the id is fixed in the document.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public static RetailCampaignQueryBuilder builder() {
    return new RetailCampaignQueryBuilder();
  }

  @Override
  public String operationId() {
    // Fixed identifier for the operation, returned as is. The request body composer can include it
    // when persisted queries are requested.
    return "2023456edd5b14a4e1404177c8f3d19e8a6f3cd46452ae84305c83a4f524ef7a";
  }

  @Override
  public ResponseFieldMapper<RetailCampaignData> responseFieldMapper() {
    // Creates a new mapper on each call. The response parser uses it to read the reply's data
    // object.
    return new RetailCampaignData.RetailCampaignDataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  public ByteString composeRequestBody(boolean prettyPrint, boolean autoPersistQueries, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, prettyPrint, autoPersistQueries, scalarTypeAdapters);
  }

  @Override
  public Response<RetailCampaignQuery.RetailCampaignData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RetailCampaignQuery.RetailCampaignData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RetailCampaignQuery.RetailCampaignData> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RetailCampaignQuery.RetailCampaignData> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes prettyPrint to false and autoPersistQueries to true. The no-argument overload reaches
    // here with the default adapters.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override 
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public RetailCampaignData wrapData(RetailCampaignData data) {
    // Returns the data unchanged, because transformData is the identity.
    return transformData(data);
  }

  public RetailCampaignData transformData(RetailCampaignData data) {
    return data;
  }

  @Override
  public OperationName name() {
    return operation;
  }

  /**
   * Root of the reply. retailCampaign is null when the server returns no campaign for the id.
   */
  public static class RetailCampaignData implements Operation.Data {
    /**
     * The arguments map carries the fixed campaign id for this field. UnmodifiableMapBuilder(1)
     * sizes the map for that single entry and returns a read-only map.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("retailCampaign", "retailCampaign", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", "4n0xEPZLop88S6QlXyf6ZW")
          .build(), true, Collections.emptyList())
    };

    final RetailCampaign retailCampaign;

    private volatile String stringCache;

    private volatile int hashCodeValue;

    /**
     * Set only after hashCodeValue is stored. Because both fields are volatile, any thread that
     * reads true also reads the finished hash.
     */
    private volatile boolean hashCodeComputed;

    public RetailCampaignData(RetailCampaign retailCampaign) {
      this.retailCampaign = retailCampaign;
    }

    @Override
	public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RetailCampaignQuery.RetailCampaignData) {
        RetailCampaignData that = (RetailCampaignData) o;
        // Null-safe comparison, so two instances that both lack a campaign are equal.
        return ((this.retailCampaign == null) ? (that.retailCampaign == null) : this.retailCampaign.equals(that.retailCampaign));
      }
      return false;
    }

    @Override
	public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Worked value: with a null campaign, the hash is 1 * 1000003 = 1000003.
        h *= 1000003;
        h ^= (retailCampaign == null) ? 0 : retailCampaign.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
	public String toString() {
      // Built on the first call and reused afterwards. Concurrent first calls build the same text.
      if (stringCache == null) {
        stringCache = "Data{"
          + "retailCampaign=" + retailCampaign
          + "}";
      }
      return stringCache;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null campaign passes a null marshaller, so the writer receives null for the field.
          writer.writeObject(FIELDS[0], retailCampaign != null ? retailCampaign.marshaller() : null);
        }
      };
    }

    public RetailCampaign retailCampaign() {
      return this.retailCampaign;
    }

    public static final class RetailCampaignDataMapper implements ResponseFieldMapper<RetailCampaignData> {
      /**
       * One nested mapper is created per data mapper and reused on every map call.
       */
      final RetailCampaign.RetailCampaignMapper retailCampaignMapper = new RetailCampaign.RetailCampaignMapper();

      @Override
      public RetailCampaignData map(ResponseReader reader) {
        // The callback runs only when the field holds an object; otherwise the campaign stays
        // null.
        final RetailCampaign retailCampaign = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<RetailCampaign>() {
          @Override
          public RetailCampaign read(ResponseReader reader) {
            return retailCampaignMapper.map(reader);
          }
        });
        return new RetailCampaignData(retailCampaign);
      }
    }
  }

  public static class RetailCampaign {
    /**
     * Only __typename is non-null. Index 4 is read and written as a Boolean, and the other indices
     * as strings.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("descriptionTitle", "descriptionTitle", null, true, Collections.emptyList()),
      ResponseField.forString("decsriptionSubtitle", "decsriptionSubtitle", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isActive", "isActive", null, true, Collections.emptyList())
    };

    final String typename;

    final String title;

    final String descriptionTitle;

    final String decsriptionSubtitle;

    /**
     * Boxed so that a missing or null isActive stays null rather than becoming false. Callers that
     * unbox it must handle null.
     */
    final Boolean isActive;

    private volatile String stringCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public RetailCampaign(String typename, String title, String descriptionTitle,
        String decsriptionSubtitle, Boolean isActive) {
      // Only typename is required; a reply without it fails here with the given message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.descriptionTitle = descriptionTitle;
      this.decsriptionSubtitle = decsriptionSubtitle;
      this.isActive = isActive;
    }

    public String title() {
      return this.title;
    }

    public String descriptionTitle() {
      return this.descriptionTitle;
    }

    public String decsriptionSubtitle() {
      return this.decsriptionSubtitle;
    }

    public Boolean isActive() {
      return this.isActive;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          writer.writeString(FIELDS[2], descriptionTitle);
          writer.writeString(FIELDS[3], decsriptionSubtitle);
          // writeBoolean takes the boxed value, so a null isActive is written as null.
          writer.writeBoolean(FIELDS[4], isActive);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "RetailCampaign{"
          + "__typename=" + typename + ", "
          + "title=" + title + ", "
          + "descriptionTitle=" + descriptionTitle + ", "
          + "decsriptionSubtitle=" + decsriptionSubtitle + ", "
          + "isActive=" + isActive
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RetailCampaign) {
        RetailCampaign that = (RetailCampaign) o;
        // typename is compared directly because the constructor rejects null. The four optional
        // fields each use a null-safe check.
        return this.typename.equals(that.typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.descriptionTitle == null) ? (that.descriptionTitle == null) : this.descriptionTitle.equals(that.descriptionTitle))
         && ((this.decsriptionSubtitle == null) ? (that.decsriptionSubtitle == null) : this.decsriptionSubtitle.equals(that.decsriptionSubtitle))
         && ((this.isActive == null) ? (that.isActive == null) : this.isActive.equals(that.isActive));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Each field adds one multiply-by-1000003 step followed by an XOR, and a null field XORs
        // in 0. For example, the first step turns h = 1 into 1000003.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (descriptionTitle == null) ? 0 : descriptionTitle.hashCode();
        h *= 1000003;
        h ^= (decsriptionSubtitle == null) ? 0 : decsriptionSubtitle.hashCode();
        h *= 1000003;
        h ^= (isActive == null) ? 0 : isActive.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class RetailCampaignMapper implements ResponseFieldMapper<RetailCampaign> {
      @Override
      public RetailCampaign map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        final String descriptionTitle = reader.readString(FIELDS[2]);
        final String decsriptionSubtitle = reader.readString(FIELDS[3]);
        // readBoolean returns a boxed value, so a missing or null field comes back as null, not
        // false.
        final Boolean isActive = reader.readBoolean(FIELDS[4]);
        return new RetailCampaign(typename, title, descriptionTitle, decsriptionSubtitle, isActive);
      }
    }
  }

  public static final class RetailCampaignQueryBuilder {
    /**
     * Package-private constructor, so code outside the package gets a builder only through
     * builder().
     */
    RetailCampaignQueryBuilder() {
    }

    public RetailCampaignQuery build() {
      // The builder holds no settings, so each call returns a fresh query that has no state of its
      // own.
      return new RetailCampaignQuery();
    }
  }
}
