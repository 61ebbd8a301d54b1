/*
 * Holds the request body for a broadband order: customer, network setup, hardware, subscription
 * and fee lines, order category and sales channel, all read and written by Jackson.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each required flag is set on both the field and the getter, so Jackson sees it either way; fees
 * has no flag and may be left out.
 */
data class OrderBroadbandParameters(
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val customer: RequestBroadbandCustomer,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val customerNetwork: RequestCustomerNetwork,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val hardware: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val subscriptions: List<RequestBroadbandSubscription>? = null,
    val fees: List<RequestBroadbandSubscription>? = null,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val orderCategory: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val salesChannel: String
)
