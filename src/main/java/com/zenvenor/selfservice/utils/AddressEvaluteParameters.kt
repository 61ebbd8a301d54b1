/*
 * Carries the address fields sent for an evaluation, written out under the JSON names shown.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class AddressEvaluteParameters(
    @get:JsonProperty("city") val city: String? = "",
    @get:JsonProperty("entrance") val entrance: String? = "",
    @get:JsonProperty("streetName") val streetName: String? = "",
    @get:JsonProperty("streetNumber") val streetNumber: String? = "",
    @get:JsonProperty("productCategory") val productCategory: String? = ""
)
