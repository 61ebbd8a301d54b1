/*
 * Jackson model of one awarded reward. Unknown JSON keys are skipped, any missing field stays
 * null, and only description can be reassigned after parsing.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Reward(
    @JsonProperty("personnumber")
    val personnumber: String? = null,
    @JsonProperty("campaignId")
    val campaignId: String? = null,
    @JsonProperty("msisdn")
    val msisdn: String? = null,
    @JsonProperty("dateAwarded")
    val dateAwarded: String? = null,
    @JsonProperty("description")
    var description: String? = null
)
