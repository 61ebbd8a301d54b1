/*
 * Jackson-mapped pair of an msisdn and a subscription type; both may be null, and unknown JSON
 * fields are ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AllowedSubscription(
    @JsonProperty("msisdn")
    val msisdn: String? = null,
    @JsonProperty("subscriptionType")
    val subscriptionType: String? = null
)
