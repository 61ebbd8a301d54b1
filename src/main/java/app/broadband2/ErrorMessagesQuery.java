package app.broadband2;

import java.util.Collections;
import java.util.List;

import v5.i_2;
import v5.j_2;
import v5.k_2;
import v5.o_2;

import graphql.request.h_2;
import graphql.request.m_2;
import graphql.request.n_2;
import graphql.request.p_2;
import graphql.request.r_2;

public final class ErrorMessagesQuery implements k_2 {
  /**
   * Selected names must match ErrorMessageCollection.FIELDS and Item.FIELDS, which the mappers
   * read by. The collection is requested with no arguments.
   */
  public static final String queryDocument = x5.k_2.a("query ContentErrorMessages {\n"
      + "  errorMessageCollection {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      title\n"
      + "      statusCodeMapping\n"
      + "      platform\n"
      + "      messageTag\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Returns the same name as the query in queryDocument, so keep the two equal.
   */
  public static final j_2 operation = new j_2() {
    @Override
    public String name() {
      return "ContentErrorMessages";
    }
  };

  /**
   * The query declares no variables, so every instance holds the same shared value.
   */
  private final i_2.c_2 variables = i_2.a;

  public static ErrorMessagesQueryBuilder newBuilder() {
    return new ErrorMessagesQueryBuilder();
  }

  @Override
  public String a() {
    return "5a20862fb036047c16a04cb8d8b66b515ea8b7a34699c556b9b624a03d96ff7b";
  }

  @Override
  public m_2<ErrorMessagesData> b() {
    return new ErrorMessagesData.ErrorMessagesDataMapper();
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
    return transformData((ErrorMessagesQuery.ErrorMessagesData) data);
  }

  public ErrorMessagesData transformData(ErrorMessagesData data) {
    return data;
  }

  @Override
  public j_2 name() {
    return operation;
  }

  public static class ErrorMessagesData implements i_2.b_2 {
    /**
     * Unlike the campaign query, this field carries no arguments (null).
     */
    static final v5.m_2[] FIELDS = new v5.m_2[] {
      v5.m_2.f("errorMessageCollection", "errorMessageCollection", null, true, Collections.emptyList())
    };

    final ErrorMessageCollection errorMessageCollection;

    private volatile String stringCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public ErrorMessagesData(ErrorMessageCollection errorMessageCollection) {
      this.errorMessageCollection = errorMessageCollection;
    }

    @Override
	public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ErrorMessagesQuery.ErrorMessagesData) {
        ErrorMessagesData that = (ErrorMessagesData) o;
        return ((this.errorMessageCollection == null) ? (that.errorMessageCollection == null) : this.errorMessageCollection.equals(that.errorMessageCollection));
      }
      return false;
    }

    @Override
	public int hashCode() {
      // The value is cached, and the volatile flag is set only after the value is stored. A null
      // collection gives 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (errorMessageCollection == null) ? 0 : errorMessageCollection.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
	public String toString() {
      if (stringCache == null) {
        stringCache = "Data{"
          + "errorMessageCollection=" + errorMessageCollection
          + "}";
      }
      return stringCache;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // A null collection is written as null instead of calling marshaller().
          writer.d(FIELDS[0], errorMessageCollection != null ? errorMessageCollection.marshaller() : null);
        }
      };
    }

    public ErrorMessageCollection getErrorMessageCollection() {
      return this.errorMessageCollection;
    }

    public static final class ErrorMessagesDataMapper implements m_2<ErrorMessagesData> {
      final ErrorMessageCollection.ErrorMessageCollectionMapper errorMessageCollectionMapper = new ErrorMessageCollection.ErrorMessageCollectionMapper();

      @Override
      public ErrorMessagesData a(x5.o_2 reader) {
        final ErrorMessageCollection errorMessageCollection = reader.f(FIELDS[0], new x5.o_2.c_2<ErrorMessageCollection>() {
          @Override
          public ErrorMessageCollection a(x5.o_2 reader) {
            return errorMessageCollectionMapper.a(reader);
          }
        });
        return new ErrorMessagesData(errorMessageCollection);
      }
    }
  }

  public static class ErrorMessageCollection {
    /**
     * Entry order fixes the indices used by marshaller() and the mapper. items is passed false,
     * and the constructor rejects a null list, although an empty list is accepted.
     */
    static final v5.m_2[] FIELDS = new v5.m_2[] {
      v5.m_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      v5.m_2.e("items", "items", null, false, Collections.emptyList())
    };

    final String typename;

    final List<Item> items;

    private volatile String stringCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public ErrorMessageCollection(String typename, List<Item> items) {
      this.typename = r_2.b(typename, "__typename == null");
      // equals and hashCode call items methods without a null test and rely on this check.
      this.items = r_2.b(items, "items == null");
    }

    public List<Item> getItems() {
      return this.items;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.g(FIELDS[0], typename);
          // Each element is written through the list callback, one marshaller per item.
          writer.b(FIELDS[1], items, new p_2.b_2() {
            @Override
            public void a(List items, p_2.a_2 listItemWriter) {
              // Every element must be non-null, because a null element throws NullPointerException
              // at item.marshaller().
              for (Item item : (List<Item>) items) {
                listItemWriter.a(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "ErrorMessageCollection{"
          + "__typename=" + typename + ", "
          + "items=" + items
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ErrorMessageCollection) {
        ErrorMessageCollection that = (ErrorMessageCollection) o;
        // List.equals compares elements pairwise in order, so the same items in a different order
        // are unequal.
        return this.typename.equals(that.typename)
         && this.items.equals(that.items);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The list hash is cached on first use. getItems returns the stored list itself, so changes
      // made to it afterwards are not reflected in hashCode or toString.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class ErrorMessageCollectionMapper implements m_2<ErrorMessageCollection> {
      final Item.ItemMapper itemMapper = new Item.ItemMapper();

      @Override
      public ErrorMessageCollection a(x5.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        // Each list element is read as a nested object and mapped by the single shared itemMapper.
        final List<Item> items = reader.a(FIELDS[1], new x5.o_2.b_2<Item>() {
          @Override
          public Item a(x5.o_2.a_2 reader) {
            return reader.b(new x5.o_2.c_2<Item>() {
              @Override
              public Item a(x5.o_2 reader) {
                return itemMapper.a(reader);
              }
            });
          }
        });
        return new ErrorMessageCollection(typename, items);
      }
    }
  }

  public static class Item {
    /**
     * statusCodeMapping is declared with the JSON custom type and is held as Object, because its
     * shape is not fixed in this class.
     */
    static final v5.m_2[] FIELDS = new v5.m_2[] {
      v5.m_2.g("__typename", "__typename", null, false, Collections.emptyList()),
      v5.m_2.g("title", "title", null, true, Collections.emptyList()),
      v5.m_2.b("statusCodeMapping", "statusCodeMapping", null, true, types.CustomType.JSON, Collections.emptyList()),
      v5.m_2.g("platform", "platform", null, true, Collections.emptyList()),
      v5.m_2.g("messageTag", "messageTag", null, true, Collections.emptyList())
    };

    final String typename;

    final String title;

    final Object statusCodeMapping;

    final String platform;

    final String messageTag;

    private volatile String stringCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public Item(String typename, String title, Object statusCodeMapping, String platform,
        String messageTag) {
      this.typename = r_2.b(typename, "__typename == null");
      this.title = title;
      this.statusCodeMapping = statusCodeMapping;
      this.platform = platform;
      this.messageTag = messageTag;
    }

    public Object getStatusCodeMapping() {
      return this.statusCodeMapping;
    }

    public String getMessageTag() {
      return this.messageTag;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.g(FIELDS[0], typename);
          writer.g(FIELDS[1], title);
          // FIELDS[2] is cast because the custom-type write method takes that narrower type, so
          // this entry must stay a custom-type field.
          writer.e((v5.m_2.c_2) FIELDS[2], statusCodeMapping);
          writer.g(FIELDS[3], platform);
          writer.g(FIELDS[4], messageTag);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Item{"
          + "__typename=" + typename + ", "
          + "title=" + title + ", "
          + "statusCodeMapping=" + statusCodeMapping + ", "
          + "platform=" + platform + ", "
          + "messageTag=" + messageTag
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        return this.typename.equals(that.typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.statusCodeMapping == null) ? (that.statusCodeMapping == null) : this.statusCodeMapping.equals(that.statusCodeMapping))
         && ((this.platform == null) ? (that.platform == null) : this.platform.equals(that.platform))
         && ((this.messageTag == null) ? (that.messageTag == null) : this.messageTag.equals(that.messageTag));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (statusCodeMapping == null) ? 0 : statusCodeMapping.hashCode();
        h *= 1000003;
        h ^= (platform == null) ? 0 : platform.hashCode();
        h *= 1000003;
        h ^= (messageTag == null) ? 0 : messageTag.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class ItemMapper implements m_2<Item> {
      @Override
      public Item a(x5.o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        final String title = reader.e(FIELDS[1]);
        // This read uses the same cast as marshaller(), for the same reason.
        final Object statusCodeMapping = reader.b((v5.m_2.c_2) FIELDS[2]);
        final String platform = reader.e(FIELDS[3]);
        final String messageTag = reader.e(FIELDS[4]);
        return new Item(typename, title, statusCodeMapping, platform, messageTag);
      }
    }
  }

  public static final class ErrorMessagesQueryBuilder {
    ErrorMessagesQueryBuilder() {
    }

    public ErrorMessagesQuery build() {
      return new ErrorMessagesQuery();
    }
  }
}
