/*
 * Models the reply to an alias update: the ApiResponse error fields plus a success flag.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * success is a nullable Boolean defaulting to false, so a check like success == true treats both
 * false and null as not succeeded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UpdateAliasResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = false
) : ApiResponse(errorCode, errorData)
