/*
 * Holds one top-up entry read from a GraphQL response and can write it back out as response
 * fields. The mapper reads the eleven values from a ResponseReader by position in FIELDS and
 * passes them to the constructor, and marshaller writes them through a ResponseWriter at the same
 * positions. FIELDS is the one table both directions index into, so its order is what keeps
 * reading and writing aligned. Only the type name must be present; every other value may be null.
 */
package fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

/**
 * The surfTopUps fragment on TopUp, spread into both top-up collections of TopUpContentfulQuery.
 * FIELDS follows the fragment's selection in TopUpContentfulQuery.QUERY_DOCUMENT.
 */
public class SurfTopUps {
  /**
   * Each entry gives the response name, the field name, no arguments, whether the field may be
   * null, and no conditions; only __typename passes false. An entry's index is the index both
   * marshal and map use, so inserting one shifts every later position in both.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("serviceCodeId", "serviceCodeId", null, true, Collections.emptyList()),
      ResponseField.forString("serviceCodeType", "serviceCodeType", null, true, Collections.emptyList()),
      ResponseField.forBoolean("campaign", "campaign", null, true, Collections.emptyList()),
      ResponseField.forInt("volume", "volume", null, true, Collections.emptyList()),
      ResponseField.forString("campaignPrice", "campaignPrice", null, true, Collections.emptyList()),
      ResponseField.forInt("price", "price", null, true, Collections.emptyList()),
      ResponseField.forString("campaignShortText", "campaignShortText", null, true, Collections.emptyList()),
      ResponseField.forString("topUpDescription", "topUpDescription", null, true, Collections.emptyList()),
      ResponseField.forString("campaignSurf", "campaignSurf", null, true, Collections.emptyList())
  };

  final String typename;

  final String title;

  final String serviceCodeId;

  final String serviceCodeType;

  /**
   * Boxed types here and below let a null from the reader for an absent value be stored; a
   * primitive would fail on unboxing.
   */
  final Boolean campaign;

  final Integer volume;

  final String campaignPrice;

  final Integer price;

  final String campaignShortText;

  final String topUpDescription;

  final String campaignSurf;

  public SurfTopUps(String typename, String title, String serviceCodeId, String serviceCodeType,
      Boolean campaign, Integer volume, String campaignPrice, Integer price,
      String campaignShortText, String topUpDescription, String campaignSurf) {
    // Utils.checkNotNull throws with the message "__typename == null" when the response lacks the
    // type name, matching its non-optional entry in FIELDS; the other ten arguments are stored as
    // given, null included.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.title = title;
    this.serviceCodeId = serviceCodeId;
    this.serviceCodeType = serviceCodeType;
    this.campaign = campaign;
    this.volume = volume;
    this.campaignPrice = campaignPrice;
    this.price = price;
    this.campaignShortText = campaignShortText;
    this.topUpDescription = topUpDescription;
    this.campaignSurf = campaignSurf;
  }

  public String title() {
    return this.title;
  }

  public String serviceCodeId() {
    return this.serviceCodeId;
  }

  public Boolean campaign() {
    return this.campaign;
  }

  public String campaignPrice() {
    return this.campaignPrice;
  }

  public Integer price() {
    return this.price;
  }

  public String campaignShortText() {
    return this.campaignShortText;
  }

  public String topUpDescription() {
    return this.topUpDescription;
  }

  public String campaignSurf() {
    return this.campaignSurf;
  }

  /**
   * Returns a new marshaller on each call. It writes the current values, nulls included, at the
   * FIELDS positions the mapper reads, e.g. campaign at index 4 through writeBoolean and price at
   * index 7 through writeInt.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], title);
        writer.writeString(FIELDS[2], serviceCodeId);
        writer.writeString(FIELDS[3], serviceCodeType);
        writer.writeBoolean(FIELDS[4], campaign);
        writer.writeInt(FIELDS[5], volume);
        writer.writeString(FIELDS[6], campaignPrice);
        writer.writeInt(FIELDS[7], price);
        writer.writeString(FIELDS[8], campaignShortText);
        writer.writeString(FIELDS[9], topUpDescription);
        writer.writeString(FIELDS[10], campaignSurf);
      }
    };
  }

  public static final class SurfTopUpsMapper implements ResponseFieldMapper<SurfTopUps> {
    public SurfTopUps map(ResponseReader reader) {
      // Reads each value with the typed read that matches its FIELDS entry and passes them in
      // constructor order, so this argument order, the FIELDS order and the constructor's
      // parameters must all agree; a missing __typename fails in the constructor.
      return new SurfTopUps(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]),
          reader.readString(FIELDS[2]), reader.readString(FIELDS[3]), reader.readBoolean(FIELDS[4]),
          reader.readInt(FIELDS[5]), reader.readString(FIELDS[6]), reader.readInt(FIELDS[7]),
          reader.readString(FIELDS[8]), reader.readString(FIELDS[9]), reader.readString(FIELDS[10]));
    }
  }
}
