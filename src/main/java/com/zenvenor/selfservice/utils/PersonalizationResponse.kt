/*
 * Response that hands errorCode and errorData to ApiResponse and adds a success flag and a list of
 * CustomerRecommendationOrCampaign, each null when absent from the JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PersonalizationResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = null,
    @JsonProperty("customerRecommendations") val customerRecommendations: List<CustomerRecommendationOrCampaign>? = null
) : ApiResponse(errorCode, errorData)
