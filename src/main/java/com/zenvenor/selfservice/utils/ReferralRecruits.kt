/*
 * Holds one recruit entry of a referral, and each field stays null when its key is absent.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReferralRecruits(
        @JsonProperty("buddyName") val buddyName: String? = null,
        @JsonProperty("reward") val reward: String? = null,
        @JsonProperty("recruitDateUtc") val recruitDateUtc: String? = null
)
