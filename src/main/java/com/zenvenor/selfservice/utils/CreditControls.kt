/*
 * Carries one credit-control entry read from JSON: every value is kept as a string, and the
 * offered limits arrive as a list of strings.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read, and any key that is missing leaves
 * its field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CreditControls(
    @JsonProperty("limit")
    val limit: String? = null,
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("smsNumber")
    val smsNumber: String? = null,
    @JsonProperty("identifier")
    val identifier: String? = null,
    @JsonProperty("possibleChangeDate")
    val possibleChangeDate: String? = null,
    @JsonProperty("source")
    val source: String? = null,
    @JsonProperty("availableCreditLimits")
    val availableCreditLimits: List<String>? = null
)
