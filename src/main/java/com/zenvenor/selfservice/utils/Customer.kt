/*
 * Bundles a customer's contact details with a postal address; only the address and the apartment
 * flag are non-null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class Customer(
    @JsonProperty val apartmentNumberKnown: Boolean,
    @JsonProperty val name: String?,
    @JsonProperty val mobile: String?,
    @JsonProperty val email: String?,
    @JsonProperty val nin: String?,
    @JsonProperty val postalAddress: PostalAddress
)
