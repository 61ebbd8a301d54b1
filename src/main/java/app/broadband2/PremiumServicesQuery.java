/*
 * Defines a fixed GraphQL query for up to ten value-added services whose category contains
 * "Premium", each with its image and sub-services, and turns the JSON reply into Java objects with
 * final fields. A caller gets an instance through builder(), and the Apollo runtime calls
 * composeRequestBody to send it and a parse method to read the reply. Parsing starts at
 * responseFieldMapper: Data2.DataMapper reads the top collection, VasServicesCollectionMapper
 * hands each list entry to VasServiceItemMapper, and that mapper uses ImageMapper and
 * SubServicesCollectionMapper, which ends in SubServiceMapper. Each model class keeps a FIELDS
 * array whose index order its mapper and marshaller both follow, and caches its hash code and
 * string form after first use.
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
import java.util.Iterator;
import java.util.List;

public final class PremiumServicesQuery implements Query<PremiumServicesQuery.Data2, PremiumServicesQuery.Data2, Operation.Variables> {
    /**
     * The text is minified once, when the class loads. Its field names and arguments must stay in
     * step with the FIELDS arrays below, because the mappers look up response values by those
     * names. The where filter and the limit of 10 also appear in Data2.FIELDS, so a change to one
     * needs the same change to the other.
     */
    public static final String queryDocument = QueryDocumentMinifier.minify("query ContentfulPremiumServices {\n"
            + "  vasServicesCollection(where: {category_contains: \"Premium\"}, limit: 10) {\n"
            + "    __typename\n"
            + "    items {\n"
            + "      __typename\n"
            + "      category\n"
            + "      serviceCodeId\n"
            + "      title\n"
            + "      price\n"
            + "      shortDescription\n"
            + "      image {\n"
            + "        __typename\n"
            + "        url\n"
            + "      }\n"
            + "      subServicesCollection {\n"
            + "        __typename\n"
            + "        items {\n"
            + "          __typename\n"
            + "          service\n"
            + "          serviceCodeType\n"
            + "          title\n"
            + "          shortDescription\n"
            + "          price\n"
            + "          enabled\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}");

    /**
     * One shared name object is returned by name() for every instance; the anonymous class only
     * supplies the fixed operation name string.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "ContentfulPremiumServices";
        }
    };

    /**
     * The query takes no variables, so each instance holds the library's shared empty variables
     * object.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Builder carries no settings, so build() only creates a new query, and built queries differ
     * only by identity.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        // Fixed identifier string returned as is. It is not derived from queryDocument at run
        // time, so editing the query text leaves this value unchanged.
        return "2855741523a6c1990eeecb15e759918f2e9762b9accb424dc021f29f3817cfbb";
    }

    @Override
    public ResponseFieldMapper<Data2> responseFieldMapper() {
        // Each call makes a new DataMapper and, through its fields, a new chain of nested mappers.
        // The mappers hold only other mappers and no parse state.
        return new Data2.DataMapper();
    }

    @Override
    public String queryDocument() {
        return queryDocument;
    }

    @Override
    public ByteString composeRequestBody(boolean withOperationId, boolean autoPersistQueries, ScalarTypeAdapters scalarAdapters) {
        // All request body overloads end here. This query itself is passed to the composer, which
        // draws the document, id and variables from it through the Operation interface.
        return OperationRequestBodyComposer.compose(this, withOperationId, autoPersistQueries, scalarAdapters);
    }

    @Override
    public Response<PremiumServicesQuery.Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All parse overloads end here. The parser reads the JSON from source, builds Data2
        // through responseFieldMapper(), and wraps it in a Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<PremiumServicesQuery.Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a fresh Okio Buffer so the BufferedSource overload can read them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<PremiumServicesQuery.Data2> parse(BufferedSource source) throws IOException {
        // Uses the default scalar adapters; this query's fields are only strings, booleans,
        // objects and lists.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<PremiumServicesQuery.Data2> parse(ByteString byteString) throws IOException {
        // Same defaults, reached by way of the ByteString-to-Buffer overload above.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Default flags: no operation id, and automatic persisted queries switched on.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Chains through the overload above, so this amounts to composeRequestBody(false, true,
        // ScalarTypeAdapters.DEFAULT).
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * Returns its argument unchanged, because Data2 is both the data type and the wrapped result
     * type in this class's Query type arguments.
     */
    public Data2 wrapData(Data2 data) {
        return data;
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    /**
     * The constructor is package-private, so callers outside the package obtain a Builder through
     * PremiumServicesQuery.builder().
     */
    public static final class Builder {
        Builder() {
        }

        public PremiumServicesQuery build() {
            return new PremiumServicesQuery();
        }
    }

    /**
     * Root of the parsed result. It holds the single top-level collection, which may be null.
     */
    public static class Data2 implements Operation.Data {
        /**
         * Describes the one top-level object field with its arguments. where maps to a one-entry
         * map with category_contains set to "Premium", and limit is the integer 10. The true flag
         * marks the field as optional, which matches the constructor below that does no null
         * check.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("vasServicesCollection", "vasServicesCollection", new UnmodifiableMapBuilder<String, Object>(2).put("where", new UnmodifiableMapBuilder<String, Object>(1).put("category_contains", "Premium").build()).put("limit", 10).build(), true, Collections.emptyList())};

        final VasServicesCollection vasServicesCollection;

        /**
         * Filled on the first toString call and then reused. transient keeps these caches out of
         * Java serialization, and volatile makes a filled value visible to other threads.
         */
        private transient volatile String toStringCache;

        private transient volatile int hashCodeCache;

        /**
         * Set only after hashCodeCache has been written, so a thread that reads true also sees the
         * stored hash. Two threads that race may both compute it, and both get the same value
         * because the source field is final.
         */
        private transient volatile boolean hashCodeComputed;

        /**
         * No null check, because the collection is optional in the response.
         */
        public Data2(VasServicesCollection vasServicesCollection) {
            this.vasServicesCollection = vasServicesCollection;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if(obj == this) {
                return true;
            } else {
                boolean equal;
                if(obj instanceof Data2) {
                    Data2 that = (Data2)obj;
                    // If both collections are null, result stays true. If only this one is null,
                    // result becomes false.
                    if(this.vasServicesCollection == null) {
                        if(that.vasServicesCollection != null) {
                            result = false;
                        }
                    } else {
                        result = this.vasServicesCollection.equals(that.vasServicesCollection);
                    }

                    equal = result;
                } else {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            // Computed once per object. With a null collection the hash is 0 ^ 1000003 = 1000003.
            if(!this.hashCodeComputed) {
                int collectionHash;
                if(this.vasServicesCollection == null) {
                    collectionHash = 0;
                } else {
                    collectionHash = this.vasServicesCollection.hashCode();
                }

                this.hashCodeCache = collectionHash ^ 1000003;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            // The cached text begins with "Data{", not the class name. With no collection it is
            // "Data{vasServicesCollection=null}".
            if(this.toStringCache == null) {
                StringBuilder builder = (new StringBuilder()).append("Data{vasServicesCollection=");

                this.toStringCache = builder.append(this.vasServicesCollection).append("}").toString();
            }

            return this.toStringCache;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Each call returns a new marshaller. It reads the collection field at marshal time
            // and writes back the one top-level field.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField field = FIELDS[0];
                    VasServicesCollection collection = vasServicesCollection;
                    ResponseFieldMarshaller collectionMarshaller;
                    // An absent collection gives a null nested marshaller, so writeObject receives
                    // null instead of marshaller() being called on null.
                    if(collection != null) {
                        collectionMarshaller = vasServicesCollection.marshaller();
                    } else {
                        collectionMarshaller = null;
                    }

                    writer.writeObject(field, collectionMarshaller);
                }
            };
        }

        public VasServicesCollection vasServicesCollection() {
            return this.vasServicesCollection;
        }

        /**
         * Reads the root of the response. ResponseFieldMapper is used raw here, so declaring map
         * with the Data2 return type is a covariant override.
         */
        public static final class DataMapper implements ResponseFieldMapper {
            final VasServicesCollection.VasServicesCollectionMapper vasServicesCollectionMapper = new VasServicesCollection.VasServicesCollectionMapper();
            @Override
            public Data2 map(ResponseReader reader) {
                // The anonymous ObjectReader delegates the nested object to the shared collection
                // mapper. The cast is needed because the reader is used raw.
                VasServicesCollection collection = (VasServicesCollection)reader.readObject(Data2.FIELDS[0], new ResponseReader.ObjectReader() {
                    @Override
                    public VasServicesCollection read(ResponseReader reader) {
                        return vasServicesCollectionMapper.map(reader);
                    }
                });
                // The constructor accepts whatever readObject returned, null included.
                return new Data2(collection);
            }
        }
    }

    /**
     * Image object nested inside a service item. Besides the type name, only url is kept.
     */
    public static class Image {
        /**
         * Entry 0 is the required __typename and entry 1 is the optional url. The mapper and the
         * marshaller both address the values by these indices.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList())
        };
        final String typename;
        final String url;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public Image(String typename, String url) {
            // __typename is required. A null value is rejected with the message "__typename ==
            // null", so mapping a response without it fails here.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            // url may be null; equals, hashCode and toString each handle the null case.
            this.url = url;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Image) {
                Image that = (Image) obj;
                // typename is compared directly because the constructor guarantees it is non-null.
                // url is compared null-safely.
                return this.typename.equals(that.typename) && (this.url == null ? that.url == null : this.url.equals(that.url));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Starts at 1, multiplies by 1000003, XORs in each field hash in order, and lets
                // int overflow wrap. With a null url the last step XORs in 0, so the result is
                // (1000003 ^ typenameHash) * 1000003.
                int h = 1;
                int res = h * 1000003;
                res ^= this.typename.hashCode();
                h = res * 1000003;
                res = h ^ (this.url == null ? 0 : this.url.hashCode());
                this.hashCodeCache = res;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        public String toString() {
            if (this.toStringCache == null) {
                // For a type name T and a null url, the cached text is "Image{__typename=T,
                // url=null}".
                this.toStringCache = "Image{__typename=" + this.typename + ", url=" + this.url + "}";
            }

            return this.toStringCache;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes the fields in FIELDS index order, the same order the mapper reads
                    // them.
                    writer.writeString(Image.FIELDS[0], Image.this.typename);
                    writer.writeString(Image.FIELDS[1], Image.this.url);
                }
            };
        }

        public String url() {
            return this.url;
        }

        /**
         * Holds no state. It reads the two scalars in FIELDS order, __typename first and then url,
         * and the Image constructor rejects a null __typename.
         */
        public static final class ImageMapper implements ResponseFieldMapper {
            @Override
            public Image map(ResponseReader reader) {
                String string = reader.readString(Image.FIELDS[0]);
                String string1 = reader.readString(Image.FIELDS[1]);
                return new Image(string,string1);
            }

        }
    }

    public static class VasServiceItem {
        /**
         * Index order here is also the read order in VasServiceItemMapper and the write order in
         * the marshaller. The last two entries are built with ResponseField.forObject, not ResponseField.forString, because image and
         * subServicesCollection are nested objects read through their own mappers.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename","__typename",null,false,Collections.emptyList()),ResponseField.forString("category","category",null,true,Collections.emptyList()),ResponseField.forString("serviceCodeId","serviceCodeId",null,true,Collections.emptyList()),ResponseField.forString("title","title",null,true,Collections.emptyList()),ResponseField.forString("price","price",null,true,Collections.emptyList()),ResponseField.forString("shortDescription","shortDescription",null,true,Collections.emptyList()),ResponseField.forObject("image","image",null,true,Collections.emptyList()),ResponseField.forObject("subServicesCollection","subServicesCollection",null,true,Collections.emptyList())
        };
        final String typename;
        final String category;
        final String serviceCodeId;
        final String title;
        final String price;
        final String shortDescription;
        /**
         * image and subServicesCollection are optional nested objects and may be null.
         */
        final Image image;
        final SubServicesCollection subServicesCollection;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public VasServiceItem(String typename, String category, String serviceCodeId, String title, String price, String shortDescription, Image image, SubServicesCollection subServicesCollection) {
            // Only __typename is checked. Every other value, including both nested objects, may be
            // null.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.category = category;
            this.serviceCodeId = serviceCodeId;
            this.title = title;
            this.price = price;
            this.shortDescription = shortDescription;
            this.image = image;
            this.subServicesCollection = subServicesCollection;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof VasServiceItem) {
                VasServiceItem that = (VasServiceItem) obj;
                // Compares __typename first, then each optional field null-safely in declaration
                // order. The first mismatch ends the check.
                return this.typename.equals(that.typename) && (this.category == null ? that.category == null : this.category.equals(that.category)) && (this.serviceCodeId == null ? that.serviceCodeId == null : this.serviceCodeId.equals(that.serviceCodeId)) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.price == null ? that.price == null : this.price.equals(that.price)) && (this.shortDescription == null ? that.shortDescription == null : this.shortDescription.equals(that.shortDescription)) && (this.image == null ? that.image == null : this.image.equals(that.image)) && (this.subServicesCollection == null ? that.subServicesCollection == null : this.subServicesCollection.equals(that.subServicesCollection));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Folds the eight fields in declaration order: each step multiplies by 1000003 and
                // then XORs in the field hash, using 0 for a null field. The nested image and
                // collection contribute their own cached hashes, so equal items hash equal.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.category == null ? 0 : this.category.hashCode();
                h *= 1000003;
                h ^= this.serviceCodeId == null ? 0 : this.serviceCodeId.hashCode();
                h *= 1000003;
                h ^= this.title == null ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= this.price == null ? 0 : this.price.hashCode();
                h *= 1000003;
                h ^= this.shortDescription == null ? 0 : this.shortDescription.hashCode();
                h *= 1000003;
                h ^= this.image == null ? 0 : this.image.hashCode();
                h *= 1000003;
                h ^= this.subServicesCollection == null ? 0 : this.subServicesCollection.hashCode();
                this.hashCodeCache = h;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        public String toString() {
            if (this.toStringCache == null) {
                // The text starts with "Item{". The nested image and collection use their own
                // toString, so their cached texts are embedded here.
                this.toStringCache = "Item{__typename=" + this.typename + ", category=" + this.category + ", serviceCodeId=" + this.serviceCodeId + ", title=" + this.title + ", price=" + this.price + ", shortDescription=" + this.shortDescription + ", image=" + this.image + ", subServicesCollection=" + this.subServicesCollection + "}";
            }

            return this.toStringCache;
        }

        public Image image() {
            return this.image;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // The writes follow FIELDS indices 0 to 7. Entries 6 and 7 are written as
                    // objects through their own marshallers.
                    writer.writeString(VasServiceItem.FIELDS[0], VasServiceItem.this.typename);
                    writer.writeString(VasServiceItem.FIELDS[1], VasServiceItem.this.category);
                    writer.writeString(VasServiceItem.FIELDS[2], VasServiceItem.this.serviceCodeId);
                    writer.writeString(VasServiceItem.FIELDS[3], VasServiceItem.this.title);
                    writer.writeString(VasServiceItem.FIELDS[4], VasServiceItem.this.price);
                    writer.writeString(VasServiceItem.FIELDS[5], VasServiceItem.this.shortDescription);
                    // A missing image is passed as a null marshaller rather than having
                    // marshaller() called on null. The next line treats the sub-service collection
                    // the same way.
                    writer.writeObject(VasServiceItem.FIELDS[6], VasServiceItem.this.image != null ? VasServiceItem.this.image.marshaller() : null);
                    writer.writeObject(VasServiceItem.FIELDS[7], VasServiceItem.this.subServicesCollection != null ? VasServiceItem.this.subServicesCollection.marshaller() : null);
                }
            };
        }

        /**
         * Only image and serviceCodeId have accessors. The other six fields are package-private
         * and can be read only within this package.
         */
        public String serviceCodeId() {
            return serviceCodeId;
        }

        public static final class VasServiceItemMapper implements ResponseFieldMapper {
            /**
             * These nested mappers are created once per item mapper and reused for every item it
             * maps.
             */
            final Image.ImageMapper imageMapper = new Image.ImageMapper();
            final SubServicesCollection.SubServicesCollectionMapper subServicesCollectionMapper = new SubServicesCollection.SubServicesCollectionMapper();

            public VasServiceItemMapper() {
            }

            @Override
            public VasServiceItem map(ResponseReader reader) {
                // The values go positionally into the constructor below. Here string4 is price and
                // string5 is shortDescription, matching FIELDS indices 4 and 5.
                String string = reader.readString(VasServiceItem.FIELDS[0]);
                String string1 = reader.readString(VasServiceItem.FIELDS[1]);
                String string2 = reader.readString(VasServiceItem.FIELDS[2]);
                String string3 = reader.readString(VasServiceItem.FIELDS[3]);
                String string4 = reader.readString(VasServiceItem.FIELDS[4]);
                String string5 = reader.readString(VasServiceItem.FIELDS[5]);
                // Nested objects are read through anonymous ObjectReaders that delegate to the
                // reused mappers. The cast is needed because the reader is used raw.
                Image image = (Image)reader.readObject(VasServiceItem.FIELDS[6], new ResponseReader.ObjectReader() {
                    @Override
                    public Image read(ResponseReader reader) {
                        return imageMapper.map(reader);
                    }
                });
                SubServicesCollection subServicesCollection = (SubServicesCollection)reader.readObject(VasServiceItem.FIELDS[7], new ResponseReader.ObjectReader() {
                    @Override
                    public SubServicesCollection read(ResponseReader reader) {
                        return subServicesCollectionMapper.map(reader);
                    }
                });
                // FIELDS order and constructor parameter order agree index by index here, so each
                // value lands in its own field.
                return new VasServiceItem(string, string1, string2, string3, string4, string5, image, subServicesCollection);
            }
        }
    }

    /**
     * One entry in a service's sub-service list. It carries an optional enabled flag alongside its
     * string fields.
     */
    public static class SubService {
        /**
         * The mapper and marshaller read these entries by index, so reordering the array changes
         * which value lands in which constructor argument. Entry 6 is built with ResponseField.forBoolean, not ResponseField.forString,
         * and is read with reader.d and written with writer.f because enabled is a Boolean, not a
         * String.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename","__typename",null,false,Collections.emptyList()),ResponseField.forString("service","service",null,true,Collections.emptyList()),ResponseField.forString("serviceCodeType","serviceCodeType",null,true,Collections.emptyList()),ResponseField.forString("title","title",null,true,Collections.emptyList()),ResponseField.forString("shortDescription","shortDescription",null,true,Collections.emptyList()),ResponseField.forString("price","price",null,true,Collections.emptyList()),ResponseField.forBoolean("enabled","enabled",null,true,Collections.emptyList())
        };
        final String typename;
        final String service;
        final String serviceCodeType;
        final String title;
        final String shortDescription;
        final String price;
        /**
         * Boxed, so an absent enabled value can be held as null rather than being forced to false.
         */
        final Boolean enabled;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public SubService(String typename, String service, String serviceCodeType, String title, String shortDescription, String price, Boolean enabled) {
            // As in the other model classes, only __typename is required.
            this.typename = (String)Utils.checkNotNull(typename, "__typename == null");
            this.service = service;
            this.serviceCodeType = serviceCodeType;
            this.title = title;
            this.shortDescription = shortDescription;
            this.price = price;
            this.enabled = enabled;
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(obj instanceof SubService) {
                SubService other = (SubService)obj;
                // Checks the seven fields in declaration order, each optional one null-safely.
                // enabled is compared with Boolean.equals.
                return this.typename.equals(other.typename) && (this.service == null?other.service == null:this.service.equals(other.service)) && (this.serviceCodeType == null?other.serviceCodeType == null:this.serviceCodeType.equals(other.serviceCodeType)) && (this.title == null?other.title == null:this.title.equals(other.title)) && (this.shortDescription == null?other.shortDescription == null:this.shortDescription.equals(other.shortDescription)) && (this.price == null?other.price == null:this.price.equals(other.price)) && (this.enabled == null?other.enabled == null:this.enabled.equals(other.enabled));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                // Seven fields are folded in declaration order, each multiplied by 1000003 and
                // XORed. The last step adds 1231 for enabled true, 1237 for false and 0 for null,
                // which are the Boolean.hashCode values.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.service == null?0:this.service.hashCode();
                h *= 1000003;
                h ^= this.serviceCodeType == null?0:this.serviceCodeType.hashCode();
                h *= 1000003;
                h ^= this.title == null?0:this.title.hashCode();
                h *= 1000003;
                h ^= this.shortDescription == null?0:this.shortDescription.hashCode();
                h *= 1000003;
                h ^= this.price == null?0:this.price.hashCode();
                h *= 1000003;
                h ^= this.enabled == null?0:this.enabled.hashCode();
                this.hashCodeCache = h;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        public String toString() {
            if(this.toStringCache == null) {
                // The text starts with "Item1{". The collection's toString embeds it once for each
                // entry.
                this.toStringCache = "Item1{__typename=" + this.typename + ", service=" + this.service + ", serviceCodeType=" + this.serviceCodeType + ", title=" + this.title + ", shortDescription=" + this.shortDescription + ", price=" + this.price + ", enabled=" + this.enabled + "}";
            }

            return this.toStringCache;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SubService.FIELDS[0], SubService.this.typename);
                    writer.writeString(SubService.FIELDS[1], SubService.this.service);
                    writer.writeString(SubService.FIELDS[2], SubService.this.serviceCodeType);
                    writer.writeString(SubService.FIELDS[3], SubService.this.title);
                    writer.writeString(SubService.FIELDS[4], SubService.this.shortDescription);
                    writer.writeString(SubService.FIELDS[5], SubService.this.price);
                    // The only non-string scalar in the query. It is written with writeBoolean to
                    // match the forBoolean entry at FIELDS[6].
                    writer.writeBoolean(SubService.FIELDS[6], SubService.this.enabled);
                }
            };
        }

        /**
         * Holds no state. SubServicesCollectionMapper shares one instance across every list entry.
         */
        public static final class SubServiceMapper implements ResponseFieldMapper {
            public SubServiceMapper() {
            }

            @Override
            public SubService map(ResponseReader reader) {
                // Unlike VasServiceItem, index 4 here is shortDescription and index 5 is price,
                // matching this constructor's parameter order. Swapping either side alone would
                // swap those two values.
                String string = reader.readString(SubService.FIELDS[0]);
                String string1 = reader.readString(SubService.FIELDS[1]);
                String string2 = reader.readString(SubService.FIELDS[2]);
                String string3 = reader.readString(SubService.FIELDS[3]);
                String string4 = reader.readString(SubService.FIELDS[4]);
                String string5 = reader.readString(SubService.FIELDS[5]);
                // Boxed read, so a null result stays null in enabled.
                Boolean aBoolean = reader.readBoolean(SubService.FIELDS[6]);
                return new SubService(string, string1, string2, string3, string4, string5, aBoolean);
            }
        }
    }

    public static class SubServicesCollection {
        /**
         * The false flags mark both __typename and items as non-optional, and the constructor
         * checks both.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList())
        };
        final String typename;
        final List<SubService> items;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public SubServicesCollection(String typename, List<SubService> items) {
            this.typename = (String)Utils.checkNotNull(typename, "__typename == null");
            // A null list is rejected with the message "items == null".
            this.items = (List)Utils.checkNotNull(items, "items == null");
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(obj instanceof SubServicesCollection) {
                SubServicesCollection that = (SubServicesCollection)obj;
                // Equal only when the type names match and the lists are equal element by element
                // through SubService.equals, in order.
                return this.typename.equals(that.typename)?this.items.equals(that.items):false;
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                int seed = 1;
                // Because multiplication binds tighter than XOR, this is ((1000003 ^ typenameHash)
                // * 1000003) ^ listHash. List.hashCode builds listHash from each SubService's
                // cached hash.
                int hash = (seed * 1000003 ^ this.typename.hashCode()) * 1000003 ^ this.items.hashCode();
                this.hashCodeCache = hash;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        public String toString() {
            if(this.toStringCache == null) {
                // Embeds the list's toString, so each entry appears as its own "Item1{...}" text.
                StringBuilder builder = (new StringBuilder()).append("SubServicesCollection{__typename=").append(this.typename).append(", items=").append(this.items).append("}");
                this.toStringCache = builder.toString();
            }

            return this.toStringCache;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SubServicesCollection.FIELDS[0], SubServicesCollection.this.typename);
                    // The ListWriter writes each entry as a nested object through that entry's own
                    // marshaller, in list order. Every element must be a non-null SubService,
                    // because each is cast and has marshaller() called on it.
                    writer.writeList(SubServicesCollection.FIELDS[1], SubServicesCollection.this.items, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter itemWriter) {
                            Iterator iterator = list.iterator();

                            while(iterator.hasNext()) {
                                SubService subService = (SubService)iterator.next();
                                itemWriter.writeObject(subService.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public static final class SubServicesCollectionMapper implements ResponseFieldMapper {
            /**
             * One SubServiceMapper is reused for all list entries.
             */
            final SubService.SubServiceMapper subServiceMapper = new SubService.SubServiceMapper();

            public SubServicesCollectionMapper() {
            }

            @Override
            public SubServicesCollection map(ResponseReader reader) {
                String string = reader.readString(SubServicesCollection.FIELDS[0]);
                // The outer reader receives one ListItemReader per element. The inner ObjectReader
                // maps that element's fields with the shared sub-service mapper.
                List<SubService> subServices = reader.readList(SubServicesCollection.FIELDS[1], new ResponseReader.ListReader() {
                    public SubService read(ResponseReader.ListItemReader reader) {
                        return (SubService)reader.readObject(new ResponseReader.ObjectReader() {
                            public SubService read(ResponseReader reader) {
                                return subServiceMapper.map(reader);
                            }
                        });
                    }
                });
                // If readList produces null, the constructor rejects it.
                return new SubServicesCollection(string, subServices);
            }
        }
    }

    public static class VasServicesCollection {
        /**
         * Same shape as SubServicesCollection: a required __typename at index 0 and a required
         * items list at index 1.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, false, Collections.emptyList())};
        final String typename;
        final List<VasServiceItem> items;

        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public VasServicesCollection(String typename, List<VasServiceItem> items) {
            this.typename = (String)Utils.checkNotNull(typename, "__typename == null");
            // Both values are required, and a null list fails with "items == null".
            this.items = (List)Utils.checkNotNull(items, "items == null");
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(obj instanceof VasServicesCollection) {
                VasServicesCollection that = (VasServicesCollection)obj;
                // Equality goes through List.equals, so item order matters.
                return this.typename.equals(that.typename)?this.items.equals(that.items):false;
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                int seed = 1;
                // Uses the same fold as SubServicesCollection. A change in any nested item's field
                // changes this hash through List.hashCode.
                int hash = (seed * 1000003 ^ this.typename.hashCode()) * 1000003 ^ this.items.hashCode();
                this.hashCodeCache = hash;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        public String toString() {
            if(this.toStringCache == null) {
                // Embeds every item's cached text, including nested images and sub-services, so
                // the string grows with the item count.
                this.toStringCache = "VasServicesCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }

            return this.toStringCache;
        }

        /**
         * Returns the stored list itself. Callers must not modify it, because the cached hash and
         * text would not be refreshed.
         */
        public List<VasServiceItem> items() {
            return items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(VasServicesCollection.FIELDS[0], VasServicesCollection.this.typename);
                    // Writes each VasServiceItem as a nested object in list order. Each element
                    // must be non-null, because its marshaller() is called.
                    writer.writeList(VasServicesCollection.FIELDS[1], VasServicesCollection.this.items, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter itemWriter) {
                            Iterator iterator = list.iterator();

                            while(iterator.hasNext()) {
                                VasServiceItem item = (VasServiceItem) iterator.next();
                                itemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public static final class VasServicesCollectionMapper implements ResponseFieldMapper {
            /**
             * Created once and reused for every list entry. It in turn reuses its own image and
             * sub-service mappers.
             */
            final VasServiceItem.VasServiceItemMapper vasServiceItemMapper = new VasServiceItem.VasServiceItemMapper();

            public VasServicesCollectionMapper() {
            }

            @Override
            public VasServicesCollection map(ResponseReader reader) {
                // __typename is read first and the list second, matching FIELDS indices 0 and 1.
                String string = reader.readString(VasServicesCollection.FIELDS[0]);

                // The outer ListReader gets one ListItemReader per element, and the inner
                // ObjectReader maps that element with the shared item mapper. The casts are needed
                // because the readers are used raw.
                List<VasServiceItem> items = reader.readList(VasServicesCollection.FIELDS[1], new ResponseReader.ListReader() {
                    public VasServiceItem read(ResponseReader.ListItemReader reader) {
                        return (VasServiceItem) reader.readObject(new ResponseReader.ObjectReader() {
                            public VasServiceItem read(ResponseReader reader) {
                                return vasServiceItemMapper.map(reader);
                            }
                        });
                    }
                });
                // The items keep the order readList returned them in. The constructor rejects a
                // null type name or a null list.
                return new VasServicesCollection(string, items);
            }
        }
    }

}
