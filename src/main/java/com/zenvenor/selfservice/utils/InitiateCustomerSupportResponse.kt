/*
 * Jackson-mapped response that skips unknown keys and passes errorCode and the capitalized
 * "ErrorData" to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike InitiateBankIdResponse, success defaults to false rather than null, while id, caseId and
 * url default to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class InitiateCustomerSupportResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("ErrorData") errorData: String?,
    @JsonProperty("success")  val success: Boolean? = false,
    @JsonProperty("id")  val id: String? = null,
    @JsonProperty("caseId")  val caseId: String? = null,
    @JsonProperty("url")   val url: String? = null
) : ApiResponse(errorCode, errorData)
