/*
 * Describes a fixed, parameterless GraphQL query and turns its JSON response into a tree of
 * immutable value objects, and back. Parsing goes from parse through SimpleOperationResponseParser
 * into Data2.DataMapper, which hands off to ChangeMobileSubscriptionMapper, then
 * SubscriptionsCollectionMapper, then ItemMapper, so each level reads its own FIELDS array.
 * Writing runs the other way: each object's marshaller writes its FIELDS and calls the marshaller
 * of its child. The query text, each class's FIELDS entries, the mapper reads and the marshaller
 * writes must all name the same fields in matching index order. Changing one without the others
 * misaligns values.
 */
package app.campaign;

import java.util.Collections;
import java.util.List;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

/**
 * The query takes no variables, so every instance behaves the same. The Object data type in the
 * signature is filled by wrapData, which returns the Data2 unchanged.
 */
public final class ChangeMobileSubscriptionQuery implements Query<ChangeMobileSubscriptionQuery.Data2, Object, Operation.Variables> {
  /**
   * The text is minified once, when the class loads. It asks for __typename at every object level
   * because each nested class's FIELDS[0] reads that field and its constructor rejects null. The
   * id argument here also appears in Data2.FIELDS, and the two must be edited together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query changeMobileSubscription {\n" +
          "  changeMobileSubscription(id: \"BtefW0xTGIm5o1PyBUFIW\") {\n" +
          "    __typename\n" +
          "    dealTitle\n" +
          "    dealSubtitle\n" +
          "    subscriptionsCollection {\n" +
          "      __typename\n" +
          "      items {\n" +
          "        __typename\n" +
          "        subscriptionTypeCode\n" +
          "        subscriptionPlanDisplayName\n" +
          "        fixedFeeIncVat\n" +
          "        offerPrice\n" +
          "        offerTitle\n" +
          "        offerFeeIncVat\n" +
          "        offerSurfSize\n" +
          "        bindingTime\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}"
  );

  /**
   * A single shared instance that name() returns for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "changeMobileSubscription";
    }
  };

  /**
   * Holds the shared empty variables object that variables() hands out. Nothing ever assigns it
   * anything else, which matches a query with no parameters.
   */
  private final Operation.Variables scalarTypeAdapters = Operation.EMPTY_VARIABLES;

  /**
   * Takes no arguments and keeps no per-instance state, so any two instances are interchangeable.
   */
  public ChangeMobileSubscriptionQuery() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a fixed string. Nothing in this class derives it from QUERY_DOCUMENT, so editing the
   * query text leaves this value as it is.
   */
  @Override
  public String operationId() {
    return "fdedb625848d5c37f4cf3f55084b3c85638c708d6ad1c178c0a4ef4f0d95db59";
  }

  /**
   * Creates a fresh DataMapper on each call. That mapper's field initializer builds the nested
   * mapper for the next level, and so on down the chain.
   */
  @Override
  public ResponseFieldMapper<ChangeMobileSubscriptionQuery.Data2> responseFieldMapper() {
    return new ChangeMobileSubscriptionQuery.Data2.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Delegates to the library composer, which reads the query text, the operation name and
   * variables() from this object.
   */
  @Override
  public ByteString composeRequestBody(boolean withUnknownFields, boolean forcePrettify,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, withUnknownFields, forcePrettify, scalarTypeAdapters);
  }

  /**
   * The parser reads the JSON and calls responseFieldMapper() to build a Data2. The parser then
   * calls wrapData, which is why the response is typed Response<Object>.
   */
  @Override
  public Response<Object> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Override
  public Response<Object> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the library's default scalar adapters. No custom scalars appear in this query; every leaf
   * is read as a String.
   */
  @Override
  public Response<Object> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Object> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixes the flags: unknown fields are left out and output is pretty-printed. These values are
   * forwarded to the library composer.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Operation.Variables variables() {
    return scalarTypeAdapters;
  }

  /**
   * Passes the parsed Data2 through mapData. Because mapData returns its argument, the Object in a
   * parsed Response is the same Data2 instance.
   */
  @Override
  public Object wrapData(ChangeMobileSubscriptionQuery.Data2 data) {
    return mapData(data);
  }

  /**
   * An identity mapping. A caller holding a Response<Object> can cast its data back to Data2.
   */
  public ChangeMobileSubscriptionQuery.Data2 mapData(ChangeMobileSubscriptionQuery.Data2 data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Has nothing to configure. build() always returns a new query equivalent to one made with the
   * public constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public ChangeMobileSubscriptionQuery build() {
      return new ChangeMobileSubscriptionQuery(
      );
    }
  }

  /**
   * The root of the response. It wraps the single changeMobileSubscription object, which may be
   * absent.
   */
  public static class Data2 implements Operation.Data {
    /**
     * The argument map copies the id literal from QUERY_DOCUMENT, so this field description
     * matches the text sent. The flag marks the field optional, so a JSON null becomes a null
     * reference here.
     */
    final static ResponseField[] FIELDS = {
        ResponseField.forObject("changeMobileSubscription", "changeMobileSubscription", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", "BtefW0xTGIm5o1PyBUFIW")
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the response carries null for this field. The marshaller, equals and
     * hashCode all check for that case.
     */
    final ChangeMobileSubscriptionQuery.ChangeMobileSubscription changeMobileSubscription;

    /**
     * Caches the string the first time toString runs. All fields are final, so the cached text
     * never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a possible hash result. Without it, a hash that came
     * out as 0 would be recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data2(ChangeMobileSubscriptionQuery.ChangeMobileSubscription changeMobileSubscription) {
      this.changeMobileSubscription = changeMobileSubscription;
    }

    public ChangeMobileSubscriptionQuery.ChangeMobileSubscription changeMobileSubscription() {
      return this.changeMobileSubscription;
    }

    /**
     * Writes null for an absent child instead of calling a marshaller on it. Otherwise it hands
     * the writer the child's own marshaller, so the whole tree is written recursively.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], changeMobileSubscription != null ? changeMobileSubscription.marshaller() : null);
        }
      };
    }

    /**
     * The label says Data, not Data2. Anything that matches on this text must use Data.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "changeMobileSubscription=" + changeMobileSubscription
          + "}";
      }
      return $toString;
    }

    /**
     * Two nulls count as equal. Otherwise it defers to ChangeMobileSubscription.equals, which
     * compares the whole subtree.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChangeMobileSubscriptionQuery.Data2) {
        ChangeMobileSubscriptionQuery.Data2 that = (ChangeMobileSubscriptionQuery.Data2) o;
        return ((this.changeMobileSubscription == null) ? (that.changeMobileSubscription == null) : this.changeMobileSubscription.equals(that.changeMobileSubscription));
      }
      return false;
    }

    /**
     * Starts at 1 and multiplies by 1000003 before folding in the child, with overflow wrapping.
     * For a null child: 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (changeMobileSubscription == null) ? 0 : changeMobileSubscription.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads only the root field. The nested reader given to the callback is handed to the next
     * mapper level.
     */
    public static final class DataMapper implements ResponseFieldMapper<ChangeMobileSubscriptionQuery.Data2> {
      /**
       * Built once per DataMapper and reused for every read this mapper performs.
       */
      final ChangeMobileSubscriptionQuery.ChangeMobileSubscription.ChangeMobileSubscriptionMapper changeMobileSubscriptionFieldMapper = new ChangeMobileSubscriptionQuery.ChangeMobileSubscription.ChangeMobileSubscriptionMapper();

      @Override
      public ChangeMobileSubscriptionQuery.Data2 map(ResponseReader reader) {
        // readObject calls the callback only when the field holds an object, so a null in the
        // response reaches the constructor as null.
        final ChangeMobileSubscriptionQuery.ChangeMobileSubscription changeMobileSubscription = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ChangeMobileSubscriptionQuery.ChangeMobileSubscription>() {
          @Override
          public ChangeMobileSubscriptionQuery.ChangeMobileSubscription read(ResponseReader reader) {
            return changeMobileSubscriptionFieldMapper.map(reader);
          }
        });
        return new ChangeMobileSubscriptionQuery.Data2(changeMobileSubscription);
      }
    }
  }

  /**
   * One subscription offer. All nine values are kept as strings exactly as read, including the
   * price and fee fields, and none is parsed into a number.
   */
  public static class Item {
    /**
     * Only __typename is marked non-optional, which matches the constructor's single null check.
     * The index of each entry here is the index the mapper and marshaller use for that value.
     */
    final static ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("subscriptionTypeCode", "subscriptionTypeCode", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("subscriptionPlanDisplayName", "subscriptionPlanDisplayName", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("fixedFeeIncVat", "fixedFeeIncVat", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("offerPrice", "offerPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("offerTitle", "offerTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("offerFeeIncVat", "offerFeeIncVat", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("offerSurfSize", "offerSurfSize", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("bindingTime", "bindingTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String subscriptionTypeCode;

    final String subscriptionPlanDisplayName;

    final String fixedFeeIncVat;

    final String offerPrice;

    final String offerTitle;

    final String offerFeeIncVat;

    final String offerSurfSize;

    final String bindingTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Arguments follow the same order as FIELDS. Swapping two String parameters would compile but
     * store the values under the wrong names.
     */
    public Item(String typename, String subscriptionTypeCode,
        String subscriptionPlanDisplayName, String fixedFeeIncVat, String offerPrice,
        String offerTitle, String offerFeeIncVat, String offerSurfSize, String bindingTime) {
      // Throws NullPointerException with this message when the type name is missing. Every other
      // argument may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.subscriptionTypeCode = subscriptionTypeCode;
      this.subscriptionPlanDisplayName = subscriptionPlanDisplayName;
      this.fixedFeeIncVat = fixedFeeIncVat;
      this.offerPrice = offerPrice;
      this.offerTitle = offerTitle;
      this.offerFeeIncVat = offerFeeIncVat;
      this.offerSurfSize = offerSurfSize;
      this.bindingTime = bindingTime;
    }

    public String subscriptionTypeCode() {
      return this.subscriptionTypeCode;
    }

    public String subscriptionPlanDisplayName() {
      return this.subscriptionPlanDisplayName;
    }

    public String fixedFeeIncVat() {
      return this.fixedFeeIncVat;
    }

    public String offerPrice() {
      return this.offerPrice;
    }

    public String offerTitle() {
      return this.offerTitle;
    }

    public String offerFeeIncVat() {
      return this.offerFeeIncVat;
    }

    public String offerSurfSize() {
      return this.offerSurfSize;
    }

    public String bindingTime() {
      return this.bindingTime;
    }

    /**
     * Writes the fields in FIELDS index order, each paired with its own descriptor, so the output
     * keys come from FIELDS and not from the Java field names.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], subscriptionTypeCode);
          writer.writeString(FIELDS[2], subscriptionPlanDisplayName);
          writer.writeString(FIELDS[3], fixedFeeIncVat);
          writer.writeString(FIELDS[4], offerPrice);
          writer.writeString(FIELDS[5], offerTitle);
          writer.writeString(FIELDS[6], offerFeeIncVat);
          writer.writeString(FIELDS[7], offerSurfSize);
          writer.writeString(FIELDS[8], bindingTime);
        }
      };
    }

    /**
     * Built once and cached like the other classes. Null values print as the text null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + typename + ", "
          + "subscriptionTypeCode=" + subscriptionTypeCode + ", "
          + "subscriptionPlanDisplayName=" + subscriptionPlanDisplayName + ", "
          + "fixedFeeIncVat=" + fixedFeeIncVat + ", "
          + "offerPrice=" + offerPrice + ", "
          + "offerTitle=" + offerTitle + ", "
          + "offerFeeIncVat=" + offerFeeIncVat + ", "
          + "offerSurfSize=" + offerSurfSize + ", "
          + "bindingTime=" + bindingTime
          + "}";
      }
      return $toString;
    }

    /**
     * typename is compared directly because the constructor guarantees it is never null. Each of
     * the other eight fields uses a null-aware comparison, so null equals only null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChangeMobileSubscriptionQuery.Item) {
        ChangeMobileSubscriptionQuery.Item that = (ChangeMobileSubscriptionQuery.Item) o;
        return this.typename.equals(that.typename)
         && ((this.subscriptionTypeCode == null) ? (that.subscriptionTypeCode == null) : this.subscriptionTypeCode.equals(that.subscriptionTypeCode))
         && ((this.subscriptionPlanDisplayName == null) ? (that.subscriptionPlanDisplayName == null) : this.subscriptionPlanDisplayName.equals(that.subscriptionPlanDisplayName))
         && ((this.fixedFeeIncVat == null) ? (that.fixedFeeIncVat == null) : this.fixedFeeIncVat.equals(that.fixedFeeIncVat))
         && ((this.offerPrice == null) ? (that.offerPrice == null) : this.offerPrice.equals(that.offerPrice))
         && ((this.offerTitle == null) ? (that.offerTitle == null) : this.offerTitle.equals(that.offerTitle))
         && ((this.offerFeeIncVat == null) ? (that.offerFeeIncVat == null) : this.offerFeeIncVat.equals(that.offerFeeIncVat))
         && ((this.offerSurfSize == null) ? (that.offerSurfSize == null) : this.offerSurfSize.equals(that.offerSurfSize))
         && ((this.bindingTime == null) ? (that.bindingTime == null) : this.bindingTime.equals(that.bindingTime));
      }
      return false;
    }

    /**
     * Folds in the nine values in declaration order. Each step multiplies by 1000003, with int
     * overflow wrapping, and then XORs in the field hash, or 0 for null. After the first step h is
     * 1000003 ^ typename.hashCode().
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (subscriptionTypeCode == null) ? 0 : subscriptionTypeCode.hashCode();
        h *= 1000003;
        h ^= (subscriptionPlanDisplayName == null) ? 0 : subscriptionPlanDisplayName.hashCode();
        h *= 1000003;
        h ^= (fixedFeeIncVat == null) ? 0 : fixedFeeIncVat.hashCode();
        h *= 1000003;
        h ^= (offerPrice == null) ? 0 : offerPrice.hashCode();
        h *= 1000003;
        h ^= (offerTitle == null) ? 0 : offerTitle.hashCode();
        h *= 1000003;
        h ^= (offerFeeIncVat == null) ? 0 : offerFeeIncVat.hashCode();
        h *= 1000003;
        h ^= (offerSurfSize == null) ? 0 : offerSurfSize.hashCode();
        h *= 1000003;
        h ^= (bindingTime == null) ? 0 : bindingTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. A single instance is reused for every element of the items list.
     */
    public static final class ItemMapper implements ResponseFieldMapper<ChangeMobileSubscriptionQuery.Item> {
      @Override
      public ChangeMobileSubscriptionQuery.Item map(ResponseReader reader) {
        // Each read is keyed by its FIELDS entry. The order of the reads has to match the
        // constructor's parameter order, not the order of the JSON keys.
        final String typename = reader.readString(FIELDS[0]);
        final String subscriptionTypeCode = reader.readString(FIELDS[1]);
        final String subscriptionPlanDisplayName = reader.readString(FIELDS[2]);
        final String fixedFeeIncVat = reader.readString(FIELDS[3]);
        final String offerPrice = reader.readString(FIELDS[4]);
        final String offerTitle = reader.readString(FIELDS[5]);
        final String offerFeeIncVat = reader.readString(FIELDS[6]);
        final String offerSurfSize = reader.readString(FIELDS[7]);
        final String bindingTime = reader.readString(FIELDS[8]);
        return new ChangeMobileSubscriptionQuery.Item(typename, subscriptionTypeCode, subscriptionPlanDisplayName, fixedFeeIncVat, offerPrice, offerTitle, offerFeeIncVat, offerSurfSize, bindingTime);
      }
    }
  }

  /**
   * Holds the required list of offers. Both of its values are non-null after construction.
   */
  public static class SubscriptionsCollection {
    /**
     * The items field is marked non-optional, and the constructor enforces this by rejecting a
     * null list.
     */
    final static ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final List<ChangeMobileSubscriptionQuery.Item> items;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SubscriptionsCollection(String typename,
        List<ChangeMobileSubscriptionQuery.Item> items) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // An empty list is accepted. The list is stored as given, so later changes to the caller's
      // list show through items() and equals.
      this.items = Utils.checkNotNull(items, "items == null");
    }

    public List<ChangeMobileSubscriptionQuery.Item> items() {
      return this.items;
    }

    /**
     * Writes the list through a ListWriter callback, which asks each Item for its own marshaller.
     * Every element must therefore be a non-null Item.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast back to Items. This holds as long as items was built by the
              // mapper or the constructor.
              for (ChangeMobileSubscriptionQuery.Item item : (List<ChangeMobileSubscriptionQuery.Item>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Includes the list's own toString, so the output lists every Item in full.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubscriptionsCollection{"
          + "__typename=" + typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    /**
     * Compares lists with List.equals, so the same Items in a different order are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChangeMobileSubscriptionQuery.SubscriptionsCollection) {
        ChangeMobileSubscriptionQuery.SubscriptionsCollection that = (ChangeMobileSubscriptionQuery.SubscriptionsCollection) o;
        return this.typename.equals(that.typename)
         && this.items.equals(that.items);
      }
      return false;
    }

    /**
     * Combines typename and the list hash in the same multiply-and-XOR pattern. The list hash
     * depends on the hash of every Item.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds its ItemMapper once and uses it for every list element it reads.
     */
    public static final class SubscriptionsCollectionMapper implements ResponseFieldMapper<ChangeMobileSubscriptionQuery.SubscriptionsCollection> {
      final ChangeMobileSubscriptionQuery.Item.ItemMapper itemFieldMapper = new ChangeMobileSubscriptionQuery.Item.ItemMapper();

      @Override
      public ChangeMobileSubscriptionQuery.SubscriptionsCollection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ListReader callback runs once per element. Each element is read as a nested object
        // through itemFieldMapper, so a list of n JSON objects yields n Items in the same order.
        final List<ChangeMobileSubscriptionQuery.Item> items = reader.readList(FIELDS[1], new ResponseReader.ListReader<ChangeMobileSubscriptionQuery.Item>() {
          @Override
          public ChangeMobileSubscriptionQuery.Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ChangeMobileSubscriptionQuery.Item>() {
              @Override
              public ChangeMobileSubscriptionQuery.Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new ChangeMobileSubscriptionQuery.SubscriptionsCollection(typename, items);
      }
    }
  }

  /**
   * The top-level payload: two optional strings and an optional nested collection. Only __typename
   * is required.
   */
  public static class ChangeMobileSubscription {
    /**
     * subscriptionsCollection is optional here, even though the items inside it are required.
     */
    final static ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("dealTitle", "dealTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("dealSubtitle", "dealSubtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("subscriptionsCollection", "subscriptionsCollection", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String dealTitle;

    final String dealSubtitle;

    final ChangeMobileSubscriptionQuery.SubscriptionsCollection subscriptionsCollection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only typename is checked. A null subscriptionsCollection is stored as is.
     */
    public ChangeMobileSubscription(String typename, String dealTitle, String dealSubtitle,
        ChangeMobileSubscriptionQuery.SubscriptionsCollection subscriptionsCollection) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.dealTitle = dealTitle;
      this.dealSubtitle = dealSubtitle;
      this.subscriptionsCollection = subscriptionsCollection;
    }

    public String dealTitle() {
      return this.dealTitle;
    }

    public String dealSubtitle() {
      return this.dealSubtitle;
    }

    public ChangeMobileSubscriptionQuery.SubscriptionsCollection subscriptionsCollection() {
      return this.subscriptionsCollection;
    }

    /**
     * Writes the three strings, then the nested collection, or null when it is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], dealTitle);
          writer.writeString(FIELDS[2], dealSubtitle);
          writer.writeObject(FIELDS[3], subscriptionsCollection != null ? subscriptionsCollection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChangeMobileSubscription{"
          + "__typename=" + typename + ", "
          + "dealTitle=" + dealTitle + ", "
          + "dealSubtitle=" + dealSubtitle + ", "
          + "subscriptionsCollection=" + subscriptionsCollection
          + "}";
      }
      return $toString;
    }

    /**
     * Compares typename directly and the three optional values with null-aware checks. The nested
     * collection is compared in full, down to its Items.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChangeMobileSubscriptionQuery.ChangeMobileSubscription) {
        ChangeMobileSubscriptionQuery.ChangeMobileSubscription that = (ChangeMobileSubscriptionQuery.ChangeMobileSubscription) o;
        return this.typename.equals(that.typename)
         && ((this.dealTitle == null) ? (that.dealTitle == null) : this.dealTitle.equals(that.dealTitle))
         && ((this.dealSubtitle == null) ? (that.dealSubtitle == null) : this.dealSubtitle.equals(that.dealSubtitle))
         && ((this.subscriptionsCollection == null) ? (that.subscriptionsCollection == null) : this.subscriptionsCollection.equals(that.subscriptionsCollection));
      }
      return false;
    }

    /**
     * Follows the same pattern as the other classes. Because the nested collection's hash covers
     * the whole subtree, computing it the first time walks every Item.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (dealTitle == null) ? 0 : dealTitle.hashCode();
        h *= 1000003;
        h ^= (dealSubtitle == null) ? 0 : dealSubtitle.hashCode();
        h *= 1000003;
        h ^= (subscriptionsCollection == null) ? 0 : subscriptionsCollection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields at this level and delegates the nested object to its own mapper, which is
     * created once here.
     */
    public static final class ChangeMobileSubscriptionMapper implements ResponseFieldMapper<ChangeMobileSubscriptionQuery.ChangeMobileSubscription> {
      final ChangeMobileSubscriptionQuery.SubscriptionsCollection.SubscriptionsCollectionMapper subscriptionsCollectionFieldMapper = new ChangeMobileSubscriptionQuery.SubscriptionsCollection.SubscriptionsCollectionMapper();

      @Override
      public ChangeMobileSubscriptionQuery.ChangeMobileSubscription map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String dealTitle = reader.readString(FIELDS[1]);
        final String dealSubtitle = reader.readString(FIELDS[2]);
        // The callback runs only for a non-null object. When the response has null here, the
        // constructor receives null.
        final ChangeMobileSubscriptionQuery.SubscriptionsCollection subscriptionsCollection = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<ChangeMobileSubscriptionQuery.SubscriptionsCollection>() {
          @Override
          public ChangeMobileSubscriptionQuery.SubscriptionsCollection read(ResponseReader reader) {
            return subscriptionsCollectionFieldMapper.map(reader);
          }
        });
        return new ChangeMobileSubscriptionQuery.ChangeMobileSubscription(typename, dealTitle, dealSubtitle, subscriptionsCollection);
      }
    }
  }
}
