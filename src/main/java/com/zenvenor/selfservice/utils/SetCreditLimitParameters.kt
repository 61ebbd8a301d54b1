/*
 * Request body whose credit limit is written to JSON as a string.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class SetCreditLimitParameters(
    @get:JsonProperty("creditLimit") val creditLimit: String

)
