/*
 * Reply to an addon activation: the error fields go to ApiResponse, and a success flag is added.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ActivateAddonResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("ErrorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = false
) : ApiResponse(errorCode, errorData)
