/*
 * Jackson-mapped response that skips unknown keys and passes the two error fields up to
 * ApiResponse; every other field is optional and defaults to null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The error data key is the capitalized "ErrorData" while "errorCode" is lower-case, so both must
 * match the JSON exactly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class InitiateBankIdResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("ErrorData") errorData: String?,
    @JsonProperty("status") val status: String? = null,
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("autostartToken")  val autostartToken: String? = null,
    @JsonProperty("invocationId")  val invocationId: String? = null,
    @JsonProperty("success")  val success: Boolean? = null

) : ApiResponse(errorCode, errorData)
