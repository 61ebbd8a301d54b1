/*
 * Reads a JSON products list into MiniShopProducts entries.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown input fields are skipped instead of failing the read, and a missing products key leaves
 * the list null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MiniShopProductResponse(
        @JsonProperty("products") val products: List<MiniShopProducts>? = null
)
