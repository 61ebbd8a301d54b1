package app.broadband2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import v5.i_2;
import v5.j_2;
import v5.k_2;
import v5.o_2;
import graphql.request.m_2;
import graphql.request.n_2;
import graphql.request.p_2;
import graphql.request.q_2;
import graphql.request.r_2;

public final class PremiumServicesQuery implements k_2 {
    /**
     * Every selection set asks for __typename because each model class below keeps it in FIELDS[0]
     * and must never hold it as null. The field names and nesting here must match the FIELDS
     * arrays and their mappers.
     */
    public static final String queryDocument = x5.k_2.a("query ContentfulPremiumServices {\n"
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

    public static final j_2 operationName = new j_2() {
        @Override
        public String name() {
            // Must match the operation name written in queryDocument.
            return "ContentfulPremiumServices";
        }
    };

    /**
     * The query declares no variables, so one shared value is used for every instance.
     */
    private final i_2.c_2 variables = i_2.a;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String a() {
        return "2855741523a6c1990eeecb15e759918f2e9762b9accb424dc021f29f3817cfbb";
    }

    @Override
    public m_2 b() {
        return new Data2.DataMapper();
    }

    @Override
    public String c() {
        return queryDocument;
    }


    @Override
    public ye.f_2 d(boolean withOperationId, boolean autoPersistQueries, o_2 scalarAdapters) {
        return x5.h_2.a(this, withOperationId, autoPersistQueries, scalarAdapters);
    }

    @Override
    public i_2.c_2 e() {
        return variables;
    }

    @Override
    public Object f(i_2.b_2 data) {
        // The cast throws ClassCastException if data is any other i_2.b_2 implementation than
        // Data2.
        return wrapData((Data2) data);
    }

    public Data2 wrapData(Data2 data) {
        return data;
    }

    @Override
    public j_2 name() {
        return operationName;
    }

    /**
     * The constructor is package-private, so outside the package builder() is the only way in.
     * build takes no inputs because the query has no variables.
     */
    public static final class Builder {
        Builder() {
        }

        public PremiumServicesQuery build() {
            return new PremiumServicesQuery();
        }
    }

    public static class Data2 implements i_2.b_2 {
        /**
         * The where filter and limit 10 repeat the arguments hardcoded in queryDocument. Change
         * both together or the two will disagree.
         */
        static final v5.m_2[] FIELDS = {v5.m_2.f("vasServicesCollection", "vasServicesCollection", new q_2(2).b("where", new q_2(1).b("category_contains", "Premium").a()).b("limit", 10).a(), true, Collections.emptyList())};

        final VasServicesCollection vasServicesCollection;

        private transient volatile String toStringCache;

        private transient volatile int hashCodeCache;

        private transient volatile boolean hashCodeComputed;

        public Data2(VasServicesCollection vasServicesCollection) {
            this.vasServicesCollection = vasServicesCollection;
        }

        @Override
        public boolean equals(Object obj) {
            // result stays true when both collections are null, so two Data2 without a collection
            // are equal.
            boolean result = true;
            if(obj == this) {
                return true;
            } else {
                boolean equal;
                if(obj instanceof Data2) {
                    Data2 that = (Data2)obj;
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
            if(!this.hashCodeComputed) {
                int collectionHash;
                if(this.vasServicesCollection == null) {
                    collectionHash = 0;
                } else {
                    collectionHash = this.vasServicesCollection.hashCode();
                }

                // With a null collection this gives 0 ^ 1000003 = 1000003, so every Data2 without
                // a collection hashes alike, in line with equals treating two nulls as equal.
                this.hashCodeCache = collectionHash ^ 1000003;
                // hashCodeComputed is written after hashCodeCache, and both are volatile, so a
                // thread that sees true also sees the stored hash. Swapping these two writes would
                // let another thread read true and return the default 0. Two threads racing here
                // only compute the same value twice, because every field the hash reads is final.
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            // null means the string has not been built yet. A race only rebuilds the same string,
            // since the fields it reads are final. The label is "Data", not the class name.
            if(this.toStringCache == null) {
                StringBuilder builder = (new StringBuilder()).append("Data{vasServicesCollection=");

                this.toStringCache = builder.append(this.vasServicesCollection).append("}").toString();
            }

            return this.toStringCache;
        }

        @Override
        public n_2 a() {
            return new n_2() {
                // Writes the single root field described by FIELDS[0].
                @Override
                public void a(p_2 writer) {
                    v5.m_2 field = FIELDS[0];
                    VasServicesCollection collection = vasServicesCollection;
                    n_2 collectionMarshaller;
                    // A null collection is written with a null marshaller, not skipped, so the
                    // field is still emitted.
                    if(collection != null) {
                        collectionMarshaller = vasServicesCollection.marshaller();
                    } else {
                        collectionMarshaller = null;
                    }

                    writer.d(field, collectionMarshaller);
                }
            };
        }

        public VasServicesCollection getVasServicesCollection() {
            return this.vasServicesCollection;
        }

        public static final class DataMapper implements m_2 {
            /**
             * One nested mapper is made per DataMapper and reused for every read, not built for
             * each response.
             */
            final VasServicesCollection.VasServicesCollectionMapper vasServicesCollectionMapper = new VasServicesCollection.VasServicesCollectionMapper();
            @Override
            public Data2 a(x5.o_2 reader) {
                // The root field is read through the reused collection mapper, and a missing
                // collection gives a Data2 holding null.
                VasServicesCollection collection = (VasServicesCollection)reader.f(Data2.FIELDS[0], new x5.o_2.c_2() {
                    @Override
                    public VasServicesCollection a(x5.o_2 reader) {
                        return vasServicesCollectionMapper.a(reader);
                    }
                });
                return new Data2(collection);
            }
        }
    }


    public static class Image {
        static final v5.m_2[] FIELDS = new v5.m_2[]{
                v5.m_2.g("__typename", "__typename", null, false, Collections.emptyList()), v5.m_2.g("url", "url", null, true, Collections.emptyList())
        };
        final String typename;
        final String url;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;


        public Image(String typename, String url) {
            // equals and hashCode dereference typename with no null check, so it must be non-null.
            // Only url may be absent.
            this.typename = (String) r_2.b(typename, "__typename == null");
            this.url = url;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Image) {
                Image that = (Image) obj;
                // Compares the same two fields that hashCode mixes, so equal objects always get
                // equal hashes.
                return this.typename.equals(that.typename) && (this.url == null ? that.url == null : this.url.equals(that.url));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Each step multiplies by 1000003 and XORs in the next field. int overflow just
                // wraps, which is fine for a hash. A null url adds 0.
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
                this.toStringCache = "Image{__typename=" + this.typename + ", url=" + this.url + "}";
            }

            return this.toStringCache;
        }

        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(Image.FIELDS[0], Image.this.typename);
                    writer.g(Image.FIELDS[1], Image.this.url);
                }
            };
        }

        public String getUrl() {
            return this.url;
        }

        public static final class ImageMapper implements m_2 {
            @Override
            public Image a(x5.o_2 reader) {
                // Reads follow FIELDS order: index 0 is __typename, index 1 is url.
                String string = reader.e(Image.FIELDS[0]);
                String string1 = reader.e(Image.FIELDS[1]);
                return new Image(string,string1);
            }


        }
    }

    public static class VasServiceItem {
        /**
         * Index order here is also the read order in VasServiceItemMapper and the write order in
         * the marshaller. The last two entries are built with m_2.f, not m_2.g, because image and
         * subServicesCollection are nested objects read through their own mappers.
         */
        static final v5.m_2[] FIELDS = new v5.m_2[]{
                v5.m_2.g("__typename","__typename",null,false,Collections.emptyList()),v5.m_2.g("category","category",null,true,Collections.emptyList()),v5.m_2.g("serviceCodeId","serviceCodeId",null,true,Collections.emptyList()),v5.m_2.g("title","title",null,true,Collections.emptyList()),v5.m_2.g("price","price",null,true,Collections.emptyList()),v5.m_2.g("shortDescription","shortDescription",null,true,Collections.emptyList()),v5.m_2.f("image","image",null,true,Collections.emptyList()),v5.m_2.f("subServicesCollection","subServicesCollection",null,true,Collections.emptyList())
        };
        final String typename;
        final String category;
        final String serviceCodeId;
        final String title;
        final String price;
        final String shortDescription;
        final Image image;
        final SubServicesCollection subServicesCollection;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;


        public VasServiceItem(String typename, String category, String serviceCodeId, String title, String price, String shortDescription, Image image, SubServicesCollection subServicesCollection) {
            // Only typename is required. Every other field may be null, and equals, hashCode and
            // toString all handle that.
            this.typename = (String) r_2.b(typename, "__typename == null");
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
                // Covers all eight fields in the same order hashCode mixes them. A field added to
                // one must be added to the other.
                return this.typename.equals(that.typename) && (this.category == null ? that.category == null : this.category.equals(that.category)) && (this.serviceCodeId == null ? that.serviceCodeId == null : this.serviceCodeId.equals(that.serviceCodeId)) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.price == null ? that.price == null : this.price.equals(that.price)) && (this.shortDescription == null ? that.shortDescription == null : this.shortDescription.equals(that.shortDescription)) && (this.image == null ? that.image == null : this.image.equals(that.image)) && (this.subServicesCollection == null ? that.subServicesCollection == null : this.subServicesCollection.equals(that.subServicesCollection));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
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
                // The label is "Item", not the class name, so search logs for that text.
                this.toStringCache = "Item{__typename=" + this.typename + ", category=" + this.category + ", serviceCodeId=" + this.serviceCodeId + ", title=" + this.title + ", price=" + this.price + ", shortDescription=" + this.shortDescription + ", image=" + this.image + ", subServicesCollection=" + this.subServicesCollection + "}";
            }

            return this.toStringCache;
        }

        public Image getImage() {
            return this.image;
        }

        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(VasServiceItem.FIELDS[0], VasServiceItem.this.typename);
                    writer.g(VasServiceItem.FIELDS[1], VasServiceItem.this.category);
                    writer.g(VasServiceItem.FIELDS[2], VasServiceItem.this.serviceCodeId);
                    writer.g(VasServiceItem.FIELDS[3], VasServiceItem.this.title);
                    writer.g(VasServiceItem.FIELDS[4], VasServiceItem.this.price);
                    writer.g(VasServiceItem.FIELDS[5], VasServiceItem.this.shortDescription);
                    // A nested object that is null is written with a null marshaller, the same way
                    // Data2 writes its collection.
                    writer.d(VasServiceItem.FIELDS[6], VasServiceItem.this.image != null ? VasServiceItem.this.image.marshaller() : null);
                    writer.d(VasServiceItem.FIELDS[7], VasServiceItem.this.subServicesCollection != null ? VasServiceItem.this.subServicesCollection.marshaller() : null);
                }
            };
        }


        public String getServiceCodeId() {
            return serviceCodeId;
        }


        public static final class VasServiceItemMapper implements m_2 {
            final Image.ImageMapper imageMapper = new Image.ImageMapper();
            final SubServicesCollection.SubServicesCollectionMapper subServicesCollectionMapper = new SubServicesCollection.SubServicesCollectionMapper();

            public VasServiceItemMapper() {
            }

            @Override
            public VasServiceItem a(x5.o_2 reader) {
                String string = reader.e(VasServiceItem.FIELDS[0]);
                String string1 = reader.e(VasServiceItem.FIELDS[1]);
                String string2 = reader.e(VasServiceItem.FIELDS[2]);
                String string3 = reader.e(VasServiceItem.FIELDS[3]);
                String string4 = reader.e(VasServiceItem.FIELDS[4]);
                String string5 = reader.e(VasServiceItem.FIELDS[5]);
                // Nested objects go through reader.f with a callback into the reused mapper, while
                // plain strings are read directly with reader.e.
                Image image = (Image)reader.f(VasServiceItem.FIELDS[6], new x5.o_2.c_2() {
                    @Override
                    public Image a(x5.o_2 reader) {
                        return imageMapper.a(reader);
                    }
                });
                SubServicesCollection subServicesCollection = (SubServicesCollection)reader.f(VasServiceItem.FIELDS[7], new x5.o_2.c_2() {
                    @Override
                    public SubServicesCollection a(x5.o_2 reader) {
                        return subServicesCollectionMapper.a(reader);
                    }
                });
                return new VasServiceItem(string, string1, string2, string3, string4, string5, image, subServicesCollection);
            }
        }
    }

    public static class SubService {
        /**
         * The mapper and marshaller read these entries by index, so reordering the array changes
         * which value lands in which constructor argument. Entry 6 is built with m_2.a, not m_2.g,
         * and is read with reader.d and written with writer.f because enabled is a Boolean, not a
         * String.
         */
        static final v5.m_2[] FIELDS = new v5.m_2[]{
                v5.m_2.g("__typename","__typename",null,false,Collections.emptyList()),v5.m_2.g("service","service",null,true,Collections.emptyList()),v5.m_2.g("serviceCodeType","serviceCodeType",null,true,Collections.emptyList()),v5.m_2.g("title","title",null,true,Collections.emptyList()),v5.m_2.g("shortDescription","shortDescription",null,true,Collections.emptyList()),v5.m_2.g("price","price",null,true,Collections.emptyList()),v5.m_2.a("enabled","enabled",null,true,Collections.emptyList())
        };
        final String typename;
        final String service;
        final String serviceCodeType;
        final String title;
        final String shortDescription;
        final String price;
        final Boolean enabled;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;



        /**
         * Arguments are positional and all but the last are String, so the compiler cannot catch a
         * swap. Here shortDescription comes before price, the reverse of VasServiceItem, and
         * SubServiceMapper passes them in FIELDS order to match.
         */
        public SubService(String typename, String service, String serviceCodeType, String title, String shortDescription, String price, Boolean enabled) {
            this.typename = (String)r_2.b(typename, "__typename == null");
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
                return this.typename.equals(other.typename) && (this.service == null?other.service == null:this.service.equals(other.service)) && (this.serviceCodeType == null?other.serviceCodeType == null:this.serviceCodeType.equals(other.serviceCodeType)) && (this.title == null?other.title == null:this.title.equals(other.title)) && (this.shortDescription == null?other.shortDescription == null:this.shortDescription.equals(other.shortDescription)) && (this.price == null?other.price == null:this.price.equals(other.price)) && (this.enabled == null?other.enabled == null:this.enabled.equals(other.enabled));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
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
                // A boxed Boolean adds 1231 for true and 1237 for false, and null adds 0, so true,
                // false and absent all hash differently.
                h ^= this.enabled == null?0:this.enabled.hashCode();
                this.hashCodeCache = h;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        public String toString() {
            if(this.toStringCache == null) {
                // The label is "Item1", not the class name.
                this.toStringCache = "Item1{__typename=" + this.typename + ", service=" + this.service + ", serviceCodeType=" + this.serviceCodeType + ", title=" + this.title + ", shortDescription=" + this.shortDescription + ", price=" + this.price + ", enabled=" + this.enabled + "}";
            }

            return this.toStringCache;
        }

        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(SubService.FIELDS[0], SubService.this.typename);
                    writer.g(SubService.FIELDS[1], SubService.this.service);
                    writer.g(SubService.FIELDS[2], SubService.this.serviceCodeType);
                    writer.g(SubService.FIELDS[3], SubService.this.title);
                    writer.g(SubService.FIELDS[4], SubService.this.shortDescription);
                    writer.g(SubService.FIELDS[5], SubService.this.price);
                    // writer.f takes the Boolean, null included. The string fields before it go
                    // through writer.g.
                    writer.f(SubService.FIELDS[6], SubService.this.enabled);
                }
            };
        }


        public static final class SubServiceMapper implements m_2 {
            public SubServiceMapper() {
            }

            @Override
            public SubService a(x5.o_2 reader) {
                String string = reader.e(SubService.FIELDS[0]);
                String string1 = reader.e(SubService.FIELDS[1]);
                String string2 = reader.e(SubService.FIELDS[2]);
                String string3 = reader.e(SubService.FIELDS[3]);
                String string4 = reader.e(SubService.FIELDS[4]);
                String string5 = reader.e(SubService.FIELDS[5]);
                // The flag comes back as a boxed Boolean, so absent stays null and is not read as
                // false.
                Boolean aBoolean = reader.d(SubService.FIELDS[6]);
                return new SubService(string, string1, string2, string3, string4, string5, aBoolean);
            }
        }
    }

    public static class SubServicesCollection {
        static final v5.m_2[] FIELDS = new v5.m_2[]{
                v5.m_2.g("__typename", "__typename", null, false, Collections.emptyList()), v5.m_2.e("items", "items", null, false, Collections.emptyList())
        };
        final String typename;
        final List<SubService> items;
        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;


        public SubServicesCollection(String typename, List<SubService> items) {
            this.typename = (String)r_2.b(typename, "__typename == null");
            // items must be non-null because equals and hashCode call it directly. An empty list
            // is allowed.
            this.items = (List)r_2.b(items, "items == null");
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(obj instanceof SubServicesCollection) {
                SubServicesCollection that = (SubServicesCollection)obj;
                // typename is compared first. items is only compared when the typenames match.
                return this.typename.equals(that.typename)?this.items.equals(that.items):false;
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                int seed = 1;
                // Same mixing as the other models: (1 * 1000003 ^ typename hash) * 1000003 ^ list
                // hash. The list hash depends on element order.
                int hash = (seed * 1000003 ^ this.typename.hashCode()) * 1000003 ^ this.items.hashCode();
                this.hashCodeCache = hash;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        public String toString() {
            if(this.toStringCache == null) {
                StringBuilder builder = (new StringBuilder()).append("SubServicesCollection{__typename=").append(this.typename).append(", items=").append(this.items).append("}");
                this.toStringCache = builder.toString();
            }

            return this.toStringCache;
        }

        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(SubServicesCollection.FIELDS[0], SubServicesCollection.this.typename);
                    writer.b(SubServicesCollection.FIELDS[1], SubServicesCollection.this.items, new p_2.b_2() {
                        public void a(List list, p_2.a_2 itemWriter) {
                            Iterator iterator = list.iterator();

                            // Each element is cast to SubService, so any other type throws
                            // ClassCastException and a null element throws NullPointerException at
                            // marshaller().
                            while(iterator.hasNext()) {
                                SubService subService = (SubService)iterator.next();
                                itemWriter.a(subService.marshaller());
                            }

                        }
                    });
                }
            };
        }


        public static final class SubServicesCollectionMapper implements m_2 {
            final SubService.SubServiceMapper subServiceMapper = new SubService.SubServiceMapper();

            public SubServicesCollectionMapper() {
            }

            @Override
            public SubServicesCollection a(x5.o_2 reader) {
                String string = reader.e(SubServicesCollection.FIELDS[0]);
                // Each list element goes through reader.b into the shared subServiceMapper, so the
                // list keeps the order of the response.
                List<SubService> subServices = reader.a(SubServicesCollection.FIELDS[1], new x5.o_2.b_2() {
                    public SubService a(x5.o_2.a_2 reader) {
                        return (SubService)reader.b(new x5.o_2.c_2() {
                            public SubService a(x5.o_2 reader) {
                                return subServiceMapper.a(reader);
                            }
                        });
                    }
                });
                return new SubServicesCollection(string, subServices);
            }
        }
    }

    public static class VasServicesCollection {
        static final v5.m_2[] FIELDS = new v5.m_2[]{v5.m_2.g("__typename", "__typename", null, false, Collections.emptyList()), v5.m_2.e("items", "items", null, false, Collections.emptyList())};
        final String typename;
        final List<VasServiceItem> items;

        private transient volatile String toStringCache;
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        public VasServicesCollection(String typename, List<VasServiceItem> items) {
            this.typename = (String)r_2.b(typename, "__typename == null");
            // items must be non-null for equals and hashCode. An empty list, meaning no premium
            // services matched, is allowed.
            this.items = (List)r_2.b(items, "items == null");
        }

        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(obj instanceof VasServicesCollection) {
                VasServicesCollection that = (VasServicesCollection)obj;
                return this.typename.equals(that.typename)?this.items.equals(that.items):false;
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                int seed = 1;
                int hash = (seed * 1000003 ^ this.typename.hashCode()) * 1000003 ^ this.items.hashCode();
                this.hashCodeCache = hash;
                this.hashCodeComputed = true;
            }

            return this.hashCodeCache;
        }

        public String toString() {
            if(this.toStringCache == null) {
                this.toStringCache = "VasServicesCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }

            return this.toStringCache;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<VasServiceItem> getItems() {
            return items;
        }

        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(VasServicesCollection.FIELDS[0], VasServicesCollection.this.typename);
                    writer.b(VasServicesCollection.FIELDS[1], VasServicesCollection.this.items, new p_2.b_2() {
                        public void a(List list, p_2.a_2 itemWriter) {
                            Iterator iterator = list.iterator();

                            // A null or non-VasServiceItem element throws here, not in the writer.
                            while(iterator.hasNext()) {
                                VasServiceItem item = (VasServiceItem) iterator.next();
                                itemWriter.a(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public static final class VasServicesCollectionMapper implements m_2 {
            final VasServiceItem.VasServiceItemMapper vasServiceItemMapper = new VasServiceItem.VasServiceItemMapper();

            public VasServicesCollectionMapper() {
            }

            @Override
            public VasServicesCollection a(x5.o_2 reader) {
                String string = reader.e(VasServicesCollection.FIELDS[0]);

                // Elements are read in response order, so getItems keeps the order the server
                // returned.
                List<VasServiceItem> items = reader.a(VasServicesCollection.FIELDS[1], new x5.o_2.b_2() {
                    public VasServiceItem a(x5.o_2.a_2 reader) {
                        return (VasServiceItem) reader.b(new x5.o_2.c_2() {
                            public VasServiceItem a(x5.o_2 reader) {
                                return vasServiceItemMapper.a(reader);
                            }
                        });
                    }
                });
                return new VasServicesCollection(string, items);
            }
        }
    }

}
