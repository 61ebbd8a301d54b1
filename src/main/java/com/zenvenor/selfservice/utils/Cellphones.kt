/*
 * Holds one phone product variant as read from JSON, with every text field nullable and defaulting
 * to null so that absent keys still deserialize.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not listed here are dropped instead of failing the read, and selectedRow is the only
 * mutable property, starting as false until code flips it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Cellphones(
    @JsonProperty("productVariantId") val productVariantId: String? = null,
    @JsonProperty("productName") val productName: String? = null,
    @JsonProperty("productColor") val productColor: String? = null,
    @JsonProperty("productColorCode") val productColorCode: String? = null,
    @JsonProperty("imageUr") val imageUr: String? = null,
    @JsonProperty("productLinkUrl") val productLinkUrl: String? = null,
    @JsonProperty("manufacturer") val manufacturer: String? = null,
    @JsonProperty("selectedRow") var selectedRow: Boolean = false
)
