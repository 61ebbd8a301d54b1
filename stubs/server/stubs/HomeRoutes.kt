// Replacement for the operator API's home endpoints (subscriptions, campaigns, personalization,
// push settings, contact e-mails, feedback) over the seed's data; the calls change that data.
package stubs

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode

fun OperatorServer.homeRoutes() {
    val services = "/.api/hbp/services"
    get("$services/mypages/subscriptions/v7/getSubscriptions") {
        val subscriptions = data.path("subscriptions")
        mapOf(
            "success" to true,
            "mobileSubscriptions" to mapOf("success" to true, "subscriptions" to subscriptions.path("mobile")),
            "broadbandSubscriptions" to mapOf("success" to true, "subscriptions" to subscriptions.path("broadband"))
        )
    }
    get("$services/campaign-service/v1/campaigns/active") { mapOf("success" to true, "campaigns" to data.path("campaigns")) }
    get("$services/campaign-service/v3/campaigns") { mapOf("success" to true, "campaigns" to data.path("campaignsV2")) }
    get("$services/campaign-service/v3/(\\d+)/rewards/claimed") { call -> data.path("claimedRewards").path(call.parts[0]) }
    get("$services/mypages/personalization/v4/") { mapOf("success" to true, "customerRecommendations" to data.path("personalization")) }
    get("$services/carrier-notifications-service/v1/push/settings/([^/]+)") { call ->
        // A device the server has no settings for is asked for its consent.
        data.path("pushSettings").path(call.parts[0]).takeIf { it.isObject }
            ?: mapOf("deviceId" to call.parts[0], "pushConsent" to false, "shouldNudgeConsent" to true)
    }
    post("$services/carrier-notifications-service/v1/push/settings") { call ->
        val settings = (data.path("pushSettings") as ObjectNode).putObject(call.body?.path("deviceId")?.asText() ?: "null")
        settings.put("deviceId", call.body?.path("deviceId")?.asText())
        settings.put("fcmToken", call.body?.path("fcmToken")?.asText())
        settings.put("pushConsent", call.body?.path("pushConsent")?.asBoolean() ?: false)
        settings.put("shouldNudgeConsent", false)
    }
    get("$services/mypages/account/v3/email") {
        val emails = data.path("emails")
        mapOf("success" to true, "emails" to emails.path("addresses"), "conflict" to emails.path("conflict").asBoolean())
    }
    post("$services/mypages/account/v3/email") { call ->
        val email = call.body?.path("email")?.asText().orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            mapOf("success" to false, "errorCode" to "INVALID_EMAIL")
        } else {
            val emails = data.path("emails") as ObjectNode
            val addresses = emails.path("addresses") as ArrayNode
            if (addresses.none { it.asText() == email }) addresses.add(email)
            emails.put("conflict", false)
            (data.path("customer") as ObjectNode).put("email", email)
            mapOf("success" to true)
        }
    }
    post("$services/carrier-customer-feedback-service/v1/feedback/create") { call ->
        (data.path("feedback") as ArrayNode).add(call.body?.path("feedback"))
        mapOf("success" to true)
    }
}
