/*
 * Binds a campaign's name and its list of offers from JSON, skipping unrecognised keys.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BroadbandSubsCampaign(
        @JsonProperty("name") val name: String,
        @JsonProperty("offers") val offers: List<Offer>
)
