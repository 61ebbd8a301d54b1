/*
 * Carries a single email string, marked as a required JSON property on both the field and the
 * getter.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateEmailParameters(
        @field:JsonProperty(required = true) @get:JsonProperty(required = true) val email: String
)
