/*
 * Holds a title, subtitle, button label and button link read from JSON; unknown keys are skipped
 * and any missing field stays null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AppBlackWeekData(

    @JsonProperty("title")
    val title: String? = null,

    @JsonProperty("subtitle")
    val subtitle: String? = null,

    @JsonProperty("buttonTitle")
    val buttonTitle: String? = null,

    @JsonProperty("buttonLink")
    val buttonLink: String? = null
)
