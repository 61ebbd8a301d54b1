/*
 * Holds a customer's network access details: an access type code and an operator identifier.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * communicationOperatorID maps to the JSON key communicationOperatorId when reading and writing.
 */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
data class RequestCustomerNetwork(
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val accessTypeCode: String,
    @field:JsonProperty(required = true, value = "communicationOperatorId")
    @get:JsonProperty(required = true, value = "communicationOperatorId")
    val communicationOperatorID: String
)
