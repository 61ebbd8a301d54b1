/*
 * Holds one product variant as read from JSON by Jackson, with each key mapped to a constructor
 * property and nested objects mapped to ProductImage, Prices, ProductCondition and Label. Prices,
 * counts, stock and dates stay as strings, so callers parse them themselves. Every property is
 * nullable, including disableBuyButton despite its false default, so readers must handle null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Payload keys with no matching property are skipped instead of failing deserialization, so extra
 * fields in the JSON do not break reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MiniShopProductVarient(
    @JsonProperty("productVariantId") val productVariantId: String? = null,
    @JsonProperty("productLinkUrl") val productLinkUrl: String? = null,
    @JsonProperty("colorId") val colorId: String? = null,
    @JsonProperty("colorName") val colorName: String? = null,
    @JsonProperty("color") val color: String? = null,
    @JsonProperty("memorySize") val memorySize: String? = null,
    @JsonProperty("condition") val condition: String? = null,
    @JsonProperty("price") val price: String? = null,
    @JsonProperty("regularPrice") val regularPrice: String? = null,
    @JsonProperty("savings") val savings: String? = null,
    @JsonProperty("priceUnit") val priceUnit: String? = null,
    @JsonProperty("totalCost") val totalCost: String? = null,
    @JsonProperty("stockQuantity") val stockQuantity: String? = null,
    @JsonProperty("stockQuantityDescription") val stockQuantityDescription: String? = null,
    @JsonProperty("disableBuyButton") val disableBuyButton: Boolean? = false,
    @JsonProperty("salesCount") val salesCount: String? = null,
    @JsonProperty("popularityIndex") val popularityIndex: String? = null,
    @JsonProperty("releaseDateLocal") val releaseDateLocal: String? = null,
    @JsonProperty("images") val images: List<ProductImage>? = null,
    @JsonProperty("prices") val prices: Prices? = null,
    @JsonProperty("conditions") val conditions: ProductCondition? = null,
    @JsonProperty("label") val label: Label? = null
)
