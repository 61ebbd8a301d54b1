/*
 * Maps a JSON reply carrying a success flag and a documents list, and hands errorCode and
 * ErrorData to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * mDocuments is a var, so callers can replace the parsed list after reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ArendenResponse(
        @param:JsonProperty("errorCode") errorCode: String?,  @param:JsonProperty("ErrorData") errorData: String?,
        @param:JsonProperty("success") val success: Boolean? = false,
        @param:JsonProperty("documents") var mDocuments: List<Documents>? = null) : ApiResponse(errorCode, errorData)
