package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Objects for Autogiro Response URL
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AutogiroResponseUrl(@param:JsonProperty("url") val url: String? = null)
