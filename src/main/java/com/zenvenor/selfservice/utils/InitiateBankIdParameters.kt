/*
 * Request body whose socialSecurityNumber is written through its getter under the JSON key "ssn".
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiateBankIdParameters(
    @get:JsonProperty("ssn") val socialSecurityNumber: String
)
