/*
 * Holds prepaid registration input, where the getter writes the ICC value as "iccInput" and both
 * fields may be null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class RegisterPrepaidParameters(
    @JsonProperty("msisdn") val msisdn: String? = null,
    @get:JsonProperty("iccInput") val icc: String? = null)
