/*
 * Jackson-bound reply with a success flag and a status code and message; error code and data go to
 * ApiResponse, and unknown JSON keys are skipped.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class GDPRInitiateResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success :Boolean? =false,
    @JsonProperty("statusCode") val statusCode :String? =null,
    @JsonProperty("statusMessage") val statusMessage: String? =null)
    :ApiResponse(errorCode, errorData){
}
