/*
 * Deserializes a subscription-change reply: the two error fields pass to ApiResponse, and
 * unrecognized JSON keys are ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A direct constructor call without success gets false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ChangeSubscriptionResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success")
    val success: Boolean? = false
) : ApiResponse(errorCode, errorData)
