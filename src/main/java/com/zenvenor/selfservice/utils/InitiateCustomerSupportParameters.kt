/*
 * Request body of six non-null fields, each written under a JSON key equal to its property name.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiateCustomerSupportParameters(
    @get:JsonProperty("phoneNumber") val phoneNumber: String,
    @get:JsonProperty("firstName") val firstName: String,
    @get:JsonProperty("lastName") val lastName: String,
    @get:JsonProperty("email") val email: String,
    @get:JsonProperty("message") val message: String,
    @get:JsonProperty("userSuppliedPhoneNumber") val userSuppliedPhoneNumber: Boolean

)
