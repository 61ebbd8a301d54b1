/*
 * Holds one subscription record bound by Jackson to JSON, each property mapped through
 * @JsonProperty to the key of the same name, with nested addresses, connections and balances read
 * into SubscriptionInnerData, Connection and BalanceSubscription.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing. Since every property has a default, absent
 * keys leave null, false or 0. An explicit JSON null still gives null for the nullable isOwner and
 * success. Only trafficStatusCode and unlimitedValidUntil are mutable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubscriptionsByNumber(
    @JsonProperty("paymentMethod") val paymentMethod: String? = null,
    @JsonProperty("alias") val alias: String? = null,
    @JsonProperty("type") val type: String? = null,
    @JsonProperty("prepaidExpireDate") val prepaidExpireDate: String? = null,
    @JsonProperty("changeStatus") val changeStatus: String? = null,
    @JsonProperty("userName") val userName: String? = null,
    @JsonProperty("trafficStatusCode") var trafficStatusCode: Int = 0,
    @JsonProperty("boundUntil") val boundUntil: String? = null,
    @JsonProperty("connections") val connections: List<Connection>? = null,
    @JsonProperty("isOwner") val isOwner: Boolean? = false,
    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("address") val address: SubscriptionInnerData? = null,
    @JsonProperty("invoiceAddress") val invoiceAddress: SubscriptionInnerData? = null,
    @JsonProperty("customerAddress") val customerAddress: SubscriptionInnerData? = null,
    @JsonProperty("subscriptionCode") val subscriptionCode: String? = null,
    @JsonProperty("commitmentEndDate") val commitmentEndDate: String? = null,
    @JsonProperty("balance") val balance: List<BalanceSubscription>? = null,
    @JsonProperty("unlimitedValidUntil") var unlimitedValidUntil: Long = 0
)
