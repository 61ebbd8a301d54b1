/*
 * Parses a case lookup reply whose extracts are read as CaseDetails entries.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * errorCode and the capitalised "ErrorData" pass straight to ApiResponse instead of being stored
 * here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CaseResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("ErrorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("extracts") var mCaseList: List<CaseDetails>? = null
) : ApiResponse(errorCode, errorData)
