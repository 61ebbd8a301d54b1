/*
 * Builds the JSON body of a GraphQL HTTP request from an Apollo operation. serialize writes into
 * an in-memory Okio buffer through a JsonWriter, then returns the buffer's bytes once `use` has
 * closed the writer. The two flags choose between sending the full query text, a persisted-query
 * hash, or both.
 */
package graphql.request

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.json.JsonWriter
import okio.Buffer
import okio.ByteString

object OperationBodySerializer {
    /**
     * Writes [operation] as a JSON request body: operation name, variables and,
     * depending on the flags, the persisted query extension and the query document.
     */
    @JvmStatic
    fun serialize(
        operation: Operation<*, *, *>,
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        val buffer = Buffer()
        JsonWriter.of(buffer).use { jsonWriter ->
            jsonWriter.serializeNulls = true
            jsonWriter.beginObject()
            jsonWriter.name("operationName").value(operation.name().name())
            // The marshalled variables are already JSON, so jsonValue inserts them raw instead of
            // quoting them as a string.
            jsonWriter.name("variables").jsonValue(operation.variables().marshal(scalarTypeAdapters))
            if (autoPersistQueries) {
                jsonWriter.name("extensions")
                jsonWriter.beginObject()
                jsonWriter.name("persistedQuery")
                jsonWriter.beginObject()
                jsonWriter.name("version").value(1L)
                jsonWriter.name("sha256Hash").value(operation.operationId())
                jsonWriter.endObject()
                jsonWriter.endObject()
            }
            // With autoPersistQueries true and withQueryDocument false, only the hash is sent;
            // every other flag combination includes the query text.
            if (!autoPersistQueries || withQueryDocument) {
                jsonWriter.name("query").value(operation.queryDocument())
            }
            jsonWriter.endObject()
        }
        return buffer.readByteString()
    }
}
