/*
 * Holds a customer's name, mobile number and email, each null when absent from the JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class CustomerInformation(
    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("mobile")
    val mobile: String? = null,

    @JsonProperty("email")
    val email: String? = null
)
