/*
 * Holds a device valuation read from JSON, with buyback value and subscription discount as floats.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and all four fields default to null when no value is passed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValuateDevice(
    @JsonProperty("subscriptionDiscount") val subscriptionDiscount: Float? = null,
    @JsonProperty("dataAmount") val dataAmount: Int? = null,
    @JsonProperty("condition") val condition: String? = null,
    @JsonProperty("buybackValue") val buybackValue: Float? = null
)
