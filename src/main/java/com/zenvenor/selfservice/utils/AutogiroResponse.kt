/*
 * Maps a JSON reply whose url may come at the top level or inside a nested response object.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both url values are kept as given, and nothing here chooses between them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AutogiroResponse(
        @param:JsonProperty("errorCode") errorCode: String?, @param:JsonProperty("ErrorData") errorData: String?,
        @param:JsonProperty("success") val success: Boolean? = false,
        @param:JsonProperty("url") val url: String? = null,
        @param:JsonProperty("response") val response: AutogiroResponseUrl? = null) : ApiResponse(errorCode, errorData)
