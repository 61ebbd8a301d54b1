// Replacement for the operator API's family endpoints (those of com.zenvenor.selfservice.data.NetworkService
// that the family and connections jobs call): whether a main subscription may take one more family connection,
// SMS codes that prove a number before it moves, and orders (the family checkout's and the mini shop's
// minishop/submitOrder), over the seed's familySubscriptions, familyMembers and smsCodes. An order is
// kept in the seed's orders (the account's order history); a family order adds the new member to its
// main subscription's connections with a SIM card (the seed's familyMembers stand there already).
package stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import stubs.OperatorServer.Reply
import java.time.Instant
import kotlin.random.Random

fun OperatorServer.familyRoutes() {
    val services = "/.api/hbp/services"

    // May this main subscription take one more connection (family or surf-SIM)?
    post("$services/carrier-family-subscription-service/v1/validate") { call ->
        val main = localNumber(call.body?.path("msisdn")?.asText())
        val family = data.path("familySubscriptions").get(main)
            ?: return@post mapOf("allowed" to false, "responseCode" to "NOT_ALLOWED", "connectionsLeft" to 0)
        val left = connectionsLeft(main)
        mapOf(
            "allowed" to (left > 0),
            "responseCode" to if (left > 0) "OK" else "MAX_CONNECTIONS_REACHED",
            "connectionsLeft" to left,
            "allowedSubscription" to mapOf("msisdn" to main, "subscriptionType" to family.path("planCode").asText())
        )
    }

    // A code sent by SMS to a number that is to move; verifying it marks the number as proven
    post("$services/carrier-notifications-service/v1/sms/code/send") { call ->
        val msisdn = localNumber(call.body?.path("msisdn")?.asText())
        if (!Regex("07\\d{8}").matches(msisdn)) return@post Reply(400, mapOf("sent" to false, "success" to false, "errorCode" to "INVALID_MSISDN"))
        objectOf(data, "smsCodes").putObject(msisdn).put("code", "%04d".format(Random.nextInt(10000))).put("verified", false)
        mapOf("sent" to true, "success" to true)
    }
    post("$services/carrier-notifications-service/v1/sms/code/verify") { call ->
        val sms = data.path("smsCodes").get(localNumber(call.body?.path("msisdn")?.asText())) as? ObjectNode
        val verified = sms != null && sms.path("code").asText() == call.body?.path("code")?.asText()
        if (verified) sms!!.put("verified", true)
        mapOf("sent" to (sms != null), "success" to verified)
    }

    // The mini shop and family: an order of any products; family plans add members to their main subscription
    post("$services/carrier-order-service/v2/minishop/submitOrder") { call ->
        val products = call.body?.path("products")?.toList().orEmpty()
        if (products.isEmpty()) return@post Reply(400, mapOf("status" to 400, "statusCode" to "400", "errorMessage" to "EMPTY_ORDER"))
        val plans = products.filter { it.path("planOptions").path("MainMsisdn").isTextual }
        if (plans.isEmpty()) return@post submitOrder(call.body) // the app shop's order (MinishopRoutes)
        plans.groupBy { localNumber(it.path("planOptions").path("MainMsisdn").asText()) }.forEach { (main, wanted) ->
            if (connectionsLeft(main) < wanted.size) return@post Reply(400, mapOf("status" to 400, "statusCode" to "400", "errorMessage" to "MAX_CONNECTIONS_REACHED"))
        }
        plans.map { it.path("planOptions") }.filter { it.path("MsisdnOption").asText() != "New" }.forEach { options ->
            val kept = localNumber(options.path("Msisdn").asText())
            if (!data.path("smsCodes").path(kept).path("verified").asBoolean()) {
                return@post Reply(400, mapOf("status" to 400, "statusCode" to "400", "errorMessage" to "NUMBER_NOT_VERIFIED"))
            }
        }
        val orders = data.withArray("orders")
        val orderId = "ORD-${1001 + orders.size()}"
        val lines = products.map { product ->
            val options = product.path("planOptions")
            if (options.path("MainMsisdn").isTextual) {
                val main = localNumber(options.path("MainMsisdn").asText())
                val family = data.path("familySubscriptions").path(main)
                val msisdn = if (options.path("MsisdnOption").asText() == "New") newNumber(family) else localNumber(options.path("Msisdn").asText())
                joinFamily(data.withArray("familyMembers").addObject().put("mainMsisdn", main).put("msisdn", msisdn)
                    .put("planCode", product.path("plan").path("PlanCode").asText()).put("hiddenNumber", options.path("HiddenNumber").asBoolean()))
                mapOf("Name" to "${family.path("planName").asText()} $msisdn", "Quantity" to "1", "Cost" to family.path("planPrice").asInt(), "ImageUrl" to "")
            } else {
                mapOf("Name" to (product.path("name").textValue() ?: product.path("productName").textValue() ?: product.path("variantId").asText()),
                    "Quantity" to product.path("quantity").asText("1"), "Cost" to product.path("price").asInt(), "ImageUrl" to product.path("imageUrl").asText(""))
            }
        }
        val customer = data.path("customer")
        val monthly = lines.filterIndexed { i, _ -> products[i].path("planOptions").path("MainMsisdn").isTextual }.sumOf { it["Cost"] as Int }
        orders.add(data.objectNode().put("id", orderId).put("status", "Processing").put("orderedDate", Instant.now().toString())
            .put("customerName", "${customer.path("firstName").asText()} ${customer.path("lastName").asText()}").also { order ->
                order.putObject("price").put("totalMonthlyPrice", monthly).put("totalOnetimePrice", lines.sumOf { it["Cost"] as Int } - monthly).put("hardwarePricePerMonth", 0)
                order.putObject("shippingInformation").put("status", "NotYetShipped").put("trackingNumber", "").put("trackingUrl", "")
                order.putObject("paymentInformation").put("method", "Faktura").put("status", "Authorized")
                order.set<JsonNode>("orderLines", ObjectMapper().valueToTree(lines))
                order.set<JsonNode>("request", call.body)
            })
        mapOf("status" to 200, "statusCode" to "200", "orderId" to orderId, "receiptUrl" to null)
    }
}

/** The number as the subscriptions list it (0701234567), from either form (46701234567 too). */
private fun localNumber(number: String?) = number.orEmpty().let { if (it.startsWith("46")) "0" + it.drop(2) else it }

private fun OperatorServer.mainSubscription(main: String) =
    data.path("subscriptions").path("mobile").filterIsInstance<ObjectNode>().firstOrNull { it.path("id").asText() == main }

private fun OperatorServer.connectionsLeft(main: String): Int {
    val family = data.path("familySubscriptions").get(main) ?: return 0
    return family.path("maxConnections").asInt() - (mainSubscription(main)?.path("details")?.path("connections")?.size() ?: 0)
}

/** The next free number of the main subscription's family plan, taken from its list. */
private fun newNumber(family: JsonNode): String = (family.path("newNumbers") as ArrayNode).remove(0).asText()

/** A family member as a COMBI connection of its main subscription, with a SIM card of its own. */
private fun OperatorServer.joinFamily(member: ObjectNode) {
    val main = member.path("mainMsisdn").asText()
    val msisdn = member.path("msisdn").asText()
    val family = data.path("familySubscriptions").path(main)
    val details = mainSubscription(main)?.let { objectOf(it, "details") } ?: return
    details.withArray("connections").addObject().put("subscriptionNumber", msisdn)
        .put("subscriptionType", member.path("planCode").asText(family.path("planCode").asText()))
        .put("subscriptionTypeDescr", family.path("planName").asText()).put("memberType", "FAMILY").put("connectionType", "COMBI")
    val simCards = objectOf(data, "simCards")
    val key = "46" + msisdn.drop(1)
    if (!simCards.has(key)) simCards.putObject(key).put("simCardNumber", "894601" + msisdn.drop(1).padStart(14, '0'))
        .put("pukCode", msisdn.takeLast(8)).put("isBlocked", false).put("newSimOrdered", false)
}

private fun OperatorServer.objectOf(parent: ObjectNode, key: String): ObjectNode = (parent.get(key) as? ObjectNode) ?: parent.putObject(key)
