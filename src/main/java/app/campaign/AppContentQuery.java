package app.campaign;

import java.util.Collections;
import java.util.List;

import graphql.request.n_2;
import graphql.request.p_2;
import graphql.request.q_2;
import graphql.request.r_2;

public final class AppContentQuery implements v5.k_2 {
	/**
	 * The two aliased selections differ only in locale. Their aliases must match the response
	 * names in Data.$fields, or the mapper will not find them. The query declares no variables, so
	 * Builder takes no settings.
	 */
	public static final String QUERY_DOCUMENT = x5.k_2.a(
			"query appContent {\n" + "  appContentEnglish: appContentCollection(where: {isActive: true}, locale: \"en\") {\n"
					+ "    __typename\n" + "    items {\n" + "      __typename\n" + "      header\n" + "      title\n"
					+ "      description\n" + "      tag\n" + "      bullet1\n" + "      bullet2\n" + "    }\n"
					+ "  }\n" + "  appContentSwedish: appContentCollection(where: {isActive: true}, locale: \"sv\") {\n"
					+ "    __typename\n" + "    items {\n" + "      __typename\n" + "      header\n" + "      title\n"
					+ "      description\n" + "      tag\n" + "      bullet1\n" + "      bullet2\n" + "    }\n" + "  }\n"
					+ "}");

	public static final v5.j_2 OPERATION_NAME = new v5.j_2() {
		@Override
		public String name() {
			return "appContent";
		}
	};

	/**
	 * Holds no per-request values because the query document declares no variables.
	 */
	private final v5.i_2.c_2 variables = v5.i_2.a;

	@Override
	public String a() {
		return "34861d8d0070475bcfb2fafd6cfb5fc424d48576943131a4f328a1fb84fc4114";
	}

	@Override
	public String c() {
		return QUERY_DOCUMENT;
	}

	// Serializes this operation into a request body.
	@Override
	public ye.f_2 d(boolean autoPersistQueries, boolean withQueryDocument, v5.o_2 scalarTypeAdapters) {
		// Passes this operation and the caller's flags straight to x5.h_2.a; nothing here changes
		// them.
		return x5.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

	@Override
	public v5.i_2.c_2 e() {
		return variables;
	}

	@Override
	public x5.m_2 b() {
		return new Data.Mapper();
	}

	@Override
	public Object f(v5.i_2.b_2 data) {
		// Throws ClassCastException if anything other than a Data is passed.
		return castData((Data) data);
	}

	public Data castData(Data data) {
		return data;
	}

	@Override
	public v5.j_2 name() {
		return OPERATION_NAME;
	}

	public static final class Builder {
		/**
		 * Package-private, so code outside app.campaign gets a builder only through builder().
		 */
		Builder() {
		}

		public AppContentQuery build() {
			return new AppContentQuery();
		}
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Root result. Either locale block may be null, because both fields in $fields are built with
	 * the nullable flag set to true.
	 */
	public static class Data implements v5.i_2.b_2 {

		final AppContentEnglish appContentEnglish;

		final AppContentSwedish appContentSwedish;

		/**
		 * Index 0 is English and index 1 is Swedish. a() and Mapper use these indexes, so
		 * reordering the array swaps the locales. The argument maps repeat the isActive filter and
		 * locale from QUERY_DOCUMENT and must stay in step with it.
		 */
		static final v5.m_2[] $fields = { v5.m_2.f("appContentEnglish", "appContentCollection",
				new q_2(2).b("where", new q_2(1).b("isActive", "true").a()).b("locale", "en")
						.a(),
				true, Collections.emptyList()),

				v5.m_2.f("appContentSwedish", "appContentCollection",
						new q_2(2).b("where", new q_2(1).b("isActive", "true").a())
								.b("locale", "sv").a(),
						true, Collections.emptyList()) };

		/**
		 * The cached string and hash are built from final fields. Two threads may both compute
		 * them, but each gets the same result.
		 */
		private transient volatile String $toString;

		private transient volatile int $hashCode;

		/**
		 * A separate flag is needed because 0 is a valid hash and cannot mean "not yet computed".
		 */
		private transient volatile boolean $hashCodeMemoized;

		public Data(AppContentEnglish appContentEnglish, AppContentSwedish appContentSwedish) {
			this.appContentEnglish = appContentEnglish;
			this.appContentSwedish = appContentSwedish;
		}

		public AppContentEnglish getAppContentEnglish() {
			return appContentEnglish;
		}

		public AppContentSwedish getAppContentSwedish() {
			return appContentSwedish;
		}

		@Override
		public n_2 a() {
			return new n_2() {
				@Override
				public void a(p_2 writer) {
					writer.d($fields[0],
							appContentEnglish != null ? appContentEnglish.marshaller() : null);
					writer.d($fields[1],
							appContentSwedish != null ? appContentSwedish.marshaller() : null);
				}
			};
		}

		@Override
		public String toString() {
			if (this.$toString == null) {
				this.$toString = "Data{" + "appContentEnglish=" + appContentEnglish + ", " + "appContentSwedish="
						+ appContentSwedish + "}";
			}
			return this.$toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Data) {
				Data that = (Data) o;
				return (this.appContentEnglish == null ? that.appContentEnglish == null
						: this.appContentEnglish.equals(that.appContentEnglish))
						&& (this.appContentSwedish == null ? that.appContentSwedish == null
								: this.appContentSwedish.equals(that.appContentSwedish));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Start at 1, then for each field multiply by 1000003 and XOR in its hash, with null
			// counting as 0. The int arithmetic wraps. With both blocks null: 1 * 1000003 =
			// 1000003, then 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= (appContentEnglish == null) ? 0 : appContentEnglish.hashCode();
				h *= 1000003;
				h ^= (appContentSwedish == null) ? 0 : appContentSwedish.hashCode();
				// Set the value before the flag. A thread that reads the volatile flag as true is
				// then guaranteed to see the stored hash.
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class Mapper implements x5.m_2 {
			final AppContentEnglish.AppContentEnglishMapper appContentEnglishMapper = new AppContentEnglish.AppContentEnglishMapper();

			final AppContentSwedish.AppContentSwedishMapper appContentSwedishMapper = new AppContentSwedish.AppContentSwedishMapper();

			@Override
			public Data a(x5.o_2 reader) {
				// English is read before Swedish, matching the $fields order.
				final AppContentEnglish appContentEnglish = (AppContentEnglish) reader.f($fields[0], new x5.o_2.c_2() {
						@Override public AppContentEnglish a(x5.o_2 reader) {
							return appContentEnglishMapper.a(reader);
						}
					});

				final AppContentSwedish appContentSwedish = (AppContentSwedish) reader.f($fields[1], new x5.o_2.c_2() {
					@Override public AppContentSwedish a(x5.o_2 reader) {
						return appContentSwedishMapper.a(reader);
					}
				});
				return new Data(appContentEnglish, appContentSwedish);
			}
		}
	}

	public static class EnglishItem {

		final String __typename;

		final String header;

		final String title;

		final String description;

		final String tag;

		final String bullet1;

		final String bullet2;

		/**
		 * The order here is the read order in EnglishItemMapper and the write order in
		 * marshaller(). Only __typename has the flag set to false, and it is the only value the
		 * constructor checks with r_2.b.
		 */
		static final v5.m_2[] $fields = { v5.m_2.g("__typename", "__typename", null, false,
				Collections.emptyList()),

				v5.m_2.g("header", "header", null, true,
						Collections.emptyList()),

				v5.m_2.g("title", "title", null, true,
						Collections.emptyList()),

				v5.m_2.g("description", "description", null, true,
						Collections.emptyList()),

				v5.m_2.g("tag", "tag", null, true, Collections.emptyList()),

				v5.m_2.g("bullet1", "bullet1", null, true,
						Collections.emptyList()),

				v5.m_2.g("bullet2", "bullet2", null, true,
						Collections.emptyList()) };

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		public EnglishItem(String __typename, String header,
						   String title, String description, String tag, String bullet1,
						   String bullet2) {
			// __typename is later dereferenced in equals and hashCode without a null guard, so
			// those rely on this check.
			this.__typename = (String) r_2.b(__typename, "__typename == null");
			this.header = header;
			this.title = title;
			this.description = description;
			this.tag = tag;
			this.bullet1 = bullet1;
			this.bullet2 = bullet2;
		}

		public String getHeader() {
			return this.header;
		}

		public String getTitle() {
			return this.title;
		}

		public String getDescription() {
			return this.description;
		}

		public String getTag() {
			return this.tag;
		}

		public String getBullet1() {
			return this.bullet1;
		}

		public String getBullet2() {
			return this.bullet2;
		}

		public n_2 marshaller() {
			return new n_2() {
				@Override
				public void a(p_2 writer) {
					writer.g($fields[0], __typename);
					writer.g($fields[1], header);
					writer.g($fields[2], title);
					writer.g($fields[3], description);
					writer.g($fields[4], tag);
					writer.g($fields[5], bullet1);
					writer.g($fields[6], bullet2);
				}
			};
		}

		@Override
		public String toString() {
			if (this.$toString == null) {
				// The label reads "Item", not the class name, so logs show Item{...} for English
				// entries.
				this.$toString = "Item{" + "__typename=" + __typename + ", " + "header=" + header + ", "
						+ "title=" + title + ", " + "description=" + description + ", " + "tag=" + tag + ", "
						+ "bullet1=" + bullet1 + ", " + "bullet2=" + bullet2 + "}";
			}
			return this.$toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof EnglishItem) {
				EnglishItem that = (EnglishItem) o;
				// Every field except __typename may be null. Two nulls compare equal.
				return this.__typename.equals(that.__typename) && (this.header == null ? that.header == null
						: this.header.equals(that.header))
						&& (this.title == null ? that.title == null : this.title.equals(that.title))
						&& (this.description == null ? that.description == null
								: this.description.equals(that.description))
						&& (this.tag == null ? that.tag == null : this.tag.equals(that.tag))
						&& (this.bullet1 == null ? that.bullet1 == null : this.bullet1.equals(that.bullet1))
						&& (this.bullet2 == null ? that.bullet2 == null : this.bullet2.equals(that.bullet2));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (header == null) ? 0 : header.hashCode();
				h *= 1000003;
				h ^= (title == null) ? 0 : title.hashCode();
				h *= 1000003;
				h ^= (description == null) ? 0 : description.hashCode();
				h *= 1000003;
				h ^= (tag == null) ? 0 : tag.hashCode();
				h *= 1000003;
				h ^= (bullet1 == null) ? 0 : bullet1.hashCode();
				h *= 1000003;
				h ^= (bullet2 == null) ? 0 : bullet2.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class EnglishItemMapper implements x5.m_2 {
			@Override
			public EnglishItem a(x5.o_2 reader) {
				// Reads follow the $fields order. header through bullet2 may come back null and
				// are stored as read.
				final String __typename = reader.e($fields[0]);
				final String header = reader.e($fields[1]);
				final String title = reader.e($fields[2]);
				final String description = reader.e($fields[3]);
				final String tag = reader.e($fields[4]);
				final String bullet1 = reader.e($fields[5]);
				final String bullet2 = reader.e($fields[6]);
				return new EnglishItem(__typename, header, title,
						description, tag, bullet1, bullet2);
			}
		}
	}

	public static class AppContentSwedish {
		final String __typename;

		/**
		 * Both __typename and items are checked in the constructor. An empty list is allowed. The
		 * list is kept, not copied, and it feeds the cached hash and toString, so it must not
		 * change after construction.
		 */
		final List<SwedishItem> items;

		static final v5.m_2[] $fields = {
				v5.m_2.g("__typename", "__typename", null, false, Collections.emptyList()),
				v5.m_2.e("items", "items", null, false, Collections.emptyList())
		};

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		public AppContentSwedish(String __typename, List<SwedishItem> items) {
			this.__typename = (String) r_2.b(__typename, "__typename == null");
			this.items = (List) r_2.b(items, "items == null");
		}

		public List<SwedishItem> getItems() {
			return this.items;
		}

		public n_2 marshaller() {
			return new n_2() {
				@Override
				public void a(p_2 writer) {
					writer.g($fields[0], __typename);
					// The unchecked cast below requires every element to be a non-null
					// SwedishItem. Otherwise the loop throws while writing.
					writer.b($fields[1], items, new p_2.b_2() {
						@Override
						public void a(List items, p_2.a_2 listItemWriter) {
							for (SwedishItem item : (List<SwedishItem>) items) {
								listItemWriter.a(item.marshaller());
							}
						}
					});
				}
			};
		}

		@Override
		public String toString() {
			if (this.$toString == null) {
				this.$toString = "AppContentSwedish{" + "__typename=" + __typename + ", " + "items=" + items + "}";
			}
			return this.$toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof AppContentSwedish) {
				AppContentSwedish that = (AppContentSwedish) o;
				// The lists are compared element by element through List.equals, so item order
				// matters.
				return this.__typename.equals(that.__typename) && this.items.equals(that.items);
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= items.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class AppContentSwedishMapper implements x5.m_2 {
			/**
			 * One item mapper is created per AppContentSwedishMapper and reused for every list
			 * element.
			 */
			final SwedishItem.SwedishItemMapper itemMapper = new SwedishItem.SwedishItemMapper();

			@Override
			public AppContentSwedish a(x5.o_2 reader) {
				final String __typename = reader.e($fields[0]);
				// Each list element is read as an object and passed through itemMapper. The
				// resulting list goes to the constructor as returned by the reader.
				final List<SwedishItem> items = reader.a($fields[1], new x5.o_2.b_2() {
					@Override public SwedishItem a(x5.o_2.a_2 listItemReader) {
						return (SwedishItem) listItemReader.b(new x5.o_2.c_2() {
							@Override public SwedishItem a(x5.o_2 reader) {
								return itemMapper.a(reader);
							}
						});
					}
				});
				return new AppContentSwedish(__typename, items);
			}
		}
	}

	public static class SwedishItem {

		final String __typename;

		final String header;

		final String title;

		final String description;

		final String tag;

		final String bullet1;

		final String bullet2;

		/**
		 * Same layout as EnglishItem.$fields. The order here is the read order in
		 * SwedishItemMapper and the write order in marshaller().
		 */
		static final v5.m_2[] $fields = { v5.m_2.g("__typename", "__typename", null, false,
				Collections.emptyList()),

				v5.m_2.g("header", "header", null, true,
						Collections.emptyList()),

				v5.m_2.g("title", "title", null, true,
						Collections.emptyList()),

				v5.m_2.g("description", "description", null, true,
						Collections.emptyList()),

				v5.m_2.g("tag", "tag", null, true, Collections.emptyList()),

				v5.m_2.g("bullet1", "bullet1", null, true,
						Collections.emptyList()),

				v5.m_2.g("bullet2", "bullet2", null, true,
						Collections.emptyList()) };

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		public SwedishItem(String __typename, String header,
						   String title, String description, String tag, String bullet1,
						   String bullet2) {
			this.__typename = (String) r_2.b(__typename, "__typename == null");
			this.header = header;
			this.title = title;
			this.description = description;
			this.tag = tag;
			this.bullet1 = bullet1;
			this.bullet2 = bullet2;
		}

		public String get__typename() {
			return this.__typename;
		}

		public String getHeader() {
			return this.header;
		}

		public String getTitle() {
			return this.title;
		}

		public String getDescription() {
			return this.description;
		}

		public String getTag() {
			return this.tag;
		}

		public String getBullet1() {
			return this.bullet1;
		}

		public String getBullet2() {
			return this.bullet2;
		}

		public n_2 marshaller() {
			return new n_2() {
				@Override
				public void a(p_2 writer) {
					writer.g($fields[0], __typename);
					writer.g($fields[1], header);
					writer.g($fields[2], title);
					writer.g($fields[3], description);
					writer.g($fields[4], tag);
					writer.g($fields[5], bullet1);
					writer.g($fields[6], bullet2);
				}
			};
		}

		@Override
		public String toString() {
			if (this.$toString == null) {
				// The label reads "Item1", not the class name, which keeps Swedish entries apart
				// from the English "Item" label in logs.
				this.$toString = "Item1{" + "__typename=" + __typename + ", " + "header=" + header + ", "
						+ "title=" + title + ", " + "description=" + description + ", " + "tag=" + tag + ", "
						+ "bullet1=" + bullet1 + ", " + "bullet2=" + bullet2 + "}";
			}
			return this.$toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof SwedishItem) {
				SwedishItem that = (SwedishItem) o;
				// Same null rules as EnglishItem: only __typename must be non-null.
				return this.__typename.equals(that.__typename) && (this.header == null ? that.header == null
						: this.header.equals(that.header))
						&& (this.title == null ? that.title == null : this.title.equals(that.title))
						&& (this.description == null ? that.description == null
								: this.description.equals(that.description))
						&& (this.tag == null ? that.tag == null : this.tag.equals(that.tag))
						&& (this.bullet1 == null ? that.bullet1 == null : this.bullet1.equals(that.bullet1))
						&& (this.bullet2 == null ? that.bullet2 == null : this.bullet2.equals(that.bullet2));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				// Same scheme as EnglishItem.hashCode. Equal fields give equal hashes across the
				// two classes, but equals never matches across them.
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (header == null) ? 0 : header.hashCode();
				h *= 1000003;
				h ^= (title == null) ? 0 : title.hashCode();
				h *= 1000003;
				h ^= (description == null) ? 0 : description.hashCode();
				h *= 1000003;
				h ^= (tag == null) ? 0 : tag.hashCode();
				h *= 1000003;
				h ^= (bullet1 == null) ? 0 : bullet1.hashCode();
				h *= 1000003;
				h ^= (bullet2 == null) ? 0 : bullet2.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class SwedishItemMapper implements x5.m_2 {
			@Override
			public SwedishItem a(x5.o_2 reader) {
				final String __typename = reader.e($fields[0]);
				final String header = reader.e($fields[1]);
				final String title = reader.e($fields[2]);
				final String description = reader.e($fields[3]);
				final String tag = reader.e($fields[4]);
				final String bullet1 = reader.e($fields[5]);
				final String bullet2 = reader.e($fields[6]);
				return new SwedishItem(__typename, header, title,
						description, tag, bullet1, bullet2);
			}
		}
	}

	public static class AppContentEnglish {

		final String __typename;

		final List<EnglishItem> items;

		/**
		 * Index 0 is __typename and index 1 is items. Both are built with the nullable flag false,
		 * and the constructor checks both.
		 */
		static final v5.m_2[] $fields = { v5.m_2.g("__typename", "__typename", null, false,
				Collections.emptyList()),

				v5.m_2.e("items", "items", null, false,
						Collections.emptyList()) };

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		public AppContentEnglish(String __typename, List<EnglishItem> items) {
			this.__typename = (String) r_2.b(__typename, "__typename == null");
			this.items = (List) r_2.b(items, "items == null");
		}

		public List<EnglishItem> getItems() {
			return this.items;
		}

		public n_2 marshaller() {
			return new n_2() {
				@Override
				public void a(p_2 writer) {
					writer.g($fields[0], __typename);
					// The unchecked cast below requires every element to be a non-null
					// EnglishItem.
					writer.b($fields[1], items, new p_2.b_2() {
						@Override
						public void a(List items, p_2.a_2 listItemWriter) {
							for (EnglishItem item : (List<EnglishItem>) items) {
								listItemWriter.a(item.marshaller());
							}
						}
					});
				}
			};
		}

		@Override
		public String toString() {
			if (this.$toString == null) {
				this.$toString = "AppContentEnglish{" + "__typename=" + __typename + ", " + "items=" + items + "}";
			}
			return this.$toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof AppContentEnglish) {
				AppContentEnglish that = (AppContentEnglish) o;
				// __typename and items are both checked in the constructor, so neither needs a
				// null guard here.
				return this.__typename.equals(that.__typename) && this.items.equals(that.items);
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= items.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class AppContentEnglishMapper implements x5.m_2 {
			final EnglishItem.EnglishItemMapper itemMapper = new EnglishItem.EnglishItemMapper();

			@Override
			public AppContentEnglish a(x5.o_2 reader) {
				final String __typename = reader.e($fields[0]);
				// Elements are mapped one by one through the shared itemMapper, in the order the
				// reader returns them.
				final List<EnglishItem> items = reader.a($fields[1], new x5.o_2.b_2() {
					@Override public EnglishItem a(x5.o_2.a_2 listItemReader) {
						return (EnglishItem) listItemReader.b(new x5.o_2.c_2() {
							@Override public EnglishItem a(x5.o_2 reader) {
								return itemMapper.a(reader);
							}
						});
					}
				});
				return new AppContentEnglish(__typename, items);
			}
		}
	}
}
