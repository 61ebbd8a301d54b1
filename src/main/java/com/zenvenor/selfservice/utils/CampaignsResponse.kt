/*
 * Jackson target for a reply that lists campaigns: errorCode and errorData go to the ApiResponse
 * base, and the campaigns array becomes listCampaigns, with each element parsed as a Campaign
 * together with its prizes.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)class CampaignsResponse(
    @JsonProperty(value = "errorCode") errorCode: String?,
    @JsonProperty(value = "errorData") errorData: String?,

    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("statusCode") val statusCode: String? = null,
    @JsonProperty("statusMessage") val statusMessage: String? = null,
    @JsonProperty("errorMessages") val errorMessages: String? = null,
    @JsonProperty("campaigns") var listCampaigns: List<Campaign>? = null
) : ApiResponse(errorCode, errorData) {
}
