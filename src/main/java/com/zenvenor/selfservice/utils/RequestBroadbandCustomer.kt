/*
 * Carries the customer part of a broadband order request as JSON: personal contact details, a
 * nested postal address, an optional invoice address and a flag saying whether the apartment
 * number is known.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each property carries the required flag on both its backing field and its getter, so Jackson
 * sees it whichever accessor it inspects; only invoiceAddress is nullable, and it defaults to
 * null.
 */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
data class RequestBroadbandCustomer(
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val name: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val nin: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val email: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val mobile: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val postalAddress: RequestPostalAddress,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val invoiceAddress: RequestInvoiceAddress? = null,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val apartmentNumberKnown: Boolean
)
