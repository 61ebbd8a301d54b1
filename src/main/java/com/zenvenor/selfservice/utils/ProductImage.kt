/*
 * Pairs a picture id with its URL, either of which may be null, and ignores extra JSON keys.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("unused")
data class ProductImage (
        @JsonProperty("pictureId") val pictureId: String? = null,
        @JsonProperty("pictureUrl") val pictureUrl: String? = null)
