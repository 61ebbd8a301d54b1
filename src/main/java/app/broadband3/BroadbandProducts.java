/*
 * Holds one product entry of a GraphQL response as an immutable value and converts it to and from
 * Apollo's reader and writer form. BroadbandProductsMapper reads the nine fields in the order
 * given by FIELDS and hands the nested productImage object to ProductImage2.ProductImageMapper
 * before calling the constructor. marshaller() writes the same values back through the same FIELDS
 * entries in the same order. ProductImage2 repeats this pattern for its two fields. Both classes
 * lazily cache toString and hashCode in volatile fields, which works because every value field is
 * final.
 */
package app.broadband3;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class BroadbandProducts {
  /**
   * The mapper and the marshaller both address fields by position, FIELDS[0] to FIELDS[8], so
   * reordering entries here changes which value is read or written under each name. Only
   * __typename passes false as the optional flag; the other eight are nullable.
   */
  static final  ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forObject("productImage", "productImage", null, true, Collections.emptyList()),
      ResponseField.forString("headerTitle", "headerTitle", null, true, Collections.emptyList()),
      ResponseField.forString("labelLeft", "labelLeft", null, true, Collections.emptyList()),
      ResponseField.forString("dealPriceText", "dealPriceText", null, true, Collections.emptyList()),
      ResponseField.forInt("price", "price", null, true, Collections.emptyList()),
      ResponseField.forString("campaignName", "campaignName", null, true, Collections.emptyList())
  };
  
  final String typename;
  
  final Integer id;
  
  final String title;
  
  final BroadbandProducts.ProductImage2 productImage;
  
  final String headerTitle;
  
  final String labelLeft;
  
  final String dealPriceText;
  
  final Integer price;
  
  final String campaignName;
  
  private transient volatile String cachedToString;
  
  private transient volatile int cachedHashCode;
  
  /**
   * Zero can be a real hash, so a separate flag marks the cache as filled instead of testing
   * cachedHashCode for zero.
   */
  private transient volatile boolean hashCodeComputed;
  
  public BroadbandProducts(String typename, Integer id, String title,
      BroadbandProducts.ProductImage2 productImage, String headerTitle,
      String labelLeft, String dealPriceText, Integer price,
      String campaignName) {
    // __typename is the one required argument: Utils.checkNotNull throws NullPointerException with
    // the message "__typename == null" when it is null. equals and hashCode rely on this, because
    // they call typename methods without a null check; the other eight arguments may be null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.productImage = productImage;
    this.headerTitle = headerTitle;
    this.labelLeft = labelLeft;
    this.dealPriceText = dealPriceText;
    this.price = price;
    this.campaignName = campaignName;
  }
  
  public Integer id() {
    return this.id;
  }
  
  /**
   * Returns a fresh marshaller bound to this instance on every call; it writes all nine fields in
   * FIELDS order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(BroadbandProducts.FIELDS[0], BroadbandProducts.this.typename);
        writer.writeInt(BroadbandProducts.FIELDS[1], BroadbandProducts.this.id);
        writer.writeString(BroadbandProducts.FIELDS[2], BroadbandProducts.this.title);
        // A null productImage is written as a null object; otherwise the nested ProductImage2
        // supplies its own marshaller.
        writer.writeObject(BroadbandProducts.FIELDS[3], BroadbandProducts.this.productImage != null ? BroadbandProducts.this.productImage.marshaller() : null);
        writer.writeString(BroadbandProducts.FIELDS[4], BroadbandProducts.this.headerTitle);
        writer.writeString(BroadbandProducts.FIELDS[5], BroadbandProducts.this.labelLeft);
        writer.writeString(BroadbandProducts.FIELDS[6], BroadbandProducts.this.dealPriceText);
        writer.writeInt(BroadbandProducts.FIELDS[7], BroadbandProducts.this.price);
        writer.writeString(BroadbandProducts.FIELDS[8], BroadbandProducts.this.campaignName);
      }
    };
  }
  
  public String toString() {
    // The string is built once and then reused. Concurrent first calls may each build it, but they
    // produce equal text because all fields are final.
    if (this.cachedToString == null) {
      this.cachedToString = "BroadbandProducts{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + ", productImage=" + this.productImage + ", headerTitle=" + this.headerTitle + ", labelLeft=" + this.labelLeft + ", dealPriceText=" + this.dealPriceText + ", price=" + this.price + ", campaignName=" + this.campaignName + "}";
    }
    return this.cachedToString;
  }
  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof BroadbandProducts) {
      BroadbandProducts that = (BroadbandProducts)o;
      // typename is compared directly because the constructor forbids null. Every other field uses
      // a null-aware test in which two nulls count as equal, and productImage defers to
      // ProductImage2.equals.
      return (this.typename.equals(that.typename) && ((this.id == null) ? (that.id == null) : this.id.equals(that.id)) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.productImage == null) ? (that.productImage == null) : this.productImage.equals(that.productImage)) && ((this.headerTitle == null) ? (that.headerTitle == null) : this.headerTitle.equals(that.headerTitle)) && ((this.labelLeft == null) ? (that.labelLeft == null) : this.labelLeft.equals(that.labelLeft)) && ((this.dealPriceText == null) ? (that.dealPriceText == null) : this.dealPriceText.equals(that.dealPriceText)) && ((this.price == null) ? (that.price == null) : this.price.equals(that.price)) && ((this.campaignName == null) ? (that.campaignName == null) : this.campaignName.equals(that.campaignName)));
    } 
    return false;
  }
  
  public int hashCode() {
    if (!this.hashCodeComputed) {
      // Each step multiplies by 1000003 and then XORs in one field's hash, with null contributing
      // 0 and int overflow wrapping silently. Field order matters, so swapping two values changes
      // the result. With only typename set, h is 1000003 ^ typename.hashCode(), followed by eight
      // multiply steps that each XOR in 0.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= ((this.id == null) ? 0 : this.id.hashCode());
      h *= 1000003;
      h ^= ((this.title == null) ? 0 : this.title.hashCode());
      h *= 1000003;
      h ^= ((this.productImage == null) ? 0 : this.productImage.hashCode());
      h *= 1000003;
      h ^= ((this.headerTitle == null) ? 0 : this.headerTitle.hashCode());
      h *= 1000003;
      h ^= ((this.labelLeft == null) ? 0 : this.labelLeft.hashCode());
      h *= 1000003;
      h ^= ((this.dealPriceText == null) ? 0 : this.dealPriceText.hashCode());
      h *= 1000003;
      h ^= ((this.price == null) ? 0 : this.price.hashCode());
      h *= 1000003;
      h ^= ((this.campaignName == null) ? 0 : this.campaignName.hashCode());
      // The hash is stored before the flag is raised. Since both fields are volatile, a thread
      // that reads hashCodeComputed as true also sees the stored hash.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    } 
    return this.cachedHashCode;
  }
  
  /**
   * Nested value for the productImage object, with a required __typename and an optional url; it
   * follows the same caching, equality and hashing rules as the outer class.
   */
  public static class ProductImage2 {
    static final  ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList()) };
    
    final String typename;
    
    final String url;
    
    private transient volatile String cachedToString;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    public ProductImage2(String typename, String url) {
      // Throws NullPointerException for a null typename, as the outer constructor does; url may be
      // null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = url;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(BroadbandProducts.ProductImage2.FIELDS[0], BroadbandProducts.ProductImage2.this.typename);
            writer.writeString(BroadbandProducts.ProductImage2.FIELDS[1], BroadbandProducts.ProductImage2.this.url);
          }
        };
    }
    
    public String toString() {
      if (this.cachedToString == null)
        this.cachedToString = "ProductImage{__typename=" + this.typename + ", url=" + this.url + "}"; 
      return this.cachedToString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof ProductImage2) {
        ProductImage2 that = (ProductImage2)o;
        return (this.typename
          .equals(that.typename) && ((this.url == null) ? (that.url == null) : this.url.equals(that.url)));
      } 
      return false;
    }
    
    /**
     * With a null url, h becomes (1000003 ^ typename.hashCode()) * 1000003, and the XOR with 0
     * leaves it unchanged.
     */
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= ((this.url == null) ? 0 : this.url.hashCode());
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      } 
      return this.cachedHashCode;
    }
    
    public static final class ProductImageMapper implements ResponseFieldMapper {
      /**
       * Reads __typename and then url by position in ProductImage2.FIELDS; a null __typename from
       * the reader makes the constructor throw.
       */
      public BroadbandProducts.ProductImage2 map(ResponseReader reader) {
        String __typename = reader.readString(BroadbandProducts.ProductImage2.FIELDS[0]);
        String url = reader.readString(BroadbandProducts.ProductImage2.FIELDS[1]);
        return new BroadbandProducts.ProductImage2(__typename, url);
      }
    }
  }
  
  public static final class BroadbandProductsMapper implements ResponseFieldMapper {
  	
    /**
     * One nested mapper is created per outer mapper and reused on every map call; it has no
     * fields, so nothing carries over between calls.
     */
    final BroadbandProducts.ProductImage2.ProductImageMapper productImageMapper = new BroadbandProducts.ProductImage2.ProductImageMapper();
    
    public BroadbandProducts map(ResponseReader reader) {
      String __typename = reader.readString(BroadbandProducts.FIELDS[0]);
      Integer id = reader.readInt(BroadbandProducts.FIELDS[1]);
      String title = reader.readString(BroadbandProducts.FIELDS[2]);
      // readObject receives an ObjectReader that forwards the nested reader to productImageMapper;
      // the result is cast back to ProductImage2.
      BroadbandProducts.ProductImage2 productImage = (BroadbandProducts.ProductImage2)reader.readObject(BroadbandProducts.FIELDS[3], new ResponseReader.ObjectReader() {
            public BroadbandProducts.ProductImage2 read(ResponseReader reader) {
              return BroadbandProducts.BroadbandProductsMapper.this.productImageMapper.map(reader);
            }
          });
      String headerTitle = reader.readString(BroadbandProducts.FIELDS[4]);
      String labelLeft = reader.readString(BroadbandProducts.FIELDS[5]);
      String dealPriceText = reader.readString(BroadbandProducts.FIELDS[6]);
      Integer price = reader.readInt(BroadbandProducts.FIELDS[7]);
      String campaignName = reader.readString(BroadbandProducts.FIELDS[8]);
      // Values are passed in the constructor's parameter order, which matches FIELDS order; a null
      // __typename read from the response throws here.
      return new BroadbandProducts(__typename, id, title, productImage, headerTitle, labelLeft, dealPriceText, price, campaignName);
    }
  }
  
}
