/*
 * Reads a second broadband order reply: the error fields go to ApiResponse, and the
 * executionResults JSON key fills a mutable list that stays null when absent.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OrderBroadbandv2Response(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("executionResults") var executionrResults: MutableList<ExecutionrResults>? =null
) : ApiResponse(errorCode, errorData)
