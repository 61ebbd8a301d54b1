/*
 * Reads a broadband order reply: the error fields go to ApiResponse, and success falls back to
 * false when absent; unknown properties are ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OrderBroadbandResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = false
) : ApiResponse(errorCode, errorData)
