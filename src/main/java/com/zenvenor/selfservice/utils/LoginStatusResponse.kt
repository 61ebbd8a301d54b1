/*
 * Reports from JSON whether a session is logged in and by which auth method.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both Boolean fields are nullable with a Kotlin default of false, so callers can meet null as
 * well as false. The error fields go only to ApiResponse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LoginStatusResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("isLoggedIn") val isLoggedIn: Boolean? = false,
    @JsonProperty("authMethod") val authMethod: String? = null
) : ApiResponse(errorCode, errorData)
