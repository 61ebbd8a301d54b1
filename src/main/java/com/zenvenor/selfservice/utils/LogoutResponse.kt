/*
 * Reads a logout result from JSON whose only own field is success, and hands errorCode and
 * errorData to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LogoutResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = false
) : ApiResponse(errorCode, errorData)
