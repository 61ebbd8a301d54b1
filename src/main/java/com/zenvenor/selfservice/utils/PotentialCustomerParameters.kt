/*
 * Builds a potential-customer body from an optional id and a required customerInformation value.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The id annotation targets the constructor parameter, which governs reading, while
 * customerInformation's targets the getter, which governs writing.
 */
data class PotentialCustomerParameters @SuppressWarnings("unused") constructor(
        @param:JsonProperty("id") val id: String? = null,
        @get:JsonProperty("customerInformation") val customerInformation: CustomerInformation
)
