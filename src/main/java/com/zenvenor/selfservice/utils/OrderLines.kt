/*
 * Jackson-bound order line: each field maps to a capitalized JSON key, unknown keys are dropped,
 * and a missing Cost reads as 0.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderLines(
    @JsonProperty("Name")
    val name: String? =null,
    @JsonProperty("Quantity")
    val quantity: String? =null,
    @JsonProperty("Cost")
    val cost: Int = 0,
    @JsonProperty("ImageUrl")
    val imageUrl: String? = null
)
