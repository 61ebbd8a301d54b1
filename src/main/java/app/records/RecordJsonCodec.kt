/*
 * Converts a record's field map to JSON text and back, using Apollo's cache JSON classes over okio
 * buffers. serializeFields opens a top-level object and writes each field through the recursive
 * writeValue. parseFields encodes the text as UTF-8 into a buffer and reads it back into a map.
 */
package app.records

import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.internal.CacheJsonStreamReader
import com.apollographql.apollo.api.internal.json.JsonWriter
import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import java.io.IOException

class RecordJsonCodec {

    companion object {
        @JvmStatic
        fun create(): RecordJsonCodec {
            return RecordJsonCodec()
        }

        /**
         * Recurses into lists and maps, so {"a": [1, null]} is written as {"a":[1,null]}. Map keys
         * are cast to String and fail with ClassCastException otherwise. A CacheKey is written as
         * its key string, and any other type throws IllegalStateException.
         */
        private fun writeValue(o: Any?, writer: JsonWriter) {
            when (o) {
                null -> writer.nullValue()
                is String -> writer.value(o)
                is Boolean -> writer.value(o)
                is Number -> writer.value(o)
                is CacheKey -> writer.value(o.key())
                is List<*> -> {
                    writer.beginArray()
                    for (e in o) {
                        writeValue(e, writer)
                    }
                    writer.endArray()
                }
                is Map<*, *> -> {
                    writer.beginObject()
                    for ((key, value1) in o) {
                        writer.name(key as String)
                        writeValue(value1, writer)
                    }
                    writer.endObject()
                }
                else -> error("Unsupported record value type: ${o::class.qualifiedName}")
            }
        }
    }

    fun parseFields(jsonFieldSource: String): Map<String, Any?> {
        return readJson(Buffer().write(jsonFieldSource.encodeUtf8()))
    }

    fun serializeFields(fields: Map<String, Any?>): String {
        val buffer = Buffer()
        // serializeNulls is switched on so null field values are written as JSON null instead of
        // being left out.
        JsonWriter.of(buffer).use { jsonWriter ->
            jsonWriter.serializeNulls = true
            try {
                jsonWriter.beginObject()
                for ((key, value) in fields) {
                    jsonWriter.name(key)
                    writeValue(value, jsonWriter)
                }
                jsonWriter.endObject()
                // Closing before readUtf8 makes sure everything written has reached the buffer
                // before it is read.
                jsonWriter.close()
                return buffer.readUtf8()
            } catch (e: IOException) {
                // Write failures are rethrown unchecked, so callers do not have to handle
                // IOException.
                throw RuntimeException(e)
            }
        }
    }

    private fun readJson(source: BufferedSource): Map<String, Any?> {
        // A null result from toMap() throws NullPointerException here instead of returning an
        // empty map.
        return CacheJsonStreamReader(BufferedSourceJsonReader(source)).toMap()!!
    }
}
