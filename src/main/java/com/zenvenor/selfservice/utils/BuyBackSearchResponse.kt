/*
 * Wraps the variants of a buy-back search reply; a missing list stays null, not empty.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BuyBackSearchResponse(
        @JsonProperty("variants") val variants: List<BuyBackSearch>? = null
)
