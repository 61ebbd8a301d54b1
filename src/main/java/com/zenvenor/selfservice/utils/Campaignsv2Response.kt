/*
 * Jackson target for the second campaign reply shape: errorCode and errorData go to ApiResponse,
 * and the campaigns array maps to Campaignv2 entries next to a single message field.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)class Campaignsv2Response(
    @JsonProperty(value = "errorCode") errorCode: String?,
    @JsonProperty(value = "errorData") errorData: String?,

    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("campaigns") var listCampaignv2: List<Campaignv2>? = null
) : ApiResponse(errorCode, errorData) {
}
