/*
 * Reads a feedback reply: error code and data are passed to the ApiResponse constructor, while
 * success is kept here and defaults to false.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class FeedbackResponse(
    @JsonProperty("errorCode")
    errorCode: String?,

    @JsonProperty("errorData")
    errorData: String?,

    @JsonProperty("success")
    val success: Boolean? = false
) : ApiResponse(errorCode, errorData)
