/*
 * Maps a JSON reply that carries an optional id, handing errorCode and errorData to the
 * ApiResponse base constructor.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped on read, and an absent id stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SwishInitiateResponse constructor(@JsonProperty("errorCode") errorCode: String?, @JsonProperty("errorData") errorData: String?,
                                        @JsonProperty("id") val id: String? = null) : ApiResponse(errorCode, errorData)
