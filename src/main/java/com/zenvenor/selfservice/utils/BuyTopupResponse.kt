/*
 * Jackson target for a reply that hands errorCode and errorData to the ApiResponse base and keeps
 * its success and status fields here.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)class BuyTopupResponse(
    @JsonProperty(value = "errorCode") errorCode: String?,
    @JsonProperty(value = "errorData") errorData: String?,

    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("statusCode") val statusCode: String? = null,
    @JsonProperty("statusMessage") val statusMessage: String? = null

) : ApiResponse(errorCode, errorData) {
}
