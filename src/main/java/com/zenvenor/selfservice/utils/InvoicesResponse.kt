/*
 * Wraps an invoice list read from JSON and passes errorCode and errorData to the ApiResponse
 * constructor instead of keeping them as its own properties.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Kotlin default for listInvoices is null, not an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class InvoicesResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") val success: Boolean? = false,
    @JsonProperty("invoices")val listInvoices : List<Invoices>? = null
) : ApiResponse(errorCode, errorData)
