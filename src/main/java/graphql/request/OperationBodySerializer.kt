package graphql.request

object OperationBodySerializer {
    /**
     * Writes [operation] as a JSON request body: operation name, variables and,
     * depending on the flags, the persisted query extension and the query document.
     */
    @JvmStatic
    fun serialize(
        operation: v5.i_2,
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: v5.o_2
    ): ye.f_2 {
        val buffer = ye.c_2()
        y5.f_2.a(buffer).use { jsonWriter ->
            jsonWriter.R0(true)
            jsonWriter.b()
            jsonWriter.s0("operationName").b1(operation.name().name())
            jsonWriter.s0("variables").q0(operation.e().a(scalarTypeAdapters))
            // The persisted-query block carries a fixed version of 1 plus the operation's hash.
            if (autoPersistQueries) {
                jsonWriter.s0("extensions")
                jsonWriter.b()
                jsonWriter.s0("persistedQuery")
                jsonWriter.b()
                jsonWriter.s0("version").Y0(1L)
                jsonWriter.s0("sha256Hash").b1(operation.a())
                jsonWriter.v()
                jsonWriter.v()
            }
            // The query text is left out only when auto-persisting is on and withQueryDocument is
            // false.
            if (!autoPersistQueries || withQueryDocument) {
                jsonWriter.s0("query").b1(operation.c())
            }
            jsonWriter.v()
        }
        return buffer.b1()
    }
}
