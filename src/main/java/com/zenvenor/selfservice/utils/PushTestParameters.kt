/*
 * Wraps one optional action string written to JSON under the key action.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

@SuppressWarnings("unused")
data class PushTestParameters (
        @get:JsonProperty("action") val action: String? = null)
