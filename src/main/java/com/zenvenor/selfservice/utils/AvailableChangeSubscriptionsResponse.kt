package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response class for AvailableChangeSubscriptions
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AvailableChangeSubscriptionsResponse(
        @param:JsonProperty("errorCode") errorCode: String?,
        @param:JsonProperty("errorData") errorData: String?,
        @param:JsonProperty("status") val status: Boolean? = false,
        @param:JsonProperty("statusCode") val statusCode: String? = null,
        @param:JsonProperty("statusMessage") val statusMessage: String? = null,
        @param:JsonProperty("errorMessages") val errorMessages: String? = null,
        @param:JsonProperty("validSubscriptionChanges") var listvalidSubscriptionChanges: List<ValidSubscriptionChanges>? = null) : ApiResponse(errorCode, errorData)
