/*
 * Describes one buy-back price list variant by item id, model, storage, colour and manufacturer;
 * every field defaults to null, so partial JSON still binds and an empty instance can be built.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BuyBackSearch(@JsonProperty("buyBackPriceListItemId") val buyBackPriceListItemId: String? = null,
                         @JsonProperty("model") val model : String? = null,
                         @JsonProperty("storage") val storage : String? = null,
                         @JsonProperty("color") val color : String? = null,
                         @JsonProperty("manufacturer") val manufacturer : String? = null
                         )
