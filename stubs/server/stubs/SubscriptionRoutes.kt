// Replacement for the operator API's subscription settings endpoints: SIM card details, blocking
// and new SIM cards, eSIM orders, add-ons (free and premium) and their activation, the credit limit,
// surf-SIM orders and changes of plan, over the seed's simCards, eSimOrders, addons, creditLimits,
// surfSims and mobilePlans (each keyed by the number, 46 and the number without its leading 0), and
// the plan of each mobile subscription in subscriptions. The calls change that data.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate

fun OperatorServer.subscriptionRoutes() {
    val services = "/.api/hbp/services"
    val subscriptions = "$services/mypages/subscriptions/v6"

    post("$subscriptions/simcard") { call -> simCard(number(call.body))?.let { simCardReply(true, it) } ?: noSimCard() }
    post("$subscriptions/simcard/block") { call -> setBlocked(number(call.body), true) }
    post("$subscriptions/simcard/unblock") { call -> setBlocked(number(call.body), false) }
    post("$subscriptions/simcard/order") { call ->
        val card = simCard(number(call.body)) ?: return@post noSimCard()
        if (card.path("newSimOrdered").asBoolean()) return@post mapOf("success" to false, "errorCode" to "ERROR_SIM_CARD_ALREADY_ORDERED")
        card.put("newSimOrdered", true)
        simCardReply(true, card)
    }

    post("$services/mypages/esim/v2/orderSim") { call ->
        val msisdn = number(call.body)
        if (simCard(msisdn) == null) return@post mapOf("status" to false, "errorCode" to "SIM_CARD_NOT_FOUND")
        list("eSimOrders").addObject().put("msisdn", msisdn).put("simcardType", call.body?.path("simcardType")?.asText())
            .put("orderedDate", LocalDate.now().toString()).putNull("email")
        mapOf("status" to true, "statusCode" to "200")
    }
    post("$services/mypages/esim/v2/getQrCode") { call ->
        val order = list("eSimOrders").filterIsInstance<ObjectNode>().lastOrNull { it.path("msisdn").asText() == number(call.body) }
            ?: return@post mapOf("status" to false, "errorCode" to "ESIM_NOT_ORDERED")
        order.put("email", call.body?.path("email")?.asText())
        mapOf("status" to true, "statusCode" to "200")
    }

    post("$subscriptions/addons") { call ->
        val addons = data.path("addons").get(number(call.body)) ?: return@post mapOf("success" to false, "errorCode" to "SUBSCRIPTION_NOT_FOUND")
        mapOf("success" to true, "addons" to addons)
    }
    post("$subscriptions/addons/activate/([^/]+)") { call -> setAddon(number(call.body), call.parts[0], call.query["type"], true) }
    post("$subscriptions/addons/deactivate/([^/]+)") { call -> setAddon(number(call.body), call.parts[0], call.query["type"], false) }

    get("$services/mypages/creditcontrol/v3/getlimits/([^/]+)") { call ->
        val limit = data.path("creditLimits").get(msisdn(call.parts[0])) ?: return@get mapOf("success" to false, "errorCode" to "NO_CREDIT_CONTROL")
        mapOf("success" to true, "creditControls" to listOf(limit))
    }
    post("$services/mypages/creditcontrol/v3/setlimit/([^/]+)") { call -> setCreditLimit(msisdn(call.parts[0]), call.body?.asText().orEmpty()) }

    val surfSim = "$services/carrier-mobile-subscription-order/v2/surfsim"
    post("$surfSim/validate") { call -> mapOf("validForNewSurfSim" to surfSimAllowed(number(call.body))) }
    post("$surfSim/orders") { call ->
        val msisdn = number(call.body)
        if (!surfSimAllowed(msisdn)) return@post mapOf("success" to false, "errorCode" to "SURF_SIM_NOT_ALLOWED")
        ((data.path("surfSims").get(msisdn) as ObjectNode).get("orders") as ArrayNode).addObject().put("orderedDate", LocalDate.now().toString())
        mapOf("success" to true)
    }

    post("$subscriptions/availableChangeSubscriptions") { call ->
        val current = mobileSubscription(number(call.body))?.path("subscriptionType")?.asText()
            ?: return@post mapOf("status" to false, "errorCode" to "SUBSCRIPTION_NOT_FOUND", "validSubscriptionChanges" to emptyList<Any>())
        val fee = plan(current)?.path("fixedFeeIncVAT")?.asDouble() ?: 0.0
        val changes = data.path("mobilePlans").filter { it.path("legacySubscriptionTypeCode").asText() != current }.map {
            (it.deepCopy<ObjectNode>()).put("scenario", if (it.path("fixedFeeIncVAT").asDouble() > fee) "Upgrade" else "Downgrade")
        }
        mapOf("status" to true, "validSubscriptionChanges" to changes)
    }
    post("$subscriptions/changeSubscriptionType") { call ->
        mapOf("success" to changePlan(number(call.body), call.body?.path("subscriptionType")?.asText()))
    }
}

/** An upgrade campaign's offer, one that changes plans (offers/execute, in BroadbandRoutes): each of its changes of plan. */
internal fun OperatorServer.planChanges(offer: JsonNode): Map<String, Any?> {
    val changed = offer.path("subscriptionChanges").map { changePlan(msisdn(it.path("msisdn").asText()), it.path("subscriptionType").asText()) }
    return mapOf("success" to (changed.isNotEmpty() && changed.all { it }), "offerName" to offer.path("offerName").asText(), "message" to null, "orderId" to null)
}

/** A number as 46 and the number without its leading 0, the form the data keeps. */
private fun msisdn(number: String?): String = number.orEmpty().let { if (it.startsWith("0")) "46" + it.drop(1) else it }

private fun number(body: JsonNode?) = msisdn(body?.path("msisdn")?.asText())

private fun OperatorServer.list(key: String): ArrayNode = (data.get(key) as? ArrayNode) ?: data.putArray(key)

private fun OperatorServer.simCard(msisdn: String) = data.path("simCards").get(msisdn) as? ObjectNode

private fun simCardReply(success: Boolean, card: JsonNode) = mapOf(
    "success" to success,
    "simCard" to mapOf("simCardNumber" to card.path("simCardNumber").asText(), "pukCode" to card.path("pukCode").asText(), "isBlocked" to card.path("isBlocked").asBoolean())
)

private fun noSimCard() = mapOf("success" to false, "errorCode" to "SIM_CARD_NOT_FOUND")

/** Blocks or unblocks the card; a card that already is so is refused. */
private fun OperatorServer.setBlocked(msisdn: String, blocked: Boolean): Map<String, Any?> {
    val card = simCard(msisdn) ?: return noSimCard()
    if (card.path("isBlocked").asBoolean() == blocked) return simCardReply(false, card) + ("errorCode" to if (blocked) "SIM_CARD_ALREADY_BLOCKED" else "SIM_CARD_NOT_BLOCKED")
    card.put("isBlocked", blocked)
    return simCardReply(true, card)
}

/** Turns the add-on on or off; with a type, that option is the one on. */
private fun OperatorServer.setAddon(msisdn: String, code: String, type: String?, active: Boolean): Map<String, Any?> {
    val addon = data.path("addons").path(msisdn).firstOrNull { it.path("code").asText() == code } as? ObjectNode
        ?: return mapOf("success" to false, "errorCode" to "ADDON_NOT_FOUND")
    val options = addon.path("options").filterIsInstance<ObjectNode>()
    if (active && !type.isNullOrEmpty() && options.none { it.path("type").asText() == type }) return mapOf("success" to false, "errorCode" to "ADDON_OPTION_NOT_FOUND")
    addon.put("active", active)
    options.forEach { it.put("optionActive", active && it.path("type").asText() == type) }
    return mapOf("success" to true)
}

/** Sets one of the available limits, once the date the limit may next change has come; that date is then next month's first. */
private fun OperatorServer.setCreditLimit(msisdn: String, limit: String): Map<String, Any?> {
    val control = data.path("creditLimits").get(msisdn) as? ObjectNode ?: return mapOf("success" to false, "errorCode" to "NO_CREDIT_CONTROL")
    val today = LocalDate.now()
    val changeable = control.path("possibleChangeDate").asText().let { it.isEmpty() || !LocalDate.parse(it).isAfter(today) }
    if (!changeable || control.path("availableCreditLimits").none { it.asText() == limit }) {
        return mapOf("success" to false, "errorCode" to "CREDIT_LIMIT_NOT_CHANGED", "creditControls" to listOf(control))
    }
    control.put("limit", limit).put("possibleChangeDate", today.withDayOfMonth(1).plusMonths(1).toString())
    return mapOf("success" to true, "creditControls" to listOf(control))
}

private fun OperatorServer.surfSimAllowed(msisdn: String): Boolean {
    val surfSims = data.path("surfSims").get(msisdn) ?: return false
    return surfSims.path("orders").size() < surfSims.path("allowed").asInt()
}

private fun OperatorServer.plan(code: String?) = data.path("mobilePlans").firstOrNull { it.path("legacySubscriptionTypeCode").asText() == code }

private fun OperatorServer.mobileSubscription(msisdn: String) =
    data.path("subscriptions").path("mobile").firstOrNull { msisdn(it.path("id").asText()) == msisdn } as? ObjectNode

/** Puts the subscription on the plan with this code; false for an unknown subscription or plan, or the plan it has. */
private fun OperatorServer.changePlan(msisdn: String, code: String?): Boolean {
    val subscription = mobileSubscription(msisdn) ?: return false
    val plan = plan(code) ?: return false
    if (subscription.path("subscriptionType").asText() == code) return false
    val name = plan.path("subscriptionPlanDisplayName").asText()
    subscription.put("subscriptionType", code).put("displayName", name)
    (subscription.get("details") as? ObjectNode)?.put("name", name)
    return true
}
