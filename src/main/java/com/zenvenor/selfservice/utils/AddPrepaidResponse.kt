/*
 * A success flag declared false by default, plus an error code, read from JSON with unknown fields
 * ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddPrepaidResponse(
	@JsonProperty("success") val success: Boolean? = false,
	@JsonProperty("errorCode") val errorCode: String? = null
)
