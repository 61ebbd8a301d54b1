/*
 * Builds one fixed GraphQL read for at most 10 active campaign entries and turns the JSON reply
 * into immutable Java objects through the Apollo runtime. A caller gets a query from builder(),
 * composeRequestBody produces the request, and parse hands the reply to
 * SimpleOperationResponseParser. The parser walks the tree through responseFieldMapper: DataMapper
 * reads the collection, AppCampaignCollectionMapper reads each list element, and ItemMapper reads
 * the scalars and the two image objects. Each nested class has a static FIELDS array whose index i
 * names the same field in its mapper, its marshaller and its reader or writer calls. The
 * marshallers walk the same path in reverse and write the objects back through a ResponseWriter.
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

public final class ContentfulCampaignsQuery implements Query<ContentfulCampaignsQuery.Data, ContentfulCampaignsQuery.Data, Operation.Variables> {
  /**
   * The filter and the limit are written into the text itself, so every request asks for the same
   * at most 10 active entries, and Data.FIELDS repeats those arguments so the reader matches the
   * same field. Every object level asks for __typename because each constructor below requires it.
   * The minifier runs once at class load and squeezes the whitespace out of the text before it is
   * sent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query ContentfulCampaigns {\n  appCampaignCollection(where: {isActive: true}, limit: 10) {\n    __typename\n    items {\n      __typename\n      cardOrder\n      badgeText\n      manufacturerName\n      productId\n      blackWeek\n      fewLeft\n      campaignId\n      tag\n      title\n      description\n      imageUrl {\n        __typename\n        url\n      }\n      imageUrlDark {\n        __typename\n        url\n      }\n      isActive\n      linkUrl\n      currentPrice\n      actualPrice\n      prizes\n      campaignCheckoutText\n    }\n  }\n}"
  );

  /**
   * One anonymous instance is shared by every query object, and name() returns it, so the runtime
   * gets the label without reading the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ContentfulCampaigns";
    }
  };

  /**
   * The query takes no arguments, so it holds the shared empty variables object and the document
   * alone describes the request.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  // Operation id.
  @Override
  public String operationId() {
    // The string is opaque to this class: nothing here derives it from QUERY_DOCUMENT, so editing
    // the document leaves this value unchanged.
    return "47a7dfa4ba6705fc9acba0ae5b5175cc27c70ca69903a99f706e299f32f50398";
  }

  // Query document.
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Variables of this operation (none).
  @Override
  public Operation.Variables variables() {
    return variables;
  }

  // Request body of this operation.
  @Override
  public ByteString composeRequestBody(boolean autoPersist, boolean withDocument, ScalarTypeAdapters adapters) {
    // Delegates to the runtime composer, where autoPersist and withDocument decide whether the
    // request carries the operationId value, the document text, or both.
    return OperationRequestBodyComposer.compose(this, autoPersist, withDocument, adapters);
  }

  @Override
  public Response<ContentfulCampaignsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // This is the only parse overload that does real work; the other three wrap their input or add
    // ScalarTypeAdapters.DEFAULT and then end here. The parser reads the data part with
    // responseFieldMapper and passes the result through wrapData.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ContentfulCampaignsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a fresh okio Buffer so the ByteString form can reuse the stream path
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ContentfulCampaignsQuery.Data> parse(BufferedSource source) throws IOException {
    // Supplies the default scalar adapters, which is enough here because the selected fields are
    // all String, Int and Boolean.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ContentfulCampaignsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The default body is not auto-persisted and includes the full document, so a server that has
    // never seen the id can still run the query.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  // Mapper for the response data.
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new DataMapper on each call; the mapper holds only its child mappers and keeps no
    // state between parses.
    return new Data.DataMapper();
  }

  /**
   * The raw data type and the wrapped type are the same class, so this cast is the identity and
   * the parsed object passes through unchanged.
   */
  public Data castData(Data data) {
    return data;
  }

  // Wraps the response data.
  @Override
  public Data wrapData(Data data) {
    return castData(data);
  }

  /**
   * The builder has nothing to set because the query takes no variables, so each build() call just
   * returns a new query that behaves the same.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The constructor is package-private, so code outside this package gets a Builder only through
     * builder().
     */
    Builder() {
    }

    public ContentfulCampaignsQuery build() {
      return new ContentfulCampaignsQuery();
    }
  }

  /**
   * Root of the reply tree: it holds the single collection field, which may be null because FIELDS
   * marks that field optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors the where and limit arguments of the document, the true marks the
     * field as optional, and the empty list means the field has no conditions.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("appCampaignCollection", "appCampaignCollection", new UnmodifiableMapBuilder<String, Object>(2)
        .put("where", new UnmodifiableMapBuilder<String, Object>(1)
          .put("isActive", "true")
        .build())
      .put("limit", 10)
      .build(), true,
        Collections.emptyList())
    };

    /**
     * Null when the server sends no collection; the marshaller, equals and hashCode all check for
     * that before using it.
     */
    final AppCampaignCollection appCampaignCollection;

    /**
     * The caches are filled on first use and stay valid for the object's life, because every field
     * is final and set once in the constructor; transient keeps them out of Java serialization.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed instead of testing cachedHashCode against 0, because 0 can be a
     * real hash and would then be recomputed on every call.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(AppCampaignCollection appCampaignCollection) {
      this.appCampaignCollection = appCampaignCollection;
    }

    // Marshaller of this data.
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null collection is written as a null object instead of asking null for a marshaller.
          writer.writeObject(FIELDS[0], appCampaignCollection != null ? appCampaignCollection.marshaller() : null);
        }
      };
    }

    public AppCampaignCollection appCampaignCollection() {
      return this.appCampaignCollection;
    }

    @Override
    public String toString() {
      // Two threads may both build the string, but both build it from the same final fields, so
      // the cache only saves repeated work.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "appCampaignCollection=" + appCampaignCollection
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with null collections are equal, and a null collection never equals a
        // non-null one.
        return (this.appCampaignCollection == null) ? (that.appCampaignCollection == null) : this.appCampaignCollection.equals(that.appCampaignCollection);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked example with a null collection: h = 1 * 1000003 = 1000003, then XOR with 0 leaves
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (appCampaignCollection == null) ? 0 : appCampaignCollection.hashCode();
        // The hash is stored before the volatile flag is set, so any thread that sees the flag
        // true also sees the stored value.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * One AppCampaignCollectionMapper is created with the DataMapper and reused by every map call.
     */
    public static final class DataMapper implements ResponseFieldMapper {
      final AppCampaignCollection.AppCampaignCollectionMapper appCampaignCollectionMapper = new AppCampaignCollection.AppCampaignCollectionMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The result may be null, which the Data constructor accepts because this field is
        // optional.
        final AppCampaignCollection appCampaignCollection = (AppCampaignCollection) reader.readObject(FIELDS[0], new ResponseReader.ObjectReader() {
          @Override
          public AppCampaignCollection read(ResponseReader reader) {
            return appCampaignCollectionMapper.map(reader);
          }
        });
        return new Data(appCampaignCollection);
      }
    }
  }

  /**
   * Wrapper around the item list; FIELDS marks both of its fields as required, which matches the
   * constructor checks.
   */
  public static class AppCampaignCollection {
    /**
     * Index 0 is __typename and index 1 is items, and the marshaller and the mapper both use these
     * indices.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forList("items", "items", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * The raw List holds Item elements, and items() and the list writer treat it as List<Item>
     * without checking, so only Item objects may be stored in it.
     */
    final List items;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AppCampaignCollection(String typename, List items) {
      // Only the two required fields pass through Utils.checkNotNull, with a message naming the field. equals
      // and hashCode then dereference both without checking for null.
      this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
      this.items = (List) Utils.checkNotNull(items, "items == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The list writer writes each element in list order as a nested object, using that
          // element's own marshaller.
          writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item item : (List<Item>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Returns the stored list itself, never null, because the constructor rejects a null list.
     */
    public List<Item> items() {
      return this.items;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The list's own toString prints each Item through Item.toString, so this string can be
        // long for a full page of entries.
        cachedToString = "AppCampaignCollection{"
          + "__typename=" + typename + ", "
          + "items=" + items
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppCampaignCollection) {
        AppCampaignCollection that = (AppCampaignCollection) o;
        return (this.typename.equals(that.typename)) 
         && (this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // For example h = ((1000003 ^ typenameHash) * 1000003) ^ itemsHash, where int overflow
        // wraps silently. The list hash depends on each Item's hash in order, so the same items in
        // another order give a different hash.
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
     * A single ItemMapper is created with this mapper and shared by every element of the list.
     */
    public static final class AppCampaignCollectionMapper implements ResponseFieldMapper {
      final Item.ItemMapper itemMapper = new Item.ItemMapper();

      @Override
      public AppCampaignCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each list element is read as an object and handed to the shared ItemMapper. A missing
        // list or a missing __typename reaches the constructor as null and fails its check, which
        // ends the parse of this object.
        final List items = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return (Item) listItemReader.readObject(new ResponseReader.ObjectReader() {
              @Override
              public Item read(ResponseReader reader) {
                return itemMapper.map(reader);
              }
            });
          }
        });
        return new AppCampaignCollection(typename, items);
      }
    }
  }

  /**
   * One campaign entry with 19 fields. Only __typename is required; the others are optional in
   * FIELDS and use boxed types so that a null from the reply stays null.
   */
  public static class Item {
    /**
     * Index order is shared with ItemMapper's reads and the marshaller's writes: indices 11 and 12
     * are the two nested image objects, and every other index is a scalar.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forInt("cardOrder", "cardOrder", null, true, Collections.emptyList()), 
      ResponseField.forString("badgeText", "badgeText", null, true, Collections.emptyList()), 
      ResponseField.forString("manufacturerName", "manufacturerName", null, true, Collections.emptyList()), 
      ResponseField.forInt("productId", "productId", null, true, Collections.emptyList()), 
      ResponseField.forBoolean("blackWeek", "blackWeek", null, true, Collections.emptyList()), 
      ResponseField.forBoolean("fewLeft", "fewLeft", null, true, Collections.emptyList()), 
      ResponseField.forInt("campaignId", "campaignId", null, true, Collections.emptyList()), 
      ResponseField.forString("tag", "tag", null, true, Collections.emptyList()), 
      ResponseField.forString("title", "title", null, true, Collections.emptyList()), 
      ResponseField.forString("description", "description", null, true, Collections.emptyList()), 
      ResponseField.forObject("imageUrl", "imageUrl", null, true, Collections.emptyList()), 
      ResponseField.forObject("imageUrlDark", "imageUrlDark", null, true, Collections.emptyList()), 
      ResponseField.forBoolean("isActive", "isActive", null, true, Collections.emptyList()), 
      ResponseField.forString("linkUrl", "linkUrl", null, true, Collections.emptyList()), 
      ResponseField.forString("currentPrice", "currentPrice", null, true, Collections.emptyList()), 
      ResponseField.forString("actualPrice", "actualPrice", null, true, Collections.emptyList()), 
      ResponseField.forInt("prizes", "prizes", null, true, Collections.emptyList()), 
      ResponseField.forString("campaignCheckoutText", "campaignCheckoutText", null, true, Collections.emptyList())
    };

    final String typename;

    final Integer cardOrder;

    final String badgeText;

    final String manufacturerName;

    final Integer productId;

    final Boolean blackWeek;

    final Boolean fewLeft;

    final Integer campaignId;

    final String tag;

    final String title;

    final String description;

    final ImageUrl imageUrl;

    final ImageUrlDark imageUrlDark;

    final Boolean isActive;

    final String linkUrl;

    /**
     * Prices are kept as the text received; nothing in this class reads them as numbers.
     */
    final String currentPrice;

    final String actualPrice;

    final Integer prizes;

    final String campaignCheckoutText;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Item(String typename, Integer cardOrder, String badgeText,
         String manufacturerName, Integer productId, Boolean blackWeek,
         Boolean fewLeft, Integer campaignId, String tag,
         String title, String description, ImageUrl imageUrl,
         ImageUrlDark imageUrlDark, Boolean isActive, String linkUrl,
         String currentPrice, String actualPrice, Integer prizes,
         String campaignCheckoutText) {
      // Of all the fields, only typename goes through Utils.checkNotNull. The other eighteen are stored as
      // given and may be null.
      this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
      this.cardOrder = cardOrder;
      this.badgeText = badgeText;
      this.manufacturerName = manufacturerName;
      this.productId = productId;
      this.blackWeek = blackWeek;
      this.fewLeft = fewLeft;
      this.campaignId = campaignId;
      this.tag = tag;
      this.title = title;
      this.description = description;
      this.imageUrl = imageUrl;
      this.imageUrlDark = imageUrlDark;
      this.isActive = isActive;
      this.linkUrl = linkUrl;
      this.currentPrice = currentPrice;
      this.actualPrice = actualPrice;
      this.prizes = prizes;
      this.campaignCheckoutText = campaignCheckoutText;
    }

    /**
     * The writes follow FIELDS index order, and a null scalar is passed through as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], cardOrder);
          writer.writeString(FIELDS[2], badgeText);
          writer.writeString(FIELDS[3], manufacturerName);
          writer.writeInt(FIELDS[4], productId);
          writer.writeBoolean(FIELDS[5], blackWeek);
          writer.writeBoolean(FIELDS[6], fewLeft);
          writer.writeInt(FIELDS[7], campaignId);
          writer.writeString(FIELDS[8], tag);
          writer.writeString(FIELDS[9], title);
          writer.writeString(FIELDS[10], description);
          // A null image object is written as null instead of calling marshaller() on null.
          writer.writeObject(FIELDS[11], imageUrl != null ? imageUrl.marshaller() : null);
          writer.writeObject(FIELDS[12], imageUrlDark != null ? imageUrlDark.marshaller() : null);
          writer.writeBoolean(FIELDS[13], isActive);
          writer.writeString(FIELDS[14], linkUrl);
          writer.writeString(FIELDS[15], currentPrice);
          writer.writeString(FIELDS[16], actualPrice);
          writer.writeInt(FIELDS[17], prizes);
          writer.writeString(FIELDS[18], campaignCheckoutText);
        }
      };
    }

    /**
     * These accessors return stored values, null included, so callers must check an Integer or
     * Boolean before unboxing it.
     */
    public Integer cardOrder() {
      return this.cardOrder;
    }

    public String badgeText() {
      return this.badgeText;
    }

    public String manufacturerName() {
      return this.manufacturerName;
    }

    public Integer productId() {
      return this.productId;
    }

    public Boolean blackWeek() {
      return this.blackWeek;
    }

    public Boolean fewLeft() {
      return this.fewLeft;
    }

    public Integer campaignId() {
      return this.campaignId;
    }

    public String tag() {
      return this.tag;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public ImageUrl imageUrl() {
      return this.imageUrl;
    }

    public ImageUrlDark imageUrlDark() {
      return this.imageUrlDark;
    }

    public Boolean isActive() {
      return this.isActive;
    }

    public String linkUrl() {
      return this.linkUrl;
    }

    public String currentPrice() {
      return this.currentPrice;
    }

    public String actualPrice() {
      return this.actualPrice;
    }

    public String campaignCheckoutText() {
      return this.campaignCheckoutText;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The string covers all 19 fields and the image objects' own toString output, so a null
        // field prints as "null".
        cachedToString = "Item{"
          + "__typename=" + typename + ", "
          + "cardOrder=" + cardOrder + ", "
          + "badgeText=" + badgeText + ", "
          + "manufacturerName=" + manufacturerName + ", "
          + "productId=" + productId + ", "
          + "blackWeek=" + blackWeek + ", "
          + "fewLeft=" + fewLeft + ", "
          + "campaignId=" + campaignId + ", "
          + "tag=" + tag + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "imageUrl=" + imageUrl + ", "
          + "imageUrlDark=" + imageUrlDark + ", "
          + "isActive=" + isActive + ", "
          + "linkUrl=" + linkUrl + ", "
          + "currentPrice=" + currentPrice + ", "
          + "actualPrice=" + actualPrice + ", "
          + "prizes=" + prizes + ", "
          + "campaignCheckoutText=" + campaignCheckoutText
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // The constructor rejected a null typename, so typename is compared directly. Every other
        // field is null-aware, so null equals only null, and the image objects compare through
        // their own equals.
        return (this.typename.equals(that.typename)) 
         && ((this.cardOrder == null) ? (that.cardOrder == null) : this.cardOrder.equals(that.cardOrder)) 
         && ((this.badgeText == null) ? (that.badgeText == null) : this.badgeText.equals(that.badgeText)) 
         && ((this.manufacturerName == null) ? (that.manufacturerName == null) : this.manufacturerName.equals(that.manufacturerName)) 
         && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId)) 
         && ((this.blackWeek == null) ? (that.blackWeek == null) : this.blackWeek.equals(that.blackWeek)) 
         && ((this.fewLeft == null) ? (that.fewLeft == null) : this.fewLeft.equals(that.fewLeft)) 
         && ((this.campaignId == null) ? (that.campaignId == null) : this.campaignId.equals(that.campaignId)) 
         && ((this.tag == null) ? (that.tag == null) : this.tag.equals(that.tag)) 
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) 
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description)) 
         && ((this.imageUrl == null) ? (that.imageUrl == null) : this.imageUrl.equals(that.imageUrl)) 
         && ((this.imageUrlDark == null) ? (that.imageUrlDark == null) : this.imageUrlDark.equals(that.imageUrlDark)) 
         && ((this.isActive == null) ? (that.isActive == null) : this.isActive.equals(that.isActive)) 
         && ((this.linkUrl == null) ? (that.linkUrl == null) : this.linkUrl.equals(that.linkUrl)) 
         && ((this.currentPrice == null) ? (that.currentPrice == null) : this.currentPrice.equals(that.currentPrice)) 
         && ((this.actualPrice == null) ? (that.actualPrice == null) : this.actualPrice.equals(that.actualPrice)) 
         && ((this.prizes == null) ? (that.prizes == null) : this.prizes.equals(that.prizes)) 
         && ((this.campaignCheckoutText == null) ? (that.campaignCheckoutText == null) : this.campaignCheckoutText.equals(that.campaignCheckoutText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // The same multiply-then-XOR step runs for each field in FIELDS order, with null counted
        // as 0. Items that equals treats as equal get the same hash, because both methods use the
        // same fields.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (cardOrder == null) ? 0 : cardOrder.hashCode();
        h *= 1000003;
        h ^= (badgeText == null) ? 0 : badgeText.hashCode();
        h *= 1000003;
        h ^= (manufacturerName == null) ? 0 : manufacturerName.hashCode();
        h *= 1000003;
        h ^= (productId == null) ? 0 : productId.hashCode();
        h *= 1000003;
        h ^= (blackWeek == null) ? 0 : blackWeek.hashCode();
        h *= 1000003;
        h ^= (fewLeft == null) ? 0 : fewLeft.hashCode();
        h *= 1000003;
        h ^= (campaignId == null) ? 0 : campaignId.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : tag.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (imageUrlDark == null) ? 0 : imageUrlDark.hashCode();
        h *= 1000003;
        h ^= (isActive == null) ? 0 : isActive.hashCode();
        h *= 1000003;
        h ^= (linkUrl == null) ? 0 : linkUrl.hashCode();
        h *= 1000003;
        h ^= (currentPrice == null) ? 0 : currentPrice.hashCode();
        h *= 1000003;
        h ^= (actualPrice == null) ? 0 : actualPrice.hashCode();
        h *= 1000003;
        h ^= (prizes == null) ? 0 : prizes.hashCode();
        h *= 1000003;
        h ^= (campaignCheckoutText == null) ? 0 : campaignCheckoutText.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * One mapper per image type is created with the ItemMapper and reused for every list element
     * in a parse.
     */
    public static final class ItemMapper implements ResponseFieldMapper {
      final ImageUrl.ImageUrlMapper imageUrlMapper = new ImageUrl.ImageUrlMapper();

      final ImageUrlDark.ImageUrlDarkMapper imageUrlDarkMapper = new ImageUrlDark.ImageUrlDarkMapper();

      @Override
      public Item map(ResponseReader reader) {
        // A missing __typename makes the Item constructor throw, while any other missing field
        // just becomes null.
        final String typename = reader.readString(FIELDS[0]);
        final Integer cardOrder = reader.readInt(FIELDS[1]);
        final String badgeText = reader.readString(FIELDS[2]);
        final String manufacturerName = reader.readString(FIELDS[3]);
        final Integer productId = reader.readInt(FIELDS[4]);
        final Boolean blackWeek = reader.readBoolean(FIELDS[5]);
        final Boolean fewLeft = reader.readBoolean(FIELDS[6]);
        final Integer campaignId = reader.readInt(FIELDS[7]);
        final String tag = reader.readString(FIELDS[8]);
        final String title = reader.readString(FIELDS[9]);
        final String description = reader.readString(FIELDS[10]);
        // The inner reader builds the nested object through the shared mapper, and a null imageUrl
        // in the reply gives null here.
        final ImageUrl imageUrl = (ImageUrl) reader.readObject(FIELDS[11], new ResponseReader.ObjectReader() {
          @Override
          public ImageUrl read(ResponseReader reader) {
            return imageUrlMapper.map(reader);
          }
        });
        final ImageUrlDark imageUrlDark = (ImageUrlDark) reader.readObject(FIELDS[12], new ResponseReader.ObjectReader() {
          @Override
          public ImageUrlDark read(ResponseReader reader) {
            return imageUrlDarkMapper.map(reader);
          }
        });
        final Boolean isActive = reader.readBoolean(FIELDS[13]);
        final String linkUrl = reader.readString(FIELDS[14]);
        final String currentPrice = reader.readString(FIELDS[15]);
        final String actualPrice = reader.readString(FIELDS[16]);
        final Integer prizes = reader.readInt(FIELDS[17]);
        final String campaignCheckoutText = reader.readString(FIELDS[18]);
        // The arguments must follow the constructor's parameter order. Several neighbours share a
        // type, such as currentPrice and actualPrice, which are both String, so swapping them
        // would still compile and store the values in the wrong fields.
        return new Item(typename, cardOrder, badgeText, manufacturerName, productId, blackWeek,
            fewLeft, campaignId, tag, title, description, imageUrl, imageUrlDark, isActive, linkUrl,
            currentPrice, actualPrice, prizes, campaignCheckoutText);
      }
    }
  }

  /**
   * Has the same shape as ImageUrl, a required __typename and an optional url, but as a separate
   * class it never equals an ImageUrl, because equals tests its own type.
   */
  public static class ImageUrlDark {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    final String typename;

    final String url;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ImageUrlDark(String typename, String url) {
      // Only typename is checked; a null url is stored as given.
      this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
      this.url = url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the fields in index order 0 then 1, matching the order in which
          // ImageUrlDarkMapper reads them.
          writer.writeString(FIELDS[1], url);
        }
      };
    }

    public String url() {
      return this.url;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ImageUrlDark{"
          + "__typename=" + typename + ", "
          + "url=" + url
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ImageUrlDark) {
        ImageUrlDark that = (ImageUrlDark) o;
        // Typename is compared directly because the constructor guarantees it is non-null, while
        // url is compared null-aware.
        return (this.typename.equals(that.typename)) 
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // With a null url: h = (1000003 ^ typenameHash) * 1000003, and the last XOR with 0 leaves
        // that value.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads both fields in FIELDS order; the type has no nested objects, so the mapper needs no
     * child mappers.
     */
    public static final class ImageUrlDarkMapper implements ResponseFieldMapper {
      @Override
      public ImageUrlDark map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String url = reader.readString(FIELDS[1]);
        return new ImageUrlDark(typename, url);
      }
    }
  }

  /**
   * Holds the object read for Item.imageUrl: a required __typename and an optional url string.
   */
  public static class ImageUrl {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
      ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    final String typename;

    final String url;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ImageUrl(String typename, String url) {
      // A missing __typename throws here, which ends the mapping of the enclosing Item.
      this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
      this.url = url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes typename then url, at the same indices ImageUrlMapper reads from.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], url);
        }
      };
    }

    public String url() {
      return this.url;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ImageUrl{"
          + "__typename=" + typename + ", "
          + "url=" + url
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ImageUrl) {
        ImageUrl that = (ImageUrl) o;
        // Null-aware on url only, because typename is never null once the object is built.
        return (this.typename.equals(that.typename)) 
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Uses the same step as ImageUrlDark, so an ImageUrl and an ImageUrlDark with equal fields
        // get the same hash even though equals keeps them apart.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads both fields in FIELDS order and builds the object; a missing __typename fails in the
     * constructor.
     */
    public static final class ImageUrlMapper implements ResponseFieldMapper {
      @Override
      public ImageUrl map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String url = reader.readString(FIELDS[1]);
        return new ImageUrl(typename, url);
      }
    }
  }
}
