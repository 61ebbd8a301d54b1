/*
 * Holds a label's text, colour name and local start and end dates, all kept as raw strings.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "color" maps to colorName, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Label(
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("color") val colorName: String? = null,
    @JsonProperty("startDateLocal") val startDateLocal: String? = null,
    @JsonProperty("endDateLocal") val endDateLocal: String? = null
)
