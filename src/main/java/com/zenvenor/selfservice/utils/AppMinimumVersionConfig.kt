package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class to get data for Minimum Version.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AppMinimumVersionConfig(@param:JsonProperty("version") val version: Int? = 0,
                                   @param:JsonProperty("force") val force: Boolean? = false)
