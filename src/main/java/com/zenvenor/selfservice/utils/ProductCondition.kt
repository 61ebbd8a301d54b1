/*
 * Describes one condition on a product variant with an id, condition text and link URL, all
 * optional strings, and extra JSON keys are ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("unused")
data class ProductCondition (
        @JsonProperty("productVariantId") val productVariantId: String? = null,
        @JsonProperty("condition") val condition: String? = null,
        @JsonProperty("productLinkUrl") val productLinkUrl: String? = null)
