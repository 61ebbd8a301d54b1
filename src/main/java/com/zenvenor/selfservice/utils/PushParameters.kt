/*
 * Builds a push registration body from a device id, FCM token and consent flag, written under the
 * getter names given.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * pushConsent has no default, so every caller must state it.
 */
@SuppressWarnings("unused")
data class PushParameters (
        @get:JsonProperty("deviceId") val deviceId: String? = null,
        @get:JsonProperty("fcmToken") val fcmToken: String? = null,
        @get:JsonProperty("pushConsent") val pushConsent: Boolean
)
