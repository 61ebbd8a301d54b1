/*
 * Result of an eSIM card request, read by Jackson with unknown keys ignored. errorCode and
 * errorData are only passed to the ApiResponse constructor and are not stored here as properties.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * status can still be null, so a check such as status == true is needed to read it as success.
 * errorMessages is a single String, not a list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ESimCardResponse(@JsonProperty("errorCode") errorCode: String?,
                       @JsonProperty("errorData") errorData: String?,
                       @JsonProperty("status") val status:Boolean?=false,
                         @JsonProperty("statusCode") val statusCode:String?=null,
                       @JsonProperty("statusMessage") val statusMessage:String?=null,
                       @JsonProperty("errorMessages") val errorMessages:String?=null)
    :ApiResponse(errorCode, errorData)
