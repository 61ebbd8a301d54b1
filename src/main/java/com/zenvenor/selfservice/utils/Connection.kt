/*
 * Jackson model of one subscription connection and its type codes.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No field has a default, so Kotlin callers must pass all five, nulls allowed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Connection(
    @JsonProperty("subscriptionNumber")
    val subscriptionNumber: String?,

    @JsonProperty("subscriptionType")
    val subscriptionType: String?,

    @JsonProperty("subscriptionTypeDescr")
    val subscriptionTypeDescr: String?,

    @JsonProperty("memberType")
    val memberType: String?,

    @JsonProperty("connectionType")
    val connectionType: String?
)
