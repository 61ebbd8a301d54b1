/*
 * Wraps one email string under the JSON key "email".
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiateUpdateEmailParameters(
    @get:JsonProperty("email") val email: String
)
