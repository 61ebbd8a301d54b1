/*
 * Reply to an easter egg request, parsed by Jackson with unknown keys dropped. The error fields go
 * to ApiResponse, while success, statusCode and the nested Reward stay here.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * reward defaults to null, so it may be missing even when success is true; nothing here links the
 * two.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class EasterEggResponse(@JsonProperty("errorCode") errorCode: String?,
                        @JsonProperty("errorData") errorData: String?,
                        @JsonProperty("success") val success:Boolean?=false,
                        @JsonProperty("statusCode") val statusCode:String?=null,
                        @JsonProperty("reward") val reward:Reward?=null)
    :ApiResponse(errorCode, errorData)
