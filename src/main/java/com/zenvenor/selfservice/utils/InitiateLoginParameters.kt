/*
 * Pairs a username and a password under the JSON keys Jackson uses.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiateLoginParameters(
    @get:JsonProperty("username") val username: String,
    @get:JsonProperty("password") val password: String
)
