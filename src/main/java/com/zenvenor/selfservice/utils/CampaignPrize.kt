/*
 * One prize from a campaign's prizes array, linked back to its campaign by campaignId.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CampaignPrize(
    @JsonProperty(value = "id") val id: Int? = null,
    @JsonProperty(value = "campaignId") val campaignId: Int? = null,
    @JsonProperty(value = "type") val type: String? = null,
    @JsonProperty(value = "promotionCode") val promotionCode: String? = null,
    @JsonProperty(value = "description") val description: String? = null,
    @JsonProperty(value = "amount") val amount: String? = null
)
