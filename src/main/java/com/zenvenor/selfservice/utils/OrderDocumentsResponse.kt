/*
 * Reads a reply carrying a customer's documents and GDPR cases, along with the error fields passed
 * to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its value null; unknown
 * keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderDocumentsResponse(
    @JsonProperty("errorCode") errorCode: String? = null,
    @JsonProperty("errorData") errorData: String? = null,
    @JsonProperty("customerDocumentsResult") val customerDocuments: CustomerDocuments? = null,
    @JsonProperty("gdprCasesResult") val gdprCasesResult: CustomerGdprDocuments? = null
) : ApiResponse(errorCode, errorData)
