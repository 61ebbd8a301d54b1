/*
 * Gives the billing address as four required strings: recipient, street, city and zipcode.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the postal address, it names a recipient and has no apartment number or access
 * identifiers.
 */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
data class RequestInvoiceAddress(
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val recipient: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val street: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val city: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val zipcode: String
)
