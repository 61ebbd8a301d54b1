/*
 * Request body carrying one Long price list item id for valuation.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class BuyBackValuateDeviceParameters(
        @get:JsonProperty("buybackPriceListItemId")
        val buybackPriceListItemId: Long
)
