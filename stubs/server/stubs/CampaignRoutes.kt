// Replacement for the operator API's campaign, referral and buyback endpoints: a campaign prize
// claimed for a number or, for the rain-surf prize, for the customer where it rains (claims are kept
// beside the claimed rewards the home routes list), the customer's referral code and recruits, and a
// small buyback price list of phone models that a search and a valuation read.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import kotlin.math.cos
import kotlin.math.sqrt

fun OperatorServer.campaignRoutes() {
    val services = "/.api/hbp/services"
    get("$services/campaign-service/v3/campaigns/(\\d+)/prizes/(\\d+)") { call ->
        val (campaignId, prizeId) = call.parts
        val prize = data.path("campaigns").firstOrNull { it.path("id").asText() == campaignId }
            ?.path("prizes")?.firstOrNull { it.path("id").asText() == prizeId }
        val msisdn = call.query["msisdn"]
        val claimed = data.path("claimedRewards") as ObjectNode
        val claims = claimed.path(campaignId) as? ArrayNode ?: claimed.putArray(campaignId)
        val ownNumbers = data.path("subscriptions").path("mobile").map { it.path("id").asText() }
        fun refuse(code: String, message: String) = mapOf("success" to false, "statusCode" to code, "errorMessage" to message)
        when {
            prize == null -> refuse("1001", "Kampanjen finns inte")
            msisdn != null && msisdn !in ownNumbers -> refuse("1004", "Numret hör inte till kunden")
            prize.path("type").asText() == "RAIN_SURF" && !isRaining(call.query["latitude"], call.query["longitude"]) ->
                refuse("1009", "Det regnar inte där du är")
            claims.any { it.path("prizeId").asText() == prizeId && it.path("personNumber").asText() == call.customer &&
                (msisdn == null || it.path("msisdn").asText() == msisdn) } -> refuse("1003", "Priset är redan hämtat")
            else -> {
                claims.addObject().put("campaignId", campaignId).put("prizeId", prizeId).put("msisdn", msisdn)
                    .put("personNumber", call.customer).put("description", prize.path("description").asText())
                    .put("dateAwarded", System.currentTimeMillis())
                mapOf("success" to true, "statusCode" to "0")
            }
        }
    }
    post("$services/carrier-order-service/v2/getReferralInformation") { call ->
        // A postpaid number of the customer's gets its invite code on the first ask; any other
        // number has no referral information (the app shows that it can't refer).
        val msisdn = call.body?.path("msisdn")?.asText()
        val subscription = data.path("subscriptions").path("mobile").firstOrNull { it.path("id").asText() == msisdn }
        val referrals = data.path("referrals") as ObjectNode
        when {
            subscription == null || subscription.path("details").path("paymentMethod").asText() == "PRE" -> null
            else -> {
                val referral = referrals.path(msisdn) as? ObjectNode ?: referrals.putObject(msisdn).also { it.putArray("recruits") }
                if (!referral.hasNonNull("inviteCode")) {
                    referral.put("inviteCode", data.path("customer").path("firstName").asText().uppercase() + msisdn!!.takeLast(4))
                }
                mapOf("referralInformation" to referral)
            }
        }
    }
    post("$services/carrier-order-service/v2/getSearchResult") { call ->
        val terms = call.query["searchString"].orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
        val variants = data.path("buyback").path("priceList").filter { model ->
            val name = listOf("manufacturer", "model", "storage", "color").joinToString(" ") { model.path(it).asText() }.lowercase()
            terms.isNotEmpty() && terms.all { it in name }
        }.map { (it as ObjectNode).deepCopy().apply { remove("estimationPrices") } }
        mapOf("variants" to variants)
    }
    post("$services/carrier-order-service/v2/valuateDevice") { call ->
        val id = call.body?.path("buybackPriceListItemId")?.asText()
        val model = data.path("buyback").path("priceList").firstOrNull { it.path("buyBackPriceListItemId").asText() == id }
        (data.path("buyback").path("valuations") as ArrayNode).addObject().put("buyBackPriceListItemId", id).put("personNumber", call.customer)
        mapOf("estimationPrices" to (model?.path("estimationPrices") ?: emptyList<JsonNode>()))
    }
}

/** Whether the position lies in one of the seed's rain areas where it rains now (a flat-earth distance is close enough). */
private fun OperatorServer.isRaining(latitude: String?, longitude: String?): Boolean {
    val lat = latitude?.toDoubleOrNull() ?: return false
    val lon = longitude?.toDoubleOrNull() ?: return false
    return data.path("rainAreas").any { area ->
        val dLat = (lat - area.path("latitude").asDouble()) * 111.0
        val dLon = (lon - area.path("longitude").asDouble()) * 111.0 * cos(Math.toRadians(lat))
        area.path("raining").asBoolean() && sqrt(dLat * dLat + dLon * dLon) <= area.path("radiusKm").asDouble()
    }
}
