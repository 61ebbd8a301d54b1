// Replacement for the content service's GraphQL endpoint (Contentful's GraphQL Content API: texts, images,
// campaigns, feature flags and product lists), for runs and tests on this machine. It executes the query
// documents that the app's Apollo clients post to /environments/{app,master,test} with graphql-java,
// against the content model those queries ask for (content-app.graphqls, content-master.graphqls beside
// this file), over the entries of content.json. The test environment is a copy of master.
package stubs

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.WiringFactory
import java.io.File
import java.net.InetSocketAddress

/**
 * The content: per environment, the entries of each content type (`appConfig`, `appContent`, ...), as
 * in content.json. A field's value written as `{"sv": ..., "en": ...}` is localized: the `locale`
 * argument of the nearest field above picks it (default sv). `{"sys": {"id": ...}}` links another entry
 * of the environment. A field `xxxCollection` lists the entries of type (or field) `xxx` as `{ items }`,
 * filtered by `where` and cut by `limit`; a root field with an `id` argument gives that one entry.
 */
class ContentServer(content: File = File("stubs/server/content.json")) {
    private val json = ObjectMapper()
    @Suppress("UNCHECKED_CAST")
    private val entries = json.readValue(content, Map::class.java) as Map<String, Map<String, Any?>>
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val environments = mapOf("app" to "app", "master" to "master", "test" to "master")
        .mapValues { (_, model) -> graphQl(File(content.parentFile, "stubs/content-$model.graphqls")) to entries.getValue(model) }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/environments/") { exchange -> serve(exchange) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun graphQl(schema: File): GraphQL {
        val fetcher = DataFetcher { fetch(it) }
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(GraphQLScalarType.newScalar().name("JSON").coercing(object : Coercing<Any, Any> {
                override fun serialize(value: Any) = value
            }).build())
            .wiringFactory(object : WiringFactory {
                override fun getDefaultDataFetcher(environment: FieldWiringEnvironment) = fetcher
            })
            .build()
        return GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(schema), wiring)).build()
    }

    private fun serve(exchange: HttpExchange) {
        val environment = environments[exchange.requestURI.path.removePrefix("/environments/").trimEnd('/')]
        if (environment == null || exchange.requestMethod != "POST") return respond(exchange, 404, mapOf("message" to "Not found"))
        val request = json.readTree(exchange.requestBody)
        val (graphQl, content) = environment
        val input = ExecutionInput.newExecutionInput().query(request.path("query").asText())
            .operationName(request.path("operationName").textValue())
            .variables(json.convertValue(request.path("variables"), Map::class.java)?.mapKeys { it.key.toString() }.orEmpty())
            .root(content)
            .build()
        respond(exchange, 200, graphQl.execute(input).toSpecification())
    }

    private fun fetch(env: DataFetchingEnvironment): Any? {
        val name = env.field.name
        val locale = generateSequence(env.executionStepInfo) { it.parent }
            .firstNotNullOfOrNull { it.getArgument<String>("locale") } ?: "sv"
        val environment by lazy { env.getRoot<Map<String, List<*>>>().values.flatten() }
        // A localized field's value in the locale (sv where it has none), a link's entry, else the value.
        fun resolve(value: Any?): Any? = when {
            value !is Map<*, *> -> value
            value.isNotEmpty() && value.keys.all { it in LOCALES } -> resolve(value[locale] ?: value["sv"])
            value.keys == setOf("sys") -> environment.firstOrNull { id(it) == id(value) }
            else -> value
        }
        val value = resolve((env.getSource<Any?>() as Map<*, *>)[name.removeSuffix("Collection")])
        return when {
            name.endsWith("Collection") -> {
                val where = env.getArgument<Map<String, Any?>>("where").orEmpty()
                val items = (value as List<*>? ?: emptyList<Any?>()).map { resolve(it) as Map<*, *> }
                mapOf("items" to items.filter { item ->
                    where.all { (key, wanted) -> matches(resolve(item[key.substringBefore('_')]), key.substringAfter('_', ""), wanted) }
                }.take(env.getArgument<Int>("limit") ?: 100))
            }
            env.containsArgument("id") -> (value as List<*>?)?.firstOrNull { id(it) == env.getArgument("id") }
            else -> value
        }
    }

    private fun id(entry: Any?) = ((entry as Map<*, *>)["sys"] as Map<*, *>?)?.get("id")

    private fun matches(value: Any?, operator: String, wanted: Any?) = when (operator) {
        "in" -> value in (wanted as List<*>)
        "contains" -> value?.toString()?.contains(wanted.toString(), ignoreCase = true) == true
        "not" -> value != wanted
        else -> value == wanted
    }

    private fun respond(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = json.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private companion object {
        val LOCALES = setOf("sv", "en")
    }
}
