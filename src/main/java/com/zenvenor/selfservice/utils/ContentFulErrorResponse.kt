/*
 * Error reply with a mutable, nullable list of per-status message sets; error code and data go to
 * the ApiResponse constructor.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ContentFulErrorResponse(
    @JsonProperty("errorCode")
    errorCode: String?,
    @JsonProperty("errorData")
    errorData: String?,

    @JsonProperty("errors")
    var listErrorMessages: MutableList<ContentFulErrorMessages>? = null
) : ApiResponse(errorCode, errorData)
