/*
 * Jackson reads a subscription detail answer into just the error code and data ApiResponse holds,
 * ignoring every other property.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SubscriptionDetailResponse(@JsonProperty("errorCode") errorCode: String?,
                                 @JsonProperty("errorData") errorData: String?)
    : ApiResponse(errorCode, errorData)
