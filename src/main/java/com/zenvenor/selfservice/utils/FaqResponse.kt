/*
 * Holds one FAQ entry's title and body, read from JSON with unknown keys ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class FaqResponse(
    @JsonProperty("title")
    var title: String? = null,

    @JsonProperty("body")
    val body: String? = null,
)
