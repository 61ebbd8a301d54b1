/*
 * Request body carrying an msisdn and a subscription type; Jackson marks both JSON properties
 * required on getter and field.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class RequestUpgradeSubscription(
    @get:JsonProperty(value = "msisdn", required = true) @field:JsonProperty(value = "msisdn", required = true) val msisdn: String,
    @get:JsonProperty(required = true) @field:JsonProperty(required = true) val subscriptionType: String
)
