/*
 * Wraps a list of balance entries read from JSON, plus a Long validity value and a success flag.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Success stays null when absent, while unlimitedValidUntil defaults to 0 and stays mutable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BalanceV5(
        @JsonProperty("balanceContents") val balanceContents: List<BalanceSubscription>? =
                null,
        @JsonProperty("unlimitedValidUntil") var unlimitedValidUntil: Long = 0,
        @JsonProperty("success") val success: Boolean? = null
)
