/*
 * Holds a broadband customer's postal address together with the access and point identifiers tied
 * to it, all as strings marked required for Jackson.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * accessID and pointID use the JSON names accessId and pointId; apartmentNumber is a non-null
 * String even though the customer object separately records whether the number is known.
 */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
data class RequestPostalAddress(
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val apartmentNumber: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val street: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val zipcode: String,
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    val city: String,
    @field:JsonProperty(required = true, value = "accessId")
    @get:JsonProperty(required = true, value = "accessId")
    val accessID: String,
    @field:JsonProperty(required = true, value = "pointId")
    @get:JsonProperty(required = true, value = "pointId")
    val pointID: String
)
