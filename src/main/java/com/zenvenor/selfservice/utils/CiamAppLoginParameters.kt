/*
 * Request body of a redirect URL and a flag, serialized under keys matching the property names.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class CiamAppLoginParameters(
    @get:JsonProperty("redirecturl")
    val redirecturl: String,
    @get:JsonProperty("isbankid")
    val isbankid: Boolean
)
