/*
 * Pairs an MSISDN with an email address under matching JSON keys for Jackson.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiateQRcodeParameters(
    @get:JsonProperty("msisdn") val msisdn: String,
    @get:JsonProperty("email") val email: String
)
