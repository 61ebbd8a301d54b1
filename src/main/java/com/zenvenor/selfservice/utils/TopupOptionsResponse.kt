/*
 * Models the reply that carries the available top-up options. It passes errorCode and errorData up
 * to ApiResponse and keeps the status fields and the option list itself.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and topupOptionList defaults to null, not an empty list, so code that
 * iterates it must handle null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TopupOptionsResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("statusCode") val statusCode: String? = null,
    @JsonProperty("statusMessage") val statusMessage: String? = null,
    @JsonProperty("subsystemStatusCode") val subsystemStatusCode: String? = null,
    @JsonProperty("topupOptionList") val topupOptionList: List<TopupOptions>? = null
) : ApiResponse(errorCode, errorData)
