/*
 * Maps one entry of a balance JSON payload with Jackson, keeping dates and unit as raw strings and
 * amounts as doubles.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and absent amounts read as 0.0, so a missing field cannot be told
 * apart from a zero amount.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BalanceSubscription(
        @JsonProperty("description") val description: String? = null,
        @JsonProperty("expirationDate") val expirationDate: String? = null,
        @JsonProperty("expirationDateExtraSurf") val expirationDateExtraSurf: String? = null,
        @JsonProperty("remaining") val remaining: Double = 0.0,
        @JsonProperty("remainingExtraSurf") val remainingExtraSurf: Double = 0.0,
        @JsonProperty("remainingRollover") val remainingRollover: Double = 0.0,
        @JsonProperty("total") val total: Double = 0.0,
        @JsonProperty("unit") val unit: String? = null
)
