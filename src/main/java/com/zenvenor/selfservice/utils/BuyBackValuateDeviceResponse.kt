/*
 * Holds a device valuation reply parsed by Jackson, with the estimationPrices array read as a list
 * that stays null when the key is missing.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BuyBackValuateDeviceResponse(
    @JsonProperty(value = "estimationPrices") val estimationPrices: List<ValuateDevice>? = null,
)
