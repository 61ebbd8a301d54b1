/*
 * Carries an address search query written as JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only searchString must be given; maxHits defaults to the string "10".
 */
data class AddressSearchParameters(
    @get:JsonProperty("bestHitsOnly") val bestHitsOnly: Boolean? = true,
    @get:JsonProperty("maxHits") val maxHits: String? = "10",
    @get:JsonProperty("searchString") val searchString: String

)
