/*
 * Jackson-bound reply turning the permissionTexts array into PermissionsGDPR items; error fields,
 * read from errorCode and capitalised ErrorData keys, go to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class GDPRResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("ErrorData") errorData: String?,
    @JsonProperty("success") val success :Boolean? =false,
    @JsonProperty("permissionTexts") val permissionlist: List<PermissionsGDPR>? =null)
    :ApiResponse(errorCode, errorData){
}
