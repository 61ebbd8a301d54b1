/*
 * Request body naming an order and the product variant it should switch to; both values may be
 * null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class OrderHistoryChangeColorParameters(
    @JsonProperty("orderId") val orderId: String? = null,
    @JsonProperty("newProductVariantId") val newProductVariantId: String? = null
)
