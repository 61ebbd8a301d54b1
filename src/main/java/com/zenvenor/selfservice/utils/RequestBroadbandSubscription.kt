/*
 * Describes the broadband product being ordered (its identifier, name, activation value, price and
 * two period counts), all bound to JSON through Jackson.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * productID is read and written under the JSON name productId; activateAt and price stay plain
 * strings, so no date or number parsing happens in this class.
 */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
data class RequestBroadbandSubscription(
    @field:JsonProperty(required = true, value = "productId")
    @get:JsonProperty(required = true, value = "productId")
    val productID: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val productName: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val activateAt: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val price: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val noticePeriod: Long,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val period: Long
)
