/*
 * Carries the number options for a family product line.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The annotations target the getters, so serialized JSON uses the capitalized keys; hiddenNumber
 * defaults to false.
 */
data class FamilyProductPlanOptionsParameter(
    @get:JsonProperty("MainMsisdn") val mainMsisdn: String? = null,
    @get:JsonProperty("MsisdnOption") val msisdnOption : String? = null,
    @get:JsonProperty("TransferFromSocialSecurityNumber") val transferFromSocialSecurityNumber: String? = null,
    @get:JsonProperty("Msisdn") val msisdn: String? = null,
    @get:JsonProperty("HiddenNumber") val hiddenNumber: Boolean? = false,
)
