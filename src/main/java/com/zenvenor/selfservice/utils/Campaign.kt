/*
 * One campaign entry parsed by Jackson, with its dates kept as raw strings and the JSON prizes
 * array read into listprizes, a var that can be replaced after parsing.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Campaign(
    @JsonProperty(value = "id") val id: String? = null,
    @JsonProperty(value = "description") val description: String? = null,
    @JsonProperty(value = "startDate") val startDate: String? = null,
    @JsonProperty(value = "endDate") val endDate: String? = null,
    @JsonProperty(value = "prizes") var listprizes: List<CampaignPrize>? = null
)
