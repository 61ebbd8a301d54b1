/*
 * Carries a from date and a to date as plain strings under matching JSON keys.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiateInvoiceParameters(
    @get:JsonProperty("fromDate") val fromDate: String,
    @get:JsonProperty("toDate") val toDate: String
)
