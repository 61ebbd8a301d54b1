/*
 * Wraps a credit-limit reply: a success flag, error and status codes, and zero or more
 * credit-control entries.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored, and a reply without "success" gets false rather than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CreditLimitResponse(
    @JsonProperty("success")
    val success: Boolean? = false,
    @JsonProperty("errorCode")
    val errorCode: String? = null,
    @JsonProperty("statusCode")
    val statusCode: String? = null,
    @JsonProperty("creditControls")
    val creditControls: List<CreditControls>? = null
)
