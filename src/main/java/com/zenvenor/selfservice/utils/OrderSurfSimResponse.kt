/*
 * Response type that hands errorCode and errorData to ApiResponse and adds a success flag, which
 * is null when the JSON lacks it; unknown keys are ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OrderSurfSimResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = null
) : ApiResponse(errorCode, errorData)
