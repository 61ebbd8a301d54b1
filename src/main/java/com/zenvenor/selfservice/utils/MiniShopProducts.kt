/*
 * Holds one product record read from JSON by Jackson. Its variants are nested as a list of
 * MiniShopProductVarient objects.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read. Every field defaults to null, so a
 * missing key leaves that field null. productId must parse as an integer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MiniShopProducts(
    @JsonProperty("productVariantId") val productVariantId: String? = null,
    @JsonProperty("productId") val productId: Int? = null,
    @JsonProperty("productGroupId") val productGroupId: String? = null,
    @JsonProperty("productName") val productName: String? = null,
    @JsonProperty("shortDescription") val shortDescription: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("productLinkUrl") val productLinkUrl: String? = null,
    @JsonProperty("manufacturerName") val manufacturerName: String? = null,
    @JsonProperty("category") val category: String? = null,
    @JsonProperty("productVariants") val productVariants: List<MiniShopProductVarient>? = null
)
