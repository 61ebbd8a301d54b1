/*
 * Maps a JSON status reply into optional status and description strings, passing errorCode and
 * errorData up to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields not declared here are ignored when reading. If the JSON leaves out status or description,
 * that field stays null, so readers must null-check both.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SwishStatusResponse constructor(@JsonProperty("errorCode") errorCode: String?,
                                      @JsonProperty("errorData") errorData: String?,
                                      @JsonProperty("status") val status: String? = null,
                                      @JsonProperty("description") val description: String? = null) : ApiResponse(errorCode, errorData)
