/*
 * One named campaign in the second shape, whose offers array maps to a var list of
 * Campaignv2Offers that stays null when absent.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Campaignv2(
    @JsonProperty(value = "name") val name: String? = null,
    @JsonProperty(value = "offers") var listOffers: List<Campaignv2Offers>? = null
)
