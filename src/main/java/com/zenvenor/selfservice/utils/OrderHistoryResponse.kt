/*
 * Maps one order-history JSON reply onto nested types for price, shipping, payment, order lines,
 * subscription, vouchers and cellphones, each null when its key is absent. Unknown keys are
 * skipped. errorCode and errorData are not stored as properties here; they are only passed up to
 * the ApiResponse constructor.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * Every field is nullable, so callers must handle a reply that carries only the error fields or
 * none at all.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderHistoryResponse(@JsonProperty("errorCode") errorCode: String? = null, @JsonProperty("errorData") errorData: String? = null, @param:JsonProperty("id") val id: String? = null, @param:JsonProperty("status") val status: String? = null, @param:JsonProperty("orderedDate") val orderedDate: Date? = null,
                                                                @param:JsonProperty("customerName") val customerName: String? = null, @param:JsonProperty("price") val price: OrderHistoryPrice? = null,
                                                                @param:JsonProperty("shippingInformation") val shippingInformation: OrderHistoryShippingInformation? = null, @param:JsonProperty("paymentInformation") val paymentInformation: PaymentInformation? = null, @param:JsonProperty("orderLines") val orderLines: List<OrderLines>? = null, @param:JsonProperty("subscription") val subscription: OrderHistorySubscription? = null,
                                                                @param:JsonProperty("vouchers") val vouchers: List<OrderHistoryVoucher>? = null, @param:JsonProperty("cellphones") val cellphones: List<Cellphones>? = null) : com.zenvenor.selfservice.utils.ApiResponse(errorCode, errorData)
