/*
 * Carries a login result from JSON: a success flag, a status code, the tries left and a token.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * triesLeft is read as a string, not a number, and errorCode and errorData go only to the
 * ApiResponse constructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LoginResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("statusCode") val statusCode: String? = null,
    @JsonProperty("triesLeft") val triesLeft: String? = null,
    @JsonProperty("token") val token: String? = null
) : ApiResponse(errorCode, errorData)
