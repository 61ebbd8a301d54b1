/*
 * Maps a JSON reply holding appVersion and status strings. Either may be null, and any other keys
 * are skipped.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AppVersionResponse(@param:JsonProperty("appVersion") val appVersion: String?,
                              @param:JsonProperty("status") val status: String?)
