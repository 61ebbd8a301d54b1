/*
 * Holds a customer's identity and contact details as read from JSON, with every field nullable and
 * defaulting to null, so any key absent from the input stays null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys the class does not declare are dropped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerLegalInformation(
    @JsonProperty("firstName") val firstName: String? = null,
    @JsonProperty("lastName") val lastName: String? = null,
    @JsonProperty("address") val address: UserAddress? = null,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("phoneNumber") val phoneNumber: String? = null,
    @JsonProperty("personalNumber") val personalNumber: String? = null,
)
