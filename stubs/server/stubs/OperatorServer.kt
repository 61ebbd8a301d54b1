// Replacement for the operator's self-service REST API (the endpoints of
// com.zenvenor.selfservice.data.NetworkService that the app's jobs call), for runs and tests on this
// machine. Its data is one customer's, read from operator-seed.json into memory, and calls change it.
// A web login page stands in for the operator's sign-in: it issues the SFSession cookie the app keeps.
// It also stands in for the operator's and the media site's images (the content's pictures, the rain-surf
// banner): each a plain placeholder of one colour, which the image's path chooses.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import javax.imageio.ImageIO

class OperatorServer(private val seed: File = File("stubs/server/operator-seed.json")) {
    private val json = ObjectMapper()
    val data = json.readTree(seed) as ObjectNode
    private val sessions = HashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val routes = ArrayList<Route>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Puts the customer's data back as the seed has it, in the nodes that the routes hold. */
    fun reset() = synchronized(data) { restore(data, json.readTree(seed)) }

    private fun restore(target: JsonNode, source: JsonNode) {
        if (target is ObjectNode) {
            target.fieldNames().asSequence().filter { !source.has(it) }.toList().forEach { target.remove(it) }
            source.fields().forEach { (key, value) ->
                val node = target.get(key)
                if (node != null && node.nodeType == value.nodeType && node.isContainerNode) restore(node, value) else target.set<JsonNode>(key, value)
            }
        } else if (target is ArrayNode) {
            if (target.size() == source.size()) source.forEachIndexed { i, value ->
                if (target[i].nodeType == value.nodeType && value.isContainerNode) restore(target[i], value) else target.set(i, value)
            } else { target.removeAll(); target.addAll(source as ArrayNode) }
        }
    }

    /** A request as a handler sees it: its path's captured parts, its body, and the session's customer. */
    class Call(val parts: List<String>, val query: Map<String, String>, val body: JsonNode?, val customer: String?, val token: String? = null)

    /** A handler's answer other than JSON with 200: its status, its body (JSON, text or bytes) of this type, or a redirect. */
    class Reply(val status: Int, val body: Any? = null, val type: String = "application/json", val location: String? = null)

    private class Route(val method: String, val path: Regex, val signedIn: Boolean, val handle: (Call) -> Any?)

    init {
        get("/.api/hbp/services/mypages/account/v3/isLoggedIn", signedIn = false) { call ->
            mapOf("success" to true, "isLoggedIn" to (call.customer != null), "authMethod" to call.customer?.let { "BANK_ID" })
        }
        post("/.api/hbp/services/config-service/v1/appVersion/detail", signedIn = false) { call ->
            val version = call.body?.path("appVersion")?.asText() ?: ""
            val versions = data.path("appVersions")
            val status = when {
                compareVersions(version, versions.path("minimum").asText()) < 0 -> "Retired"
                compareVersions(version, versions.path("latest").asText()) < 0 -> "Deprecated"
                else -> "Active"
            }
            mapOf("appVersion" to version, "status" to status)
        }
        post("/.api/hbp/services/carrier-login-gateway/login", signedIn = false) { call ->
            mapOf("loginUrl" to "$url/login?bankid=${call.body?.path("isbankid")?.asBoolean() ?: false}")
        }
        get("/.api/hbp/services/mypages/account/v3/customer/info") { customerInfo() }
        subscriptionRoutes()
        accountRoutes()
        billingRoutes()
        homeRoutes()
        campaignRoutes()
        broadbandRoutes()
        minishopRoutes()
        familyRoutes()
        get("/(.+\\.png|dam/.+)", signedIn = false) { call -> Reply(200, image(call.parts[0]), "image/png") }
        server.createContext("/") { exchange -> serve(exchange) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Signs the customer with this personal number in, as the web login page does, and returns the session token. */
    fun login(personalNumber: String): String? {
        if (data.path("customer").path("personalNumber").asText() != personalNumber) return null
        return UUID.randomUUID().toString().also { sessions[it] = personalNumber }
    }

    /** Ends the session with this token, as the operator's logout does: the token no longer signs in. */
    fun logout(token: String?) = sessions.remove(token) != null

    fun get(path: String, signedIn: Boolean = true, handle: (Call) -> Any?) = routes.add(Route("GET", Regex(path), signedIn, handle))

    fun post(path: String, signedIn: Boolean = true, handle: (Call) -> Any?) = routes.add(Route("POST", Regex(path), signedIn, handle))

    /** A plain placeholder picture in one colour, which [name] chooses. */
    private fun image(name: String): ByteArray {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        val colour = Color.HSBtoRGB((name.hashCode() and 0xFFFF) / 65535f, 0.5f, 0.85f)
        image.setRGB(0, 0, 96, 96, IntArray(96 * 96) { colour }, 0, 96)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun customerInfo() = mapOf("success" to true, "customerLegalInformation" to data.path("customer"))

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (path == "/login") return loginPage(exchange, query + form(text))
        val token = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }
            .map { it.trim() }.firstOrNull { it.startsWith("SFSession=") }?.substringAfter("=")
        val customer = sessions[token]
        val route = routes.firstOrNull { it.method == exchange.requestMethod && it.path.matches(path) }
        when {
            route == null -> respond(exchange, 404, mapOf("errorCode" to "NOT_FOUND"))
            route.signedIn && customer == null -> respond(exchange, 401, mapOf("errorCode" to "UNAUTHORIZED"))
            else -> {
                val parts = route.path.matchEntire(path)!!.groupValues.drop(1)
                val form = exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true
                val body = if (text.isBlank()) null else if (form) json.valueToTree<JsonNode>(form(text)) else json.readTree(text)
                synchronized(data) { respond(exchange, 200, route.handle(Call(parts, query, body, customer, token))) }
            }
        }
    }

    /** The web login: a form asking for the personal number; a known one is sent back to the app with its session. */
    private fun loginPage(exchange: HttpExchange, fields: Map<String, String>) {
        val personalNumber = fields["personalNumber"]
        val token = personalNumber?.let { login(it.replace("-", "")) }
        if (token != null) {
            exchange.responseHeaders.add("Location", "selfservice://login?SFSession=$token")
            exchange.sendResponseHeaders(302, -1)
            return exchange.close()
        }
        val page = "<html><body><form method=\"post\" action=\"/login\"><input name=\"personalNumber\"/>" +
            (if (personalNumber != null) "<p>Okänt personnummer</p>" else "") + "<button>Logga in</button></form></body></html>"
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        val bytes = page.toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun form(text: String) = text.split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun respond(exchange: HttpExchange, status: Int, body: Any?) {
        if (body is Reply) return reply(exchange, body)
        if (body is ByteArray) return reply(exchange, Reply(status, body, "application/pdf"))
        val bytes = json.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun reply(exchange: HttpExchange, reply: Reply) {
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
        val bytes = when (reply.body) {
            null -> null
            is ByteArray -> reply.body
            is String -> reply.body.toByteArray()
            else -> json.writeValueAsBytes(reply.body)
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { b -> exchange.responseBody.use { it.write(b) } } ?: exchange.close()
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }
}
