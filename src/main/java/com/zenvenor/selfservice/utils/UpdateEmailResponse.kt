/*
 * Reads an email-update reply from JSON, passing errorCode and errorData to the ApiResponse base
 * and keeping a nullable success flag; unknown keys are ignored instead of failing.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class UpdateEmailResponse(@JsonProperty("errorCode") errorCode: String?,
                          @JsonProperty("errorData") errorData: String?,
                          @JsonProperty("success") val success: Boolean? = false) : ApiResponse(errorCode, errorData)
