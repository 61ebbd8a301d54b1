/*
 * Jackson-bound configuration reply holding a root path and endpoint list; error code and data are
 * passed straight to the ApiResponse constructor.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ConfigResponse(
    @JsonProperty("errorCode")
    errorCode: String?,
    @JsonProperty("errorData")
    errorData: String?,

    @JsonProperty("rootPath")
    val rootPath: String? = null,
    @JsonProperty("endpoints")
    val endpoints: List<EndPoint>? = null
) : ApiResponse(errorCode, errorData)
