/*
 * Jackson DTO for a payment's method and status strings; both default to null and unknown keys are
 * ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentInformation(
    @JsonProperty("method")
    val method: String? = null,
    @JsonProperty("status")
    val status: String? = null
)
