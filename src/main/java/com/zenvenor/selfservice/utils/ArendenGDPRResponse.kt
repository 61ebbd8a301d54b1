/*
 * Maps a JSON reply carrying a success flag and a gdprCases list, and hands errorCode and
 * ErrorData to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The error text is read from the capitalised key ErrorData, unlike errorData in other responses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ArendenGDPRResponse(
        @param:JsonProperty("errorCode") errorCode: String?, @param:JsonProperty("ErrorData") errorData: String?,
        @param:JsonProperty("success") val success: Boolean? = false,
        @param:JsonProperty("gdprCases") var mgdprCases: List<GDPRCases>? = null) : ApiResponse(errorCode, errorData)
