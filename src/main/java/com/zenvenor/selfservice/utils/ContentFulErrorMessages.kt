/*
 * Jackson model mapping status-code keys and a general key to message text, plus a mutable tag.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys like "403" need the annotation, as Kotlin names cannot start with a digit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ContentFulErrorMessages(
    @JsonProperty("200")
    val statusCode_200: String? = null,

    @JsonProperty("201")
    val statusCode_201: String? = null,

    @JsonProperty("403")
    val statusCode_403: String? = null,

    @JsonProperty("500")
    val statusCode_500: String? = null,

    @JsonProperty("general")
    val statusCode_general: String? = null,
    @JsonProperty("tag")
    var api_tag: String? = null
)
