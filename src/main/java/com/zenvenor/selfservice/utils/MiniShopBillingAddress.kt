/*
 * Holds a billing address mapped to JSON by Jackson. Every field is optional and defaults to null,
 * except the country code, which defaults to SE when the caller leaves it out.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are dropped on write, so an address with only a city set still writes the country
 * code alongside it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MiniShopBillingAddress(
        @JsonProperty val lastName: String? = null,
        @JsonProperty val isoCountryCode: String? = "SE",
        @JsonProperty val city: String? = null,
        @JsonProperty val address2: String? = null,
        @JsonProperty val email: String? = null,
        @JsonProperty val firstName: String? = null,
        @JsonProperty val zipPostalCode: String? = null,
        @JsonProperty val address1: String? = null
)
