/*
 * Wraps the nested referral payload, and a missing key leaves it null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReferralResponse (
        @JsonProperty("referralInformation") val referralInformation: ReferralInformation? = null
)
