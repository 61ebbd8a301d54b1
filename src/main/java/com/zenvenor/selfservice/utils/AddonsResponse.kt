/*
 * Maps an add-ons reply: a success flag and add-on lists, with errorCode and ErrorData handed to
 * the ApiResponse base.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * cacheaddonslist is filled from JSON like the rest but, being var, can be replaced after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AddonsResponse(
    @JsonProperty("errorCode") errorCode : String?,
    @JsonProperty("ErrorData") errorData : String?,
    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("addons")  val addonslist: List<Addons>? = null,
    @JsonProperty("cacheaddonslist") var cacheaddonslist: List<Addons>? = null,
): ApiResponse(errorCode,errorData)
