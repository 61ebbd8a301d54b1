/*
 * Jackson model of a device's push registration and consent state.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; the consent flags default to false yet remain nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfigurePushResponse(
    @JsonProperty("deviceId")
    val deviceId: String? = null,

    @JsonProperty("fcmToken")
    val fcmToken: String? = null,

    @JsonProperty("pushConsent")
    val pushConsent: Boolean? = false,

    @JsonProperty("shouldNudgeConsent")
    val shouldNudgeConsent: Boolean? = false
)
