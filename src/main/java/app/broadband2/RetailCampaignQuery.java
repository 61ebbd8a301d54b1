package app.broadband2;

import java.util.Collections;

import v5.i_2;
import v5.j_2;
import v5.k_2;
import v5.o_2;

import graphql.request.h_2;
import graphql.request.m_2;
import graphql.request.n_2;
import graphql.request.p_2;
import graphql.request.q_2;
import graphql.request.r_2;

public final class RetailCampaignQuery implements k_2 {
  /**
   * The campaign id is fixed in this text and repeated as the argument in
   * RetailCampaignData.FIELDS, so both copies must change together. Selected names, including
   * decsriptionSubtitle, must match RetailCampaign.FIELDS, which the mapper reads by.
   */
  public static final String queryDocument = x5.k_2.a("query ContentBroadbandCampaign {\n"
      + "  retailCampaign(id: \"4n0xEPZLop88S6QlXyf6ZW\") {\n"
      + "    __typename\n"
      + "    title\n"
      + "    descriptionTitle\n"
      + "    decsriptionSubtitle\n"
      + "    isActive\n"
      + "  }\n"
      + "}");

  /**
   * Returns the same name as the query in queryDocument, so keep the two equal.
   */
  public static final j_2 operation = new j_2() {
    @Override
    public String name() {
      return "ContentBroadbandCampaign";
    }
  };

  /**
   * The query declares no variables, so every instance holds the same shared value.
   */
  private final i_2.c_2 variables = i_2.a;

  public static RetailCampaignQueryBuilder newBuilder() {
    return new RetailCampaignQueryBuilder();
  }

  @Override
  public String a() {
    return "2023456edd5b14a4e1404177c8f3d19e8a6f3cd46452ae84305c83a4f524ef7a";
  }

  @Override
  public m_2<RetailCampaignData> b() {
    return new RetailCampaignData.RetailCampaignDataMapper();
  }

  @Override
  public String c() {
    return queryDocument;
  }

  @Override
  public ye.f_2 d(boolean prettyPrint, boolean autoPersistQueries, o_2 scalarTypeAdapters) {
    return h_2.a(this, prettyPrint, autoPersistQueries, scalarTypeAdapters);
  }

  @Override 
  public i_2.c_2 e() {
    return variables;
  }

  @Override
  public Object f(i_2.b_2 data) {
    // The cast is unchecked, so data of any other type throws ClassCastException.
    return transformData((RetailCampaignQuery.RetailCampaignData) data);
  }

  /**
   * Returns its argument unchanged.
   */
  public RetailCampaignData transformData(RetailCampaignData data) {
    return data;
  }

  @Override
  public j_2 name() {
    return operation;
  }

  public static class RetailCampaignData implements i_2.b_2 {
    /**
     * This is the only entry, and the mapper and marshaller both address it as FIELDS[0].
     */
    static final v5.m_2[] FIELDS = new v5.m_2[] {
      v5.m_2.f("retailCampaign", "retailCampaign", new q_2(1)
          .b("id", "4n0xEPZLop88S6QlXyf6ZW")
          .a(), true, Collections.emptyList())
    };

    final RetailCampaign retailCampaign;

    private volatile String stringCache;

    private volatile int hashCodeValue;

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
        return ((this.retailCampaign == null) ? (that.retailCampaign == null) : this.retailCampaign.equals(that.retailCampaign));
      }
      return false;
    }

    @Override
	public int hashCode() {
      // Computed once and cached, which is sound because the field is final. The value is stored
      // before the volatile flag is set, so a thread that sees the flag also sees the value.
      // Racing threads may compute it twice, with equal results. With a null retailCampaign the
      // result is 1 * 1000003 = 1000003, XOR 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (retailCampaign == null) ? 0 : retailCampaign.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
	public String toString() {
      // Racing threads may build the string twice, but they get equal results because the field is
      // final.
      if (stringCache == null) {
        stringCache = "Data{"
          + "retailCampaign=" + retailCampaign
          + "}";
      }
      return stringCache;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // A null campaign is written as null instead of calling marshaller().
          writer.d(FIELDS[0], retailCampaign != null ? retailCampaign.marshaller() : null);
        }
      };
    }

    public RetailCampaign getRetailCampaign() {
      return this.retailCampaign;
    }

    public static final class RetailCampaignDataMapper implements m_2<RetailCampaignData> {
      final RetailCampaign.RetailCampaignMapper retailCampaignMapper = new RetailCampaign.RetailCampaignMapper();

      @Override
      public RetailCampaignData a(x5.o_2 reader) {
        final RetailCampaign retailCampaign = reader.f(FIELDS[0], new x5.o_2.c_2<RetailCampaign>() {
          @Override
          public RetailCampaign a(x5.o_2 reader) {
            return retailCampaignMapper.a(reader);
          }
        });
        return new RetailCampaignData(retailCampaign);
      }
    }
  }

  public static class RetailCampaign {
    /**
     * Entry order fixes the indices used by marshaller() and RetailCampaignMapper, so reordering
     * means changing both. Only __typename is passed false here, and it is the only field the
     * constructor rejects when null.
     */
    static final v5.m_2[] FIELDS = new v5.m_2[] {
      v5.m_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      v5.m_2.g("title", "title", null, true, Collections.emptyList()),
      v5.m_2.g("descriptionTitle", "descriptionTitle", null, true, Collections.emptyList()),
      v5.m_2.g("decsriptionSubtitle", "decsriptionSubtitle", null, true, Collections.emptyList()),
      v5.m_2.a("isActive", "isActive", null, true, Collections.emptyList())
    };

    final String typename;

    final String title;

    final String descriptionTitle;

    final String decsriptionSubtitle;

    final Boolean isActive;

    private volatile String stringCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public RetailCampaign(String typename, String title, String descriptionTitle,
        String decsriptionSubtitle, Boolean isActive) {
      // equals and hashCode call typename methods without a null test and rely on this check.
      this.typename = r_2.b(typename, "__typename == null");
      this.title = title;
      this.descriptionTitle = descriptionTitle;
      this.decsriptionSubtitle = decsriptionSubtitle;
      this.isActive = isActive;
    }

    public String getTitle() {
      return this.title;
    }

    public String getDescriptionTitle() {
      return this.descriptionTitle;
    }

    public String getDecsriptionSubtitle() {
      return this.decsriptionSubtitle;
    }

    public Boolean getIsActive() {
      return this.isActive;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.g(FIELDS[1], title);
          writer.g(FIELDS[2], descriptionTitle);
          writer.g(FIELDS[3], decsriptionSubtitle);
          // isActive is a Boolean, so it goes through a different writer method than the string
          // fields.
          writer.f(FIELDS[4], isActive);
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
      // Each field is mixed in as h = (h * 1000003) ^ fieldHash, so field order changes the
      // result, and a null field contributes 0.
      if (!hashCodeComputed) {
        int h = 1;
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

    public static final class RetailCampaignMapper implements m_2<RetailCampaign> {
      @Override
      public RetailCampaign a(x5.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        final String title = reader.e(FIELDS[1]);
        final String descriptionTitle = reader.e(FIELDS[2]);
        final String decsriptionSubtitle = reader.e(FIELDS[3]);
        final Boolean isActive = reader.d(FIELDS[4]);
        return new RetailCampaign(typename, title, descriptionTitle, decsriptionSubtitle, isActive);
      }
    }
  }

  public static final class RetailCampaignQueryBuilder {
    RetailCampaignQueryBuilder() {
    }

    public RetailCampaignQuery build() {
      return new RetailCampaignQuery();
    }
  }
}
