/*
 * Jackson-mapped response holding a subscription list and a success flag; unknown JSON fields are
 * skipped instead of failing deserialization.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AllSubscriptions(
    @JsonProperty("subscriptions")
    var listSubscriptions: List<Subscriptions>? = null,
    @JsonProperty("success")
    val success: Boolean? = null
)
