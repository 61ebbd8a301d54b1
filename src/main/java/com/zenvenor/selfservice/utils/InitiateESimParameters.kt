/*
 * Holds an MSISDN and a SIM card type under the JSON keys Jackson uses.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiateESimParameters(
    @get:JsonProperty("msisdn") val msisdn: String,
    @get:JsonProperty("simcardType") val simcardType: String
)
