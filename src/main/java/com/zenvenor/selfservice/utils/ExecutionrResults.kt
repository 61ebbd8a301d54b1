/*
 * Jackson model of an execution result with a success flag, offer name, message and order id.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only success has a default; offerName, message and orderId must be supplied whenever this is
 * built in code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ExecutionrResults(
    @JsonProperty("success") val success: Boolean?=false,
    @JsonProperty("offerName") val offerName: String?,
    @JsonProperty("message") val message: String?,
    @JsonProperty("orderId") val orderId: String?

)
