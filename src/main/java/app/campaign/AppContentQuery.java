/*
 * Defines a GraphQL query for the Apollo Java runtime that asks for all active
 * appContentCollection entries twice: once with locale "en" under the alias appContentEnglish, and
 * once with "sv" under appContentSwedish. The outer class supplies the minified document, the
 * operation id and the operation name, builds request bodies, and passes response parsing to the
 * Apollo parser. The parser drives Data.Mapper, which reads each alias through its own mapper;
 * each alias mapper reads its list entries through Item.ItemMapper, so both locales share one Item
 * type. Every model can write itself back out through a marshaller that follows the same $fields
 * arrays, and each caches its toString text and hash code after first use.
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

/**
 * A query with no variables whose raw and wrapped data are both Data; an instance holds no state
 * besides the shared empty variables.
 */
public final class AppContentQuery implements Query<AppContentQuery.Data, AppContentQuery.Data, Operation.Variables> {
	/**
	 * Minified once at class load. The fields selected here must match the ResponseField arrays in
	 * Data, Item and the two alias classes, because the mappers read exactly those fields.
	 */
	public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
			"query appContent {\n" + "  appContentEnglish: appContentCollection(where: {isActive: true}, locale: \"en\") {\n"
					+ "    __typename\n" + "    items {\n" + "      __typename\n" + "      header\n" + "      title\n"
					+ "      description\n" + "      tag\n" + "      bullet1\n" + "      bullet2\n" + "    }\n"
					+ "  }\n" + "  appContentSwedish: appContentCollection(where: {isActive: true}, locale: \"sv\") {\n"
					+ "    __typename\n" + "    items {\n" + "      __typename\n" + "      header\n" + "      title\n"
					+ "      description\n" + "      tag\n" + "      bullet1\n" + "      bullet2\n" + "    }\n" + "  }\n"
					+ "}");

	/**
	 * The returned name matches the operation name "appContent" declared at the top of
	 * QUERY_DOCUMENT.
	 */
	public static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			return "appContent";
		}
	};

	/**
	 * The document declares no variables, so the shared EMPTY_VARIABLES instance is kept and
	 * handed out by variables().
	 */
	private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

	@Override
	public String operationId() {
		// A fixed string returned on every call; nothing here derives it from QUERY_DOCUMENT, so
		// editing the document does not change it.
		return "34861d8d0070475bcfb2fafd6cfb5fc424d48576943131a4f328a1fb84fc4114";
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	// Serializes this operation into a request body.
	@Override
	public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
		// Passes this operation and the caller's flags straight to OperationRequestBodyComposer.compose; nothing here changes
		// them.
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

	@Override
	public Response<AppContentQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		// SimpleOperationResponseParser calls back into this operation for its
		// responseFieldMapper() to turn the response data into Data.
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
	}

	@Override
	public Response<AppContentQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		// The bytes are written into a new okio Buffer so the BufferedSource overload above can
		// read them.
		return parse(new Buffer().write(byteString), scalarTypeAdapters);
	}

	@Override
	public Response<AppContentQuery.Data> parse(BufferedSource source) throws IOException {
		// Uses ScalarTypeAdapters.DEFAULT; every leaf field selected by the query is a String, so
		// no custom scalar adapter is involved.
		return parse(source, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public Response<AppContentQuery.Data> parse(ByteString byteString) throws IOException {
		// Uses the same default adapters, routed through the ByteString overload, which wraps the
		// bytes in a Buffer.
		return parse(byteString, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
		// Defaults to no automatic persisted queries and to including the document, so the request
		// carries the full text of QUERY_DOCUMENT.
		return composeRequestBody(false, true, scalarTypeAdapters);
	}

	@Override
	public ByteString composeRequestBody() {
		// Chains to the overload above, giving the false/true flags with DEFAULT adapters.
		return composeRequestBody(ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public Operation.Variables variables() {
		return variables;
	}

	@Override
	public ResponseFieldMapper<Data> responseFieldMapper() {
		// Each call creates a new Data.Mapper, which creates its own two alias mappers.
		return new Data.Mapper();
	}

	@Override
	public Data wrapData(Data data) {
		// Raw and wrapped data are the same type, so wrapping returns the argument unchanged
		// through castData.
		return castData(data);
	}

	public Data castData(Data data) {
		return data;
	}

	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}

	/**
	 * The constructor is package-private, so code outside app.campaign gets a Builder only from
	 * builder(). build() takes nothing because the query has no inputs.
	 */
	public static final class Builder {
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
	 * The top-level result, with one field per locale alias. Either field may be null: both are
	 * declared nullable in $fields, and neither the mapper nor the constructor checks them.
	 */
	public static class Data implements Operation.Data {

		/**
		 * Null when the response carried no appContentEnglish object; the same holds for the
		 * Swedish field below.
		 */
		final AppContentEnglish appContentEnglish;

		final AppContentSwedish appContentSwedish;

		/**
		 * Index 0 is English and index 1 is Swedish. marshaller() and Mapper use these indexes, so
		 * reordering the array swaps the locales. The argument maps repeat the isActive filter and
		 * locale from QUERY_DOCUMENT and must stay in step with it.
		 */
		static final ResponseField[] $fields = { ResponseField.forObject("appContentEnglish", "appContentCollection",
				new UnmodifiableMapBuilder<String, Object>(2).put("where", new UnmodifiableMapBuilder<String, Object>(1).put("isActive", "true").build()).put("locale", "en")
						.build(),
				true, Collections.emptyList()),

				ResponseField.forObject("appContentSwedish", "appContentCollection",
						new UnmodifiableMapBuilder<String, Object>(2).put("where", new UnmodifiableMapBuilder<String, Object>(1).put("isActive", "true").build())
								.put("locale", "sv").build(),
						true, Collections.emptyList()) };

		/**
		 * Cached toString text. It is transient, so it is left out of Java serialization. It is
		 * volatile, so a value written by one thread is visible to others.
		 */
		private transient volatile String $toString;

		private transient volatile int $hashCode;

		/**
		 * Kept separate from $hashCode so that a computed hash of 0 still counts as cached and is
		 * not recomputed.
		 */
		private transient volatile boolean $hashCodeMemoized;

		public Data(AppContentEnglish appContentEnglish, AppContentSwedish appContentSwedish) {
			this.appContentEnglish = appContentEnglish;
			this.appContentSwedish = appContentSwedish;
		}

		public AppContentEnglish appContentEnglish() {
			return appContentEnglish;
		}

		public AppContentSwedish appContentSwedish() {
			return appContentSwedish;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// A null alias is passed to writeObject as a null marshaller instead of being
					// skipped, so both keys are always written.
					writer.writeObject($fields[0],
							appContentEnglish != null ? appContentEnglish.marshaller() : null);
					writer.writeObject($fields[1],
							appContentSwedish != null ? appContentSwedish.marshaller() : null);
				}
			};
		}

		@Override
		public String toString() {
			// The fields are final, so text built once stays accurate. Two threads racing here
			// each build an equal string.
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
				// Each alias is compared null-aware: two nulls match, a null and a non-null do
				// not, and otherwise the alias class's equals decides.
				return (this.appContentEnglish == null ? that.appContentEnglish == null
						: this.appContentEnglish.equals(that.appContentEnglish))
						&& (this.appContentSwedish == null ? that.appContentSwedish == null
								: this.appContentSwedish.equals(that.appContentSwedish));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				// The hash mixes the fields in order: multiply by 1000003, then XOR in each
				// field's hash, using 0 for null. With both aliases null, h becomes 1 × 1000003 =
				// 1000003, then 1000003 × 1000003 = 1000006000009, which wraps in 32-bit int
				// arithmetic to -721379959, the final hash.
				int h = 1;
				h *= 1000003;
				h ^= (appContentEnglish == null) ? 0 : appContentEnglish.hashCode();
				h *= 1000003;
				h ^= (appContentSwedish == null) ? 0 : appContentSwedish.hashCode();
				// The hash is stored before the flag is set, and both are volatile, so a thread
				// that reads the flag as true also sees the stored hash.
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		/**
		 * Uses the raw ResponseFieldMapper type; map still returns Data, which becomes the
		 * operation's parsed data.
		 */
		public static final class Mapper implements ResponseFieldMapper {
			/**
			 * The alias mappers are created once per Data.Mapper and reused on every map call.
			 */
			final AppContentEnglish.AppContentEnglishMapper appContentEnglishMapper = new AppContentEnglish.AppContentEnglishMapper();

			final AppContentSwedish.AppContentSwedishMapper appContentSwedishMapper = new AppContentSwedish.AppContentSwedishMapper();

			@Override
			public Data map(ResponseReader reader) {
				// The cast is needed because readObject's result is untyped here. A null result
				// passes through the cast and becomes a null field in Data.
				final AppContentEnglish appContentEnglish = (AppContentEnglish) reader.readObject($fields[0], new ResponseReader.ObjectReader() {
						@Override public AppContentEnglish read(ResponseReader reader) {
							return appContentEnglishMapper.map(reader);
						}
					});

				final AppContentSwedish appContentSwedish = (AppContentSwedish) reader.readObject($fields[1], new ResponseReader.ObjectReader() {
					@Override public AppContentSwedish read(ResponseReader reader) {
						return appContentSwedishMapper.map(reader);
					}
				});
				// Whatever the two reads returned, including nulls, goes into Data unchanged.
				return new Data(appContentEnglish, appContentSwedish);
			}
		}
	}

	/**
	 * One entry of either locale's appContentCollection: both aliases select the same fields.
	 */
	public static class Item {

		/**
		 * The only Item field the constructor rejects when null. It has no accessor, but it takes
		 * part in equals, hashCode, toString and marshalling.
		 */
		final String __typename;

		/**
		 * This field and the five content fields after it may be null, matching their nullable
		 * entries in $fields.
		 */
		final String header;

		final String title;

		final String description;

		final String tag;

		final String bullet1;

		final String bullet2;

		/**
		 * The order here is the read order in ItemMapper and the write order in
		 * marshaller(). Only __typename has the flag set to false, and it is the only value the
		 * constructor checks with Utils.checkNotNull.
		 */
		static final ResponseField[] $fields = { ResponseField.forString("__typename", "__typename", null, false,
				Collections.emptyList()),

				ResponseField.forString("header", "header", null, true,
						Collections.emptyList()),

				ResponseField.forString("title", "title", null, true,
						Collections.emptyList()),

				ResponseField.forString("description", "description", null, true,
						Collections.emptyList()),

				ResponseField.forString("tag", "tag", null, true, Collections.emptyList()),

				ResponseField.forString("bullet1", "bullet1", null, true,
						Collections.emptyList()),

				ResponseField.forString("bullet2", "bullet2", null, true,
						Collections.emptyList()) };

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		/**
		 * Any of the six content strings may be null. A null __typename makes Utils.checkNotNull
		 * throw with the message "__typename == null".
		 */
		public Item(String __typename, String header,
						   String title, String description, String tag, String bullet1,
						   String bullet2) {
			this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
			this.header = header;
			this.title = title;
			this.description = description;
			this.tag = tag;
			this.bullet1 = bullet1;
			this.bullet2 = bullet2;
		}

		public String header() {
			return this.header;
		}

		public String title() {
			return this.title;
		}

		public String description() {
			return this.description;
		}

		public String tag() {
			return this.tag;
		}

		public String bullet1() {
			return this.bullet1;
		}

		public String bullet2() {
			return this.bullet2;
		}

		/**
		 * Writes all seven values, nulls included, in $fields order, so marshalling a mapped Item
		 * writes back the same fields that ItemMapper read.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($fields[0], __typename);
					writer.writeString($fields[1], header);
					writer.writeString($fields[2], title);
					writer.writeString($fields[3], description);
					writer.writeString($fields[4], tag);
					writer.writeString($fields[5], bullet1);
					writer.writeString($fields[6], bullet2);
				}
			};
		}

		@Override
		public String toString() {
			if (this.$toString == null) {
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
			if (o instanceof Item) {
				Item that = (Item) o;
				// __typename is compared directly because the constructor guarantees it is
				// non-null; the other six fields use the null-aware pattern.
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
			// Uses the same multiply-by-1000003-and-XOR scheme as Data over seven fields, starting
			// with __typename, so Items that are equal under equals get equal hashes.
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

		public static final class ItemMapper implements ResponseFieldMapper {
			@Override
			public Item map(ResponseReader reader) {
				// Reads follow the $fields index order. The typename read here goes to the
				// constructor, so a response without __typename fails there rather than in this
				// mapper.
				final String __typename = reader.readString($fields[0]);
				final String header = reader.readString($fields[1]);
				final String title = reader.readString($fields[2]);
				final String description = reader.readString($fields[3]);
				final String tag = reader.readString($fields[4]);
				final String bullet1 = reader.readString($fields[5]);
				final String bullet2 = reader.readString($fields[6]);
				return new Item(__typename, header, title,
						description, tag, bullet1, bullet2);
			}
		}
	}

	/**
	 * Wraps the "sv" alias: the collection's typename and its list of items. Its layout matches
	 * AppContentEnglish, but it is a separate class, so equals never matches an instance of the
	 * other.
	 */
	public static class AppContentSwedish {
		final String __typename;

		/**
		 * Never null once constructed; it may be empty when no active entries exist for the
		 * locale.
		 */
		final List<Item> items;

		/**
		 * Both entries are marked non-nullable, in line with the constructor checks. Index 0 is
		 * read and written first, and index 1 holds the item list.
		 */
		static final ResponseField[] $fields = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forList("items", "items", null, false, Collections.emptyList())
		};

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		public AppContentSwedish(String __typename, List<Item> items) {
			this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
			// A null list throws with the message "items == null"; an empty list is accepted.
			this.items = (List) Utils.checkNotNull(items, "items == null");
		}

		public List<Item> items() {
			return this.items;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// Writes the typename before the list, in the same order the mapper reads
					// them.
					writer.writeString($fields[0], __typename);
					// The unchecked cast below requires every element to be a non-null
					// Item. Otherwise the loop throws while writing.
					writer.writeList($fields[1], items, new ResponseWriter.ListWriter() {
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
				// Both fields are non-null by construction, so equals is called on them directly.
				// List equality compares items element by element in order, using Item.equals.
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
				// List.hashCode combines element hashes in order, so the same items in a different
				// order usually give a different hash.
				h ^= items.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class AppContentSwedishMapper implements ResponseFieldMapper {
			/**
			 * One ItemMapper is shared by every list entry this mapper reads.
			 */
			final Item.ItemMapper itemMapper = new Item.ItemMapper();

			@Override
			public AppContentSwedish map(ResponseReader reader) {
				final String __typename = reader.readString($fields[0]);
				// Each list entry is read as a nested object and mapped by ItemMapper. If readList
				// yields null, the constructor below throws.
				final List<Item> items = reader.readList($fields[1], new ResponseReader.ListReader() {
					@Override public Item read(ResponseReader.ListItemReader listItemReader) {
						return (Item) listItemReader.readObject(new ResponseReader.ObjectReader() {
							@Override public Item read(ResponseReader reader) {
								return itemMapper.map(reader);
							}
						});
					}
				});
				return new AppContentSwedish(__typename, items);
			}
		}
	}

	/**
	 * Wraps the "en" alias, with the same layout, null checks, caching and equality as
	 * AppContentSwedish.
	 */
	public static class AppContentEnglish {

		final String __typename;

		final List<Item> items;

		/**
		 * Index 0 is the typename and index 1 the non-null item list; the mapper and marshaller
		 * below depend on these positions.
		 */
		static final ResponseField[] $fields = { ResponseField.forString("__typename", "__typename", null, false,
				Collections.emptyList()),

				ResponseField.forList("items", "items", null, false,
						Collections.emptyList()) };

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		private transient volatile boolean $hashCodeMemoized;

		/**
		 * Rejects a null typename or a null list with the messages "__typename == null" and "items
		 * == null"; an empty list is allowed.
		 */
		public AppContentEnglish(String __typename, List<Item> items) {
			this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
			this.items = (List) Utils.checkNotNull(items, "items == null");
		}

		public List<Item> items() {
			return this.items;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// Writes the typename first, then each item as a nested object through that
					// item's own marshaller.
					writer.writeString($fields[0], __typename);
					// The unchecked cast below requires every element to be a non-null
					// Item.
					writer.writeList($fields[1], items, new ResponseWriter.ListWriter() {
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
				// Compares typename and then the item list element by element; a Swedish instance
				// with identical contents is still not equal because of the instanceof check.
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

		/**
		 * Keeps one ItemMapper for the lifetime of the mapper; map can be called repeatedly with
		 * different readers.
		 */
		public static final class AppContentEnglishMapper implements ResponseFieldMapper {
			final Item.ItemMapper itemMapper = new Item.ItemMapper();

			@Override
			public AppContentEnglish map(ResponseReader reader) {
				final String __typename = reader.readString($fields[0]);
				// The ListReader returns one mapped Item per entry, and the readList result goes
				// straight into the non-null check in the constructor.
				final List<Item> items = reader.readList($fields[1], new ResponseReader.ListReader() {
					@Override public Item read(ResponseReader.ListItemReader listItemReader) {
						return (Item) listItemReader.readObject(new ResponseReader.ObjectReader() {
							@Override public Item read(ResponseReader reader) {
								return itemMapper.map(reader);
							}
						});
					}
				});
				return new AppContentEnglish(__typename, items);
			}
		}
	}
}
