package app.campaign;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import fragment.SurfTopUps;
import v5.o_2;
import graphql.request.n_2;
import graphql.request.p_2;
import graphql.request.q_2;
import graphql.request.r_2;

/**
 * GraphQL query for the top-up offer content, reading both top-up collections through the surfTopUps fragment.
 */
public final class TopUpContentfulQuery implements v5.k_2<TopUpContentfulQuery.Data2, TopUpContentfulQuery.Data2, v5.i_2.c_2> {
    /**
     * The id argument and both `limit: 5` arguments are literals in this text, and they are
     * repeated in Data2.FIELDS and BuyTopUp.FIELDS. If you change one place and not the other, the
     * field arguments no longer match the document that is sent. The fragment definition goes in
     * the same document because both collections spread `...surfTopUps`, and GraphQL rejects a
     * spread whose fragment is not defined in the document.
     */
    public static final String QUERY_DOCUMENT =
            x5.k_2.a("query TopUpContentful {\n" +
                    "  buyTopUp(id: \"SxBO0qZcOHuZb3ym0WFSz\") {\n" +
                    "    __typename\n" +
                    "    title\n" +
                    "    description\n" +
                    "    campaignTitle\n" +
                    "    campaignDescription\n" +
                    "    topUpsCollection(limit: 5) {\n" +
                    "      __typename\n" +
                    "      items {\n" +
                    "        __typename\n" +
                    "        ...surfTopUps\n" +
                    "      }\n" +
                    "    }\n" +
                    "    unlTopUpsCollection(limit: 5) {\n" +
                    "      __typename\n" +
                    "      items {\n" +
                    "        __typename\n" +
                    "        ...surfTopUps\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment surfTopUps on TopUp {\n" +
                    "  __typename\n" +
                    "  title\n" +
                    "  serviceCodeId\n" +
                    "  serviceCodeType\n" +
                    "  campaign\n" +
                    "  volume\n" +
                    "  campaignPrice\n" +
                    "  price\n" +
                    "  campaignShortText\n" +
                    "  topUpDescription\n" +
                    "  campaignSurf\n" +
                    "}");

    /**
     * name() must match the operation name declared in QUERY_DOCUMENT, which is `query
     * TopUpContentful`.
     */
    public static final v5.j_2 OPERATION_NAME = new v5.j_2() {
        @Override
        public String name() {
            return "TopUpContentful";
        }
    };

    /**
     * The document declares no variables, and every argument is a literal. That is why the builder
     * has nothing to set.
     */
    private final v5.i_2.c_2 variables = v5.i_2.a;

    @Override
    public String a() {
        return "810d87806e7fff68098899e6e81cbd1681bbe2061b9afa9a65400dd058aeaea6";
    }

    @Override
    public x5.m_2<Data2> b() {
        return new Data2.DataMapper();
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ye.f_2 d(boolean withAdditionalQuantity, boolean withAdditionalPrice, o_2 scalarTypeAdapters) {
        return x5.h_2.a(this, withAdditionalQuantity, withAdditionalPrice, scalarTypeAdapters);
    }

    @Override
    public v5.i_2.c_2 e() {
        return variables;
    }

    /**
     * Data2 serves as both the raw and the wrapped data type, so the value is returned unchanged.
     */
    @Override
    public Data2 f(Data2 data2) {
        return data2;
    }

    @Override
    public v5.j_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Entry point for creating the query. The Builder constructor is package-private, so code
     * outside the package goes through here.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        Builder() {
        }

        /**
         * The builder holds no state, so every call returns a new query whose document, name and
         * variables are the same as any other instance's.
         */
        public TopUpContentfulQuery build() {
            return new TopUpContentfulQuery();
        }
    }

    /**
     * One element of unlTopUpsCollection.items. Its own selection is only __typename; the top-up
     * fields arrive through the spread fragment held in fragments. equals and hashCode dereference
     * typename and fragments without null checks, so both must be non-null.
     */
    public static class UnlItem {
        static final v5.m_2[] FIELDS = new v5.m_2[] {
                v5.m_2.g("__typename", "__typename", null, false, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.g("__typename", "__typename", null, false, Collections.<v5.m_2.b_2>emptyList())
        };

        final String typename;
        private final UnlItem.UnlItemFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public UnlItem(String typename, UnlItem.UnlItemFragments fragments) {
            this.typename = r_2.b(typename, "__typename == null");
            this.fragments = r_2.b(fragments, "fragments == null");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof UnlItem) {
                TopUpContentfulQuery.UnlItem that = (TopUpContentfulQuery.UnlItem)obj;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // The seed is 1, and it is multiplied by 1000003 before each field hash is XORed
                // in. The int multiplication wraps silently on overflow.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                // The hash is stored before the volatile flag is set. Any thread that then sees
                // hashCodeComputed as true also sees the stored hash. If the two writes were
                // swapped, another thread could return 0. Two threads racing here compute the same
                // value, because every field read is final.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * Built on first call and cached. The fields it reads are final, so a race only builds the
         * same string twice.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Item1{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public UnlItem.UnlItemFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first, then the fragment's fields into the same writer rather than
         * under a nested key. This mirrors the spread, which places the fragment's fields directly
         * on the item object.
         */
        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(TopUpContentfulQuery.UnlItem.FIELDS[0], TopUpContentfulQuery.UnlItem.this.typename);
                    TopUpContentfulQuery.UnlItem.this.fragments.marshaller().a(writer);
                }
            };
        }


        /**
         * Holds the spread fragment of an UnlItem. surfTopUps may be null. equals, hashCode and
         * the marshaller all accept that state, and the marshaller then writes nothing for the
         * fragment.
         */
        public static class UnlItemFragments {
            final SurfTopUps surfTopUps;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public UnlItemFragments(SurfTopUps surfTopUps) {
                this.surfTopUps = surfTopUps;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                } else if (obj instanceof UnlItemFragments) {
                    TopUpContentfulQuery.UnlItem.UnlItemFragments that = (TopUpContentfulQuery.UnlItem.UnlItemFragments) obj;
                    return this.surfTopUps == null ? that.surfTopUps == null : this.surfTopUps.equals(that.surfTopUps);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.surfTopUps == null ? 0 : this.surfTopUps.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{surfTopUps=" + this.surfTopUps + "}";
                }

                return this.cachedToString;
            }

            public n_2 marshaller() {
                return new n_2() {
                    public void a(p_2 writer) {
                        if (TopUpContentfulQuery.UnlItem.UnlItemFragments.this.surfTopUps != null) {
                            writer.a(TopUpContentfulQuery.UnlItem.UnlItemFragments.this.surfTopUps.marshaller());
                        }

                    }
                };
            }

            public SurfTopUps getSurfTopUps() {
                return this.surfTopUps;
            }

            public static final class UnlItemFragmentsMapper implements x5.m_2<TopUpContentfulQuery.UnlItem.UnlItemFragments> {
                // The fragment is only read when the object's type is TopUp
                static final v5.m_2[] FIELDS = new v5.m_2[]{v5.m_2.c("__typename", "__typename", Arrays.asList(new v5.m_2.b_2[]{v5.m_2.b_2.a(new String[]{"TopUp"})}))};
                final SurfTopUps.SurfTopUpsMapper surfTopUpsMapper = new SurfTopUps.SurfTopUpsMapper();

                public UnlItemFragmentsMapper() {
                }

                /**
                 * The fragment is read from the reader of the enclosing item, not from a nested
                 * field, because the spread's fields sit on the item itself.
                 */
                public TopUpContentfulQuery.UnlItem.UnlItemFragments a(x5.o_2 reader) {
                    SurfTopUps surfTopUps = (SurfTopUps)reader.c(FIELDS[0], new x5.o_2.c_2<SurfTopUps>() {
                        public SurfTopUps a(x5.o_2 reader) {
                            return TopUpContentfulQuery.UnlItem.UnlItemFragments.UnlItemFragmentsMapper.this.surfTopUpsMapper.a(reader);
                        }
                    });
                    return new TopUpContentfulQuery.UnlItem.UnlItemFragments(surfTopUps);
                }
            }
        }

        public static final class UnlItemMapper implements x5.m_2<TopUpContentfulQuery.UnlItem> {
            final TopUpContentfulQuery.UnlItem.UnlItemFragments.UnlItemFragmentsMapper fragmentsMapper = new TopUpContentfulQuery.UnlItem.UnlItemFragments.UnlItemFragmentsMapper();

            public UnlItemMapper() {
            }

            /**
             * __typename is read before the fragment, in the same order the marshaller writes
             * them.
             */
            public TopUpContentfulQuery.UnlItem a(x5.o_2 reader) {
                String __typename = reader.e(TopUpContentfulQuery.UnlItem.FIELDS[0]);
                TopUpContentfulQuery.UnlItem.UnlItemFragments fragments = this.fragmentsMapper.a(reader);
                return new TopUpContentfulQuery.UnlItem(__typename, fragments);
            }
        }
    }

    /**
     * The unlTopUpsCollection object. equals and hashCode call items directly, so items must be
     * non-null. An empty list is accepted.
     */
    public static class UnlTopUpsCollection {
        static final v5.m_2[] FIELDS = new v5.m_2[] {
                v5.m_2.g("__typename", "__typename", null, false, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.e("items", "items", null, false, Collections.<v5.m_2.b_2>emptyList())
        };

        final String typename;
        final List<UnlItem> items;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public UnlTopUpsCollection(String typename, List<UnlItem> items) {
            this.typename = r_2.b(typename, "__typename == null");
            this.items = r_2.b(items, "items == null");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof UnlTopUpsCollection) {
                TopUpContentfulQuery.UnlTopUpsCollection that = (TopUpContentfulQuery.UnlTopUpsCollection)obj;
                return this.typename.equals(that.typename) && this.items.equals(that.items);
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
                h ^= this.items.hashCode();
                // Same write order as in UnlItem.hashCode: hash first, then the flag.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "UnlTopUpsCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }

            return this.cachedToString;
        }

        public List<UnlItem> getItems() {
            return this.items;
        }

        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(TopUpContentfulQuery.UnlTopUpsCollection.FIELDS[0], TopUpContentfulQuery.UnlTopUpsCollection.this.typename);
                    // Each element writes through its own marshaller, in the order the elements
                    // appear in items.
                    writer.b(TopUpContentfulQuery.UnlTopUpsCollection.FIELDS[1], TopUpContentfulQuery.UnlTopUpsCollection.this.items, new p_2.b_2() {
                        public void a(List items, p_2.a_2 listItemWriter) {
                            for (TopUpContentfulQuery.UnlItem item : (List<TopUpContentfulQuery.UnlItem>) items) {
                                listItemWriter.a(item.marshaller());
                            }

                        }
                    });
                }
            };
        }



        public static final class UnlTopUpsCollectionMapper implements x5.m_2<TopUpContentfulQuery.UnlTopUpsCollection> {
            final TopUpContentfulQuery.UnlItem.UnlItemMapper unlItemMapper = new TopUpContentfulQuery.UnlItem.UnlItemMapper();

            public UnlTopUpsCollectionMapper() {
            }

            public TopUpContentfulQuery.UnlTopUpsCollection a(x5.o_2 reader) {
                String __typename = reader.e(TopUpContentfulQuery.UnlTopUpsCollection.FIELDS[0]);
                // Every element is mapped by the one unlItemMapper held by this mapper.
                List<UnlItem> items = reader.a(TopUpContentfulQuery.UnlTopUpsCollection.FIELDS[1], new x5.o_2.b_2<UnlItem>() {
                    public TopUpContentfulQuery.UnlItem a(x5.o_2.a_2 listItemReader) {
                        return (TopUpContentfulQuery.UnlItem)listItemReader.b(new x5.o_2.c_2<TopUpContentfulQuery.UnlItem>() {
                            public TopUpContentfulQuery.UnlItem a(x5.o_2 reader) {
                                return TopUpContentfulQuery.UnlTopUpsCollection.UnlTopUpsCollectionMapper.this.unlItemMapper.a(reader);
                            }
                        });
                    }
                });
                return new TopUpContentfulQuery.UnlTopUpsCollection(__typename, items);
            }
        }
    }

    /**
     * One element of topUpsCollection.items. It has the same shape as UnlItem, and both
     * collections spread the same surfTopUps fragment, so a change to the fragment affects both
     * classes. typename and fragments must be non-null for equals and hashCode.
     */
    public static class Item {
        static final v5.m_2[] FIELDS = new v5.m_2[] {
                v5.m_2.g("__typename", "__typename", null, false, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.g("__typename", "__typename", null, false, Collections.<v5.m_2.b_2>emptyList())
        };

        final String typename;
        private final Item.ItemFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Item(String typename, Item.ItemFragments fragments) {
            this.typename = r_2.b(typename, "__typename == null");
            this.fragments = r_2.b(fragments, "fragments == null");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Item) {
                Item that = (TopUpContentfulQuery.Item)obj;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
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
                h ^= this.fragments.hashCode();
                // Same write order as in UnlItem.hashCode: hash first, then the flag.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Item{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public Item.ItemFragments getFragments() {
            return this.fragments;
        }

        /**
         * Like UnlItem, it writes __typename and then the fragment's fields into the same writer.
         */
        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(TopUpContentfulQuery.Item.FIELDS[0], TopUpContentfulQuery.Item.this.typename);
                    TopUpContentfulQuery.Item.this.fragments.marshaller().a(writer);
                }
            };
        }


        /**
         * surfTopUps may be null. equals, hashCode and the marshaller handle null, and nothing is
         * written for it then.
         */
        public static class ItemFragments {
            final SurfTopUps surfTopUps;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public ItemFragments(SurfTopUps surfTopUps) {
                this.surfTopUps = surfTopUps;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                } else if (obj instanceof ItemFragments) {
                    Item.ItemFragments that = (TopUpContentfulQuery.Item.ItemFragments)obj;
                    return this.surfTopUps == null ? that.surfTopUps == null : this.surfTopUps.equals(that.surfTopUps);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.surfTopUps == null ? 0 : this.surfTopUps.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{surfTopUps=" + this.surfTopUps + "}";
                }

                return this.cachedToString;
            }

            public n_2 marshaller() {
                return new n_2() {
                    public void a(p_2 writer) {
                        if (TopUpContentfulQuery.Item.ItemFragments.this.surfTopUps != null) {
                            writer.a(TopUpContentfulQuery.Item.ItemFragments.this.surfTopUps.marshaller());
                        }

                    }
                };
            }

            public SurfTopUps getSurfTopUps() {
                return this.surfTopUps;
            }

            public static final class ItemFragmentsMapper implements x5.m_2<Item.ItemFragments> {
                // The fragment is only read when the object's type is TopUp
                static final v5.m_2[] FIELDS = new v5.m_2[]{v5.m_2.c("__typename", "__typename", Arrays.asList(new v5.m_2.b_2[]{v5.m_2.b_2.a(new String[]{"TopUp"})}))};
                final SurfTopUps.SurfTopUpsMapper surfTopUpsMapper = new SurfTopUps.SurfTopUpsMapper();

                public ItemFragmentsMapper() {
                }

                /**
                 * Reads the fragment from the item's own reader, matching the flattened spread.
                 */
                public Item.ItemFragments a(x5.o_2 reader) {
                    SurfTopUps surfTopUps = (SurfTopUps) reader.c(FIELDS[0], new x5.o_2.c_2<SurfTopUps>() {
                        public SurfTopUps a(x5.o_2 reader) {
                            return TopUpContentfulQuery.Item.ItemFragments.ItemFragmentsMapper.this.surfTopUpsMapper.a(reader);
                        }
                    });
                    return new Item.ItemFragments(surfTopUps);
                }
            }
        }

        public static final class ItemMapper implements x5.m_2<Item> {
            final Item.ItemFragments.ItemFragmentsMapper fragmentsMapper = new Item.ItemFragments.ItemFragmentsMapper();

            public ItemMapper() {
            }

            public Item a(x5.o_2 reader) {
                String __typename = reader.e(Item.FIELDS[0]);
                Item.ItemFragments fragments = this.fragmentsMapper.a(reader);
                return new Item(__typename, fragments);
            }
        }
    }

    /**
     * The topUpsCollection object. items must be non-null; an empty list is accepted.
     */
    public static class TopUpsCollection {
        static final v5.m_2[] FIELDS = new v5.m_2[] {
                v5.m_2.g("__typename", "__typename", null, false, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.e("items", "items", null, false, Collections.<v5.m_2.b_2>emptyList())
        };

        final String typename;
        final List<Item> items;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public TopUpsCollection(String typename, List<Item> items) {
            this.typename = r_2.b(typename, "__typename == null");
            this.items = r_2.b(items, "items == null");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof TopUpsCollection) {
                TopUpsCollection that = (TopUpsCollection) obj;
                return this.typename.equals(that.typename) && this.items.equals(that.items);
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
                h ^= this.items.hashCode();
                // Same write order as in UnlItem.hashCode: hash first, then the flag.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "TopUpsCollection{__typename=" + this.typename + ", items=" + this.items + "}";
            }

            return this.cachedToString;
        }

        public List<Item> getItems() {
            return this.items;
        }

        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(TopUpContentfulQuery.TopUpsCollection.FIELDS[0], TopUpContentfulQuery.TopUpsCollection.this.typename);
                    writer.b(TopUpContentfulQuery.TopUpsCollection.FIELDS[1], TopUpContentfulQuery.TopUpsCollection.this.items, new p_2.b_2() {
                        public void a(List items, p_2.a_2 listItemWriter) {
                            for (TopUpContentfulQuery.Item item : (List<TopUpContentfulQuery.Item>) items) {
                                listItemWriter.a(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public static final class TopUpsCollectionMapper implements x5.m_2<TopUpsCollection> {
            final Item.ItemMapper itemMapper = new Item.ItemMapper();

            public TopUpsCollectionMapper() {
            }

            public TopUpsCollection a(x5.o_2 reader) {
                String __typename = reader.e(TopUpsCollection.FIELDS[0]);
                // Every element is mapped by the one itemMapper held by this mapper.
                List<Item> items = reader.a(TopUpsCollection.FIELDS[1], new x5.o_2.b_2<Item>() {
                    public Item a(x5.o_2.a_2 listItemReader) {
                        return (Item)listItemReader.b(new x5.o_2.c_2<Item>() {
                            public Item a(x5.o_2 reader) {
                                return TopUpContentfulQuery.TopUpsCollection.TopUpsCollectionMapper.this.itemMapper.a(reader);
                            }
                        });
                    }
                });
                return new TopUpsCollection(__typename, items);
            }
        }
    }

    /**
     * The buyTopUp object. Only typename is required. The four text fields and both collections
     * may be null, and equals, hashCode and the marshaller check each of them for null.
     */
    public static class BuyTopUp {
        /**
         * Indices here are shared by the mapper and the marshaller: 0 is __typename, 1–4 are the
         * four text fields, 5 is topUpsCollection and 6 is unlTopUpsCollection. Inserting an entry
         * shifts every later index in both places. Both limit arguments must stay equal to the
         * `limit: 5` in QUERY_DOCUMENT.
         */
        static final v5.m_2[] FIELDS = new v5.m_2[] {
                v5.m_2.g("__typename", "__typename", null, false, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.g("title", "title", null, true, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.g("description", "description", null, true, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.g("campaignTitle", "campaignTitle", null, true, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.g("campaignDescription", "campaignDescription", null, true, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.f("topUpsCollection", "topUpsCollection", (new q_2(1)).b("limit", Integer.valueOf(5)).a(), true, Collections.<v5.m_2.b_2>emptyList()),
                v5.m_2.f("unlTopUpsCollection", "unlTopUpsCollection", (new q_2(1)).b("limit", Integer.valueOf(5)).a(), true, Collections.<v5.m_2.b_2>emptyList())
        };

        final String typename;
        final String title;
        final String description;
        final String campaignTitle;
        final String campaignDescription;
        final TopUpsCollection topUpsCollection;
        final UnlTopUpsCollection unlTopUpsCollection;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public BuyTopUp(String typename, String title, String description, String campaignTitle, String campaignDescription, TopUpsCollection topUpsCollection, UnlTopUpsCollection unlTopUpsCollection) {
            this.typename = r_2.b(typename, "__typename == null");
            this.title = title;
            this.description = description;
            this.campaignTitle = campaignTitle;
            this.campaignDescription = campaignDescription;
            this.topUpsCollection = topUpsCollection;
            this.unlTopUpsCollection = unlTopUpsCollection;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof BuyTopUp) {
                BuyTopUp that = (BuyTopUp)obj;
                return this.typename.equals(that.typename) && (this.title == null ? that.title == null : this.title.equals(that.title)) && (this.description == null ? that.description == null : this.description.equals(that.description)) && (this.campaignTitle == null ? that.campaignTitle == null : this.campaignTitle.equals(that.campaignTitle)) && (this.campaignDescription == null ? that.campaignDescription == null : this.campaignDescription.equals(that.campaignDescription)) && (this.topUpsCollection == null ? that.topUpsCollection == null : this.topUpsCollection.equals(that.topUpsCollection)) && (this.unlTopUpsCollection == null ? that.unlTopUpsCollection == null : this.unlTopUpsCollection.equals(that.unlTopUpsCollection));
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
                h ^= this.title == null ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= this.description == null ? 0 : this.description.hashCode();
                h *= 1000003;
                h ^= this.campaignTitle == null ? 0 : this.campaignTitle.hashCode();
                h *= 1000003;
                h ^= this.campaignDescription == null ? 0 : this.campaignDescription.hashCode();
                h *= 1000003;
                h ^= this.topUpsCollection == null ? 0 : this.topUpsCollection.hashCode();
                h *= 1000003;
                h ^= this.unlTopUpsCollection == null ? 0 : this.unlTopUpsCollection.hashCode();
                // Same write order as in UnlItem.hashCode: hash first, then the flag.
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "BuyTopUp{__typename=" + this.typename + ", title=" + this.title + ", description=" + this.description + ", campaignTitle=" + this.campaignTitle + ", campaignDescription=" + this.campaignDescription + ", topUpsCollection=" + this.topUpsCollection + ", unlTopUpsCollection=" + this.unlTopUpsCollection + "}";
            }

            return this.cachedToString;
        }

        public String getCampaignDescription() {
            return this.campaignDescription;
        }

        public String getCampaignTitle() {
            return this.campaignTitle;
        }

        public n_2 marshaller() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.g(TopUpContentfulQuery.BuyTopUp.FIELDS[0], TopUpContentfulQuery.BuyTopUp.this.typename);
                    writer.g(TopUpContentfulQuery.BuyTopUp.FIELDS[1], TopUpContentfulQuery.BuyTopUp.this.title);
                    writer.g(TopUpContentfulQuery.BuyTopUp.FIELDS[2], TopUpContentfulQuery.BuyTopUp.this.description);
                    writer.g(TopUpContentfulQuery.BuyTopUp.FIELDS[3], TopUpContentfulQuery.BuyTopUp.this.campaignTitle);
                    writer.g(TopUpContentfulQuery.BuyTopUp.FIELDS[4], TopUpContentfulQuery.BuyTopUp.this.campaignDescription);
                    // A collection marshaller is created only when the collection is non-null;
                    // otherwise null is passed for the field.
                    writer.d(TopUpContentfulQuery.BuyTopUp.FIELDS[5], TopUpContentfulQuery.BuyTopUp.this.topUpsCollection != null ? TopUpContentfulQuery.BuyTopUp.this.topUpsCollection.marshaller() : null);
                    writer.d(TopUpContentfulQuery.BuyTopUp.FIELDS[6], TopUpContentfulQuery.BuyTopUp.this.unlTopUpsCollection != null ? TopUpContentfulQuery.BuyTopUp.this.unlTopUpsCollection.marshaller() : null);
                }
            };
        }

        public TopUpsCollection getTopUpsCollection() {
            return this.topUpsCollection;
        }

        public UnlTopUpsCollection getUnlTopUpsCollection() {
            return this.unlTopUpsCollection;
        }



        public static final class BuyTopUpMapper implements x5.m_2<BuyTopUp> {
            final TopUpsCollection.TopUpsCollectionMapper topUpsCollectionMapper = new TopUpsCollection.TopUpsCollectionMapper();
            final UnlTopUpsCollection.UnlTopUpsCollectionMapper unlTopUpsCollectionMapper = new UnlTopUpsCollection.UnlTopUpsCollectionMapper();

            public BuyTopUpMapper() {
            }

            /**
             * Reads follow FIELDS indices 0 through 6, the same order the marshaller writes.
             */
            public BuyTopUp a(x5.o_2 reader) {
                String __typename = reader.e(BuyTopUp.FIELDS[0]);
                String title = reader.e(BuyTopUp.FIELDS[1]);
                String description = reader.e(BuyTopUp.FIELDS[2]);
                String campaignTitle = reader.e(BuyTopUp.FIELDS[3]);
                String campaignDescription = reader.e(BuyTopUp.FIELDS[4]);
                TopUpsCollection topUpsCollection = (TopUpsCollection)reader.f(BuyTopUp.FIELDS[5], new x5.o_2.c_2<TopUpsCollection>() {
                    public TopUpsCollection a(x5.o_2 reader) {
                        return BuyTopUp.BuyTopUpMapper.this.topUpsCollectionMapper.a(reader);
                    }
                });
                UnlTopUpsCollection unlTopUpsCollection = (UnlTopUpsCollection)reader.f(BuyTopUp.FIELDS[6], new x5.o_2.c_2<UnlTopUpsCollection>() {
                    public UnlTopUpsCollection a(x5.o_2 reader) {
                        return BuyTopUp.BuyTopUpMapper.this.unlTopUpsCollectionMapper.a(reader);
                    }
                });
                return new BuyTopUp(__typename, title, description, campaignTitle, campaignDescription, topUpsCollection, unlTopUpsCollection);
            }
        }
    }


    /**
     * Root of the response. buyTopUp may be null, and equals, hashCode and the marshaller all
     * check for that.
     */
    public static class Data2 implements v5.i_2.b_2 {
        /**
         * The id argument must stay equal to the id literal in QUERY_DOCUMENT, or the field
         * described here no longer matches the query text.
         */
        static final v5.m_2[] FIELDS = new v5.m_2[] {
                v5.m_2.f("buyTopUp", "buyTopUp", (new q_2(1)).b("id", "SxBO0qZcOHuZb3ym0WFSz").a(), true, Collections.<v5.m_2.b_2>emptyList())
        };

        final BuyTopUp buyTopUp;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data2(BuyTopUp buyTopUp) {
            this.buyTopUp = buyTopUp;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Data2) {
                TopUpContentfulQuery.Data2 that = (TopUpContentfulQuery.Data2)obj;
                return this.buyTopUp == null ? that.buyTopUp == null : this.buyTopUp.equals(that.buyTopUp);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Worked value: with buyTopUp null this gives (1 * 1000003) ^ 0 = 1000003. An
                // UnlItemFragments or ItemFragments with a null surfTopUps hashes to the same
                // 1000003.
                h ^= this.buyTopUp == null ? 0 : this.buyTopUp.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{buyTopUp=" + this.buyTopUp + "}";
            }

            return this.cachedToString;
        }

        /**
         * Root marshaller. It writes only the buyTopUp field, and passes null when buyTopUp is
         * null.
         */
        public n_2 a() {
            return new n_2() {
                public void a(p_2 writer) {
                    writer.d(TopUpContentfulQuery.Data2.FIELDS[0], TopUpContentfulQuery.Data2.this.buyTopUp != null ? TopUpContentfulQuery.Data2.this.buyTopUp.marshaller() : null);
                }
            };
        }



        public BuyTopUp getBuyTopUp() {
            return this.buyTopUp;
        }

        public static final class DataMapper implements x5.m_2<Data2> {
            final BuyTopUp.BuyTopUpMapper buyTopUpMapper = new BuyTopUp.BuyTopUpMapper();

            public DataMapper() {
            }

            /**
             * The root reader hands the buyTopUp object to the nested mapper, which in turn reads
             * both collections.
             */
            public Data2 a(x5.o_2 reader) {
                BuyTopUp buyTopUp = (BuyTopUp)reader.f(FIELDS[0], new x5.o_2.c_2<BuyTopUp>() {
                    public BuyTopUp a(x5.o_2 reader) {
                        return DataMapper.this.buyTopUpMapper.a(reader);
                    }
                });
                return new Data2(buyTopUp);
            }
        }
    }
}
