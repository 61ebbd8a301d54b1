/*
 * Carries a JSON answer on whether a family subscription is allowed, with the allowed subscription
 * nested as an AllowedSubscription.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored. When no value is passed, allowed starts false and connectionsLeft
 * starts 0, not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidateFamilyAllowedSubscriptionResponse (
    @JsonProperty("allowed") val allowed: Boolean? = false,
    @JsonProperty("responseCode") val responseCode: String? = null,
    @JsonProperty("connectionsLeft") val connectionsLeft: Int? = 0,
    @JsonProperty("allowedSubscription") val allowedSubscription: AllowedSubscription? = null)
