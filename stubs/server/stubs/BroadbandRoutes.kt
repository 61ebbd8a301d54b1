// Replacement for the operator API's broadband endpoints: the address register (search, evaluation of
// what an address can get), a new customer's order (v2 order, or a campaign through offers/execute), the
// interest of a potential customer where nothing is available, and the change of the customer's own
// broadband subscription (its speeds and products, with or without the hardware campaign). Over the seed's
// "broadband" data and the customer's subscriptions; the calls change that data.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate

fun OperatorServer.broadbandRoutes() {
    val services = "/.api/hbp/services"
    val broadband = data.path("broadband") as ObjectNode
    val addresses = broadband.path("addresses")
    val products = broadband.path("products")
    fun product(id: Int?) = products.firstOrNull { it.path("id").asInt() == id }
    fun subscription(id: String?) = data.path("subscriptions").path("broadband").firstOrNull { it.path("id").asText() == id } as ObjectNode?
    fun fullAddress(address: JsonNode) = listOf("streetName", "streetNumber", "entrance", "zipCode", "city")
        .map { address.path(it).asText() }.filter { it.isNotEmpty() }.joinToString(" ")
    fun orderId(prefix: String) = "$prefix-${1000 + (broadband.path("orders") as ArrayNode).size() + (broadband.path("changes") as ArrayNode).size()}"

    /** Changes the customer's subscription to the product: its name, speeds and price; with a binding time it is bound anew. */
    fun changeSpeed(subscriptionId: String?, productId: Int?, bindingTime: Int?, order: JsonNode?): String? {
        val subscription = subscription(subscriptionId) ?: return null
        val product = product(productId) ?: return null
        subscription.put("displayName", product.path("name").asText())
        subscription.put("downSpeed", product.path("downloadSpeed").asText())
        subscription.put("upSpeed", product.path("uploadSpeed").asText())
        subscription.put("price", product.path("price").asDouble())
        subscription.put("priceWithVAT", product.path("price").asDouble())
        if (bindingTime != null && bindingTime > 0) subscription.put("boundUntil", LocalDate.now().plusMonths(bindingTime.toLong()).toString())
        val id = orderId("BBC")
        (broadband.path("changes") as ArrayNode).addObject().put("orderId", id).put("subscriptionId", subscriptionId)
            .put("productId", productId).set<JsonNode>("order", order)
        return id
    }

    /** Takes a new customer's order when its products are sold at the address it names. */
    fun order(body: JsonNode): String? {
        val accessId = body.path("customer").path("postalAddress").path("accessId").asText()
        val address = addresses.firstOrNull { it.path("accessId").asText() == accessId } ?: return null
        val lines = body.path("subscriptions").takeIf { it.size() > 0 } ?: body.path("fees")
        val sold = address.path("products").map { it.asInt() } + address.path("shortTermProducts").map { it.asInt() }
        if (lines.size() == 0 || lines.any { it.path("productId").asInt() !in sold || it.path("activateAt").asText().isEmpty() }) return null
        if (listOf("name", "email", "mobile", "nin").any { body.path("customer").path(it).asText().isBlank() }) return null
        val id = orderId("BBO")
        (broadband.path("orders") as ArrayNode).addObject().put("orderId", id).put("status", "RECEIVED")
            .put("orderDate", LocalDate.now().toString()).set<JsonNode>("order", body)
        return id
    }

    post("$services/carrier-broadband-service/v1/address/search") { call ->
        val words = call.body?.path("searchString")?.asText().orEmpty().lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        addresses.filter { address -> words.all { it in fullAddress(address).lowercase() } }
            .take(call.body?.path("maxHits")?.asInt(10) ?: 10)
            .map { address ->
                mapOf(
                    "streetName" to address.path("streetName").asText(), "streetNumber" to address.path("streetNumber").asText(),
                    "entrance" to address.path("entrance").asText(), "zipCode" to address.path("zipCode").asText(),
                    "city" to address.path("city").asText(), "fullAddress" to fullAddress(address), "hitRate" to "100"
                )
            }
    }
    post("$services/carrier-broadband-service/v1/evaluateAddress") { call ->
        val body = call.body
        val address = addresses.firstOrNull { address ->
            listOf("streetName", "streetNumber", "city").all { address.path(it).asText().equals(body?.path(it)?.asText(), ignoreCase = true) } &&
                address.path("entrance").asText() == body?.path("entrance")?.asText().orEmpty()
        }
        val sold = address?.path("products")?.mapNotNull { product(it.asInt()) }.orEmpty()
        val shortTerm = address?.path("shortTermProducts")?.mapNotNull { product(it.asInt()) }.orEmpty()
        if (address == null || sold.isEmpty() && shortTerm.isEmpty()) {
            // Nothing is sold here: the answer names the lead that an interest is registered against.
            mapOf("potentialCustomer" to mapOf("id" to (address?.path("potentialCustomerId")?.asText() ?: "PC-UNKNOWN")))
        } else {
            mapOf(
                "address" to address.path("apartments"),
                "product" to mapOf(
                    "success" to true, "accessId" to address.path("accessId").asText(), "accessTypeCode" to address.path("accessTypeCode").asText(),
                    "qnutKO" to address.path("qnutKO").asText(), "orderProcessingInterval" to address.path("orderProcessingInterval").asInt(),
                    "products" to mapOf("subscriptions" to sold, "shortTermSubscriptions" to shortTerm.takeIf { it.isNotEmpty() })
                )
            )
        }
    }
    post("$services/carrier-broadband-service/v2/order/create") { call ->
        val id = call.body?.let { order(it) }
        if (id != null) mapOf("success" to true, "orderId" to id) else mapOf("success" to false, "errorCode" to "INVALID_ORDER")
    }
    post("$services/carrier-broadband-service/v1/potential/customer/create") { call ->
        val information = call.body?.path("customerInformation")
        if (information == null || listOf("name", "email", "mobile").any { information.path(it).asText().isBlank() }) {
            mapOf("success" to false, "errorCode" to "MISSING_CUSTOMER_INFORMATION")
        } else {
            (broadband.path("interests") as ArrayNode).addObject().put("id", call.body.path("id").asText())
                .put("registered", LocalDate.now().toString()).set<JsonNode>("customerInformation", information)
            mapOf("success" to true)
        }
    }
    get("$services/mypages/aggregation/v2/broadband/availableChangesAndCampaigns") {
        val campaign = broadband.path("campaign")
        val subscriptions = data.path("subscriptions").path("broadband").map { subscription ->
            val speed = subscription.path("downSpeed").asInt()
            mapOf(
                "id" to subscription.path("id").asText().filter { it.isDigit() }.toInt(), "pointId" to subscription.path("pointId").asInt(),
                "displayName" to subscription.path("displayName").asText(), "boundUntil" to subscription.path("boundUntil").asText(),
                "availableChanges" to broadband.path("changeProducts").mapNotNull { product(it.asInt()) }.map { product ->
                    val change = product.deepCopy<ObjectNode>()
                    val downloadSpeed = product.path("downloadSpeed").asInt()
                    change.put("hasCampaign", product.path("id").asInt() in campaign.path("products").map { it.asInt() })
                    change.put("changeType", if (downloadSpeed == speed) "PROLONG" else if (downloadSpeed > speed) "UPGRADE" else "DOWNGRADE")
                },
                "campaign" to campaign.takeIf { it.isObject }?.let { mapOf("name" to it.path("name").asText(), "offers" to it.path("offers")) }
            )
        }
        mapOf("subscriptions" to subscriptions)
    }
    post("$services/carrier-broadband-service/v3/change/subscription") { call ->
        val body = call.body
        // A product that is not offered as a change is refused with false, as the service answers.
        val offered = broadband.path("changeProducts").any { it.asInt() == body?.path("productID")?.asInt() }
        offered && changeSpeed(body?.path("subscriptionId")?.asText(), body?.path("productID")?.asInt(), null, body) != null
    }
    post("$services/campaign-service/v3/offers/execute") { call ->
        // One result per offer: a new customer's order, the change of a broadband subscription, or the
        // campaign's hardware or mobile perk, which is kept as an order of its own; an upgrade campaign's changes of plan.
        val results = call.body?.path("offers")?.map { offer ->
            if (offer.path("subscriptionChanges").size() > 0) return@map planChanges(offer)
            val name = offer.path("offerName").asText()
            val orderId = when {
                offer.path("orderCategory").asText() == "NEW_BROADBAND" -> order(offer)
                offer.has("subscriptionId") && offer.has("productID") -> changeSpeed(
                    offer.path("subscriptionId").asText(), offer.path("productID").asInt(),
                    offer.path("bindingTime").takeIf { it.isInt }?.asInt(), offer
                )
                name == "HARDWARE" || offer.has("msisdn") -> orderId("BBH").also {
                    (broadband.path("orders") as ArrayNode).addObject().put("orderId", it).put("status", "RECEIVED")
                        .put("orderDate", LocalDate.now().toString()).set<JsonNode>("order", offer)
                }
                else -> null
            }
            mapOf("success" to (orderId != null), "offerName" to name, "orderId" to orderId, "message" to if (orderId == null) "NOT_EXECUTED" else null)
        }.orEmpty()
        mapOf("executionResults" to results)
    }
}
