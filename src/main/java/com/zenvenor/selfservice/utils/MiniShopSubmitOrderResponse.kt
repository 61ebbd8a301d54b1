/*
 * Carries the JSON reply to a submitted mini shop order: a numeric status, a status code, an error
 * message, the order id and a receipt URL, each nullable.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys beyond these five are skipped instead of failing the read, and absent ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MiniShopSubmitOrderResponse (
    @param:JsonProperty("status") val status: Int? = null,
    @param:JsonProperty("statusCode") val statusCode: String? = null,
    @param:JsonProperty("errorMessage") val errorMessage: String? = null,
    @param:JsonProperty("orderId") val orderId: String? = null,
    @param:JsonProperty("receiptUrl")  val receiptUrl: String? = null,
)
