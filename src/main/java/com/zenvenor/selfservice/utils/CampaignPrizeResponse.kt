/*
 * Jackson target for a campaign prize reply, with errorCode and errorData passed to the
 * ApiResponse base and the rest kept here.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)class CampaignPrizeResponse(
    @JsonProperty(value = "errorCode") errorCode: String?,
    @JsonProperty(value = "errorData") errorData: String?,

    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("statusCode") val statusCode: String? = "",
    @JsonProperty("errorMessage") val errorMessage: String? = null
) : ApiResponse(errorCode, errorData) {
}
