/*
 * Reads a surf SIM validation answer from JSON and passes errorCode and errorData on to
 * ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * validForNewSurfSim stays null unless a value is given, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ValidateSurfSimResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("validForNewSurfSim") val validForNewSurfSim: Boolean? = null
) : ApiResponse(errorCode, errorData)
