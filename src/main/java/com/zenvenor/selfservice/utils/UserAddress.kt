/*
 * Carries a postal address read from JSON, with each part an optional string that defaults to
 * null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing deserialization, and any field that is absent
 * stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserAddress(
    @JsonProperty("streetName") val streetName: String? = null,
    @JsonProperty("streetNumber") val streetNumber: String? = null,
    @JsonProperty("entrance") val entrance: String? = null,
    @JsonProperty("apartmentNumber") val apartmentNumber: String? = null,
    @JsonProperty("postalCode") val postalCode: String? = null,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("country") val country: String? = null
)
