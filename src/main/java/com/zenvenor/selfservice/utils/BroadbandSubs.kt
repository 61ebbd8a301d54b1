/*
 * Holds one broadband subscription bound from JSON by Jackson, with its offered product changes
 * and optional campaign, while unknown keys are skipped.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only availableChanges is a var, so that list can be replaced after binding while the other
 * fields stay fixed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BroadbandSubs(
		@JsonProperty("id") val id: Int,
		@JsonProperty("pointId") val pointId: Int?,
		@JsonProperty("displayName") val displayName: String?,
		@JsonProperty("boundUntil") val boundUntil: String?,
		@JsonProperty("availableChanges") var availableChanges: List<BroadbandProduct>,
		@JsonProperty("campaign") val campaign: BroadbandSubsCampaign?
)
