/*
 * Maps announcement JSON keyed by version strings into nullable Data entries, skipping any unknown
 * keys.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AnnouncementConfig(
    @JsonProperty("6.4.6")
    val config646: Data? = null,

    @JsonProperty("6.4.8")
    val config648: Data? = null,

    @JsonProperty("6.4.9")
    val config649: Data? = null
) {
    /**
     * Always yields the 6.4.6 entry; the 6.4.8 and 6.4.9 ones go unused here.
     */
    val currentVersionData: Data?
        get() = config646
}
