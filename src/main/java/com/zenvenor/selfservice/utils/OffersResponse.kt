/*
 * Reads a JSON object that has only an image URL and a link URL. Each is null when its key is
 * absent.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OffersResponse(
    @JsonProperty(value = "image_url") var image_url: String? = null,
    @JsonProperty(value = "link_url") val link_url: String? = null
)
