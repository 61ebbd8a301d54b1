/*
 * Maps a JSON price block onto four strings and skips unknown keys.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each value stays null when its key is absent, and values stay as text, so any arithmetic needs
 * parsing first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("unused")
data class Prices (

        @param:JsonProperty("price")
        val price: String? = null,

        @param:JsonProperty("regularPrice")
        val regularPrice: String? = null,

        @param:JsonProperty("savings")
        val savings: String? = null,

        @param:JsonProperty("urgency")
        val urgency: String? = null
)
