/*
 * Reads the reply to a change-color request; it keeps its own error fields instead of extending
 * ApiResponse, and success falls back to false.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderHistoryChangeColorResponse(
    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("errorCode") val errorCode: String? = null,
    @JsonProperty("errorData") val errorData: String? = null
)
