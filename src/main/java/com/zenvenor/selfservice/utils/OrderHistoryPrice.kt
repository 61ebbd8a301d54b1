/*
 * Holds three Int price figures of one order-history entry read from JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A key absent from the JSON leaves its field at 0, so a zero price and a missing one look the
 * same.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderHistoryPrice(

        @param:JsonProperty("totalMonthlyPrice") val totalMonthlyPrice: Int = 0,

        @param:JsonProperty("totalOnetimePrice") val totalOnetimePrice: Int = 0,

        @param:JsonProperty("hardwarePricePerMonth") val hardwarePricePerMonth: Int = 0
)
