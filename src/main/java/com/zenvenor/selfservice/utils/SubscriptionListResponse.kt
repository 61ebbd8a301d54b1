/*
 * Maps a subscription list JSON reply through Jackson; every property is nullable with a null
 * default, so absent keys leave it null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys with no matching property are ignored instead of failing parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubscriptionListResponse(
    @JsonProperty("errorCode")
    val errorCode: String? = null,

    @JsonProperty("errorData")
    val errorData: String? = null,

    @JsonProperty("success")
    val success: Boolean? = null,

    @JsonProperty("mobileSubscriptions")
    val mobileSubscriptions: AllSubscriptions? = null,

    @JsonProperty("broadbandSubscriptions")
    val broadbandSubscriptions: AllSubscriptions? = null,

    @JsonProperty("subscriptions")
    var listSubscriptions: List<Subscriptions>? = null
)
