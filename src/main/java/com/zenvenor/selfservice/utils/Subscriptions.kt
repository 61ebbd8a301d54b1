/*
 * Holds one subscription record as Jackson reads it from JSON or writes it back, with each
 * property bound to the JSON key named in its annotation. Most fields are read-only once built,
 * but details, detailSubscription and selectedRow are var, so they can be changed after parsing.
 * detailSubscription is bound to the all-lowercase key "detailsubscription", not to its
 * camel-cased property name.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are skipped instead of failing the read. Because every parameter has a default,
 * a missing key leaves null, except price and priceWithVAT, which become 0.0, and selectedRow,
 * which becomes false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Subscriptions(
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("displayName")
    val displayName: String? = null,
    @JsonProperty("subscriptionType")
    val subscriptionType: String? = null,
    @JsonProperty("details")
    var details: SubscriptionsByNumber? = null,
    @JsonProperty("balance")
    val balance: BalanceV5? = null,
    @JsonProperty("subscriptionNumber")
    val subscriptionNumber: String? = null,
    @JsonProperty("subscriptionFormDesc")
    val subscriptionFormDesc: String? = null,
    @JsonProperty("hbpSubscriptionType")
    val hbpSubscriptionType: String? = null,
    @JsonProperty("detailsubscription")
    var detailSubscription: SubscriptionsByNumber? = null,
    @JsonProperty("memberType")
    val memberType: String? = null,
    @JsonProperty("communityId")
    val communityId: String? = null,
    @JsonProperty("productId")
    val productId: Int? = null,
    @JsonProperty("pointId")
    val pointId: Int? = null,
    @JsonProperty("boundUntil")
    val boundUntil: String? = null,
    @JsonProperty("price")
    val price: Double? = 0.0,
    @JsonProperty("priceWithVAT")
    val priceWithVAT: Double? = 0.0,
    @JsonProperty("downSpeed")
    val downSpeed: String? = null,
    @JsonProperty("upSpeed")
    val upSpeed: String? = null,
    @JsonProperty("bindingPeriod")
    val bindingPeriod: String? = null,
    @JsonProperty("cancellationPeriod")
    val cancellationPeriod: String? = null,
    @JsonProperty("netName")
    val netName: String? = null,
    @JsonProperty("speedUnit")
    val speedUnit: String? = null,
    @JsonProperty("selectedRow")
    var selectedRow: Boolean = false
)
