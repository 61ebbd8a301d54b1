/*
 * Carries the seven string fields of a subscription change; each getter-level JsonProperty makes
 * Jackson write that field under a key identical to its property name.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is a non-null String with no default, so all seven must be supplied.
 */
data class ChangeSubscriptionParameters(
    @get:JsonProperty("msisdn")
    val msisdn: String,
    @get:JsonProperty("subscriptionType")
    val subscriptionType: String,
    @get:JsonProperty("subscriptionName")
    val subscriptionName: String,
    @get:JsonProperty("price")
    val price: String,
    @get:JsonProperty("scenario")
    val scenario: String,
    @get:JsonProperty("changeDate")
    val changeDate: String,
    @get:JsonProperty("salesChannel")
    val salesChannel: String
)
