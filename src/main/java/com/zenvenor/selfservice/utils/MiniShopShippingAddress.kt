/*
 * Carries a shipping address as a Kotlin value that Jackson can serialise to JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are dropped from the written JSON. isoCountryCode is "SE" when left out in Kotlin,
 * but passing null clears it and omits it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MiniShopShippingAddress(
    @JsonProperty val isoCountryCode: String? = "SE",
    @JsonProperty val address2: String? =null,
    @JsonProperty val firstName: String? =null,
    @JsonProperty val address1: String? =null,
    @JsonProperty val email: String? =null,
    @JsonProperty val zipPostalCode: String? =null,
    @JsonProperty val lastName: String? =null,
    @JsonProperty val city: String? =null
)
