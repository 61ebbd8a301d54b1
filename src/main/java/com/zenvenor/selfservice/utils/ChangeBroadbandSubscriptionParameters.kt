/*
 * Carries the values for a broadband subscription change order: old and new product, change date,
 * price, customer email, sales channel and order category.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Nine of the ten properties are non-null and marked required on field and getter. boundUntil
 * alone is nullable and lacks the required flag, so a request may omit it. As a data class, it
 * gets value equality and copy from these properties.
 */
data class ChangeBroadbandSubscriptionParameters (

    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val productID: Int,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val existingProductName: String,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val subscriptionId: String,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val productName: String,
    @field:JsonProperty @get:JsonProperty val boundUntil: String?,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val changeDate: String,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val price: Int,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val customerEmail: String,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val salesChannel: String,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val orderCategory: String

)
