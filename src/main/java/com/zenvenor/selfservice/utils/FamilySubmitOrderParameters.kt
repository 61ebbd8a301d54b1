/*
 * Carries an order submission: shipping and billing addresses, a customer, a product list and a
 * creation time string, each nullable and null by default.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class FamilySubmitOrderParameters(
    @JsonProperty("shippingAddress")
    val shippingAddress: String? = null,

    @JsonProperty("billingAddress")
    val billingAddress: String? = null,

    @JsonProperty("customer")
    val customer: MiniShopCustomer? = null,

    @JsonProperty("products")
    val products: List<FamilyProductParameter>? = null,

    @JsonProperty("createdOnUtc")
    val createdOnUtc: String? = null
)
