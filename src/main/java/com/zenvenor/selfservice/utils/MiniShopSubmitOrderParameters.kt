/*
 * Groups the shipping address, customer, product lines, client order reference and billing address
 * into one order-submission body for JSON output.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out of the written JSON, so a default-constructed instance serialises as an
 * empty object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MiniShopSubmitOrderParameters(
    @JsonProperty val shippingAddress: MiniShopShippingAddress? = null,
    @JsonProperty val customer: MiniShopCustomer? = null,
    @JsonProperty val products: List<MiniShopProductParameter>? = null,
    @JsonProperty val clientOrderReferenceId: String? = null,
    @JsonProperty val billingAddress: MiniShopBillingAddress? = null
)
