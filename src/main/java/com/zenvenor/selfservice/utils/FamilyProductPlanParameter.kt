/*
 * Holds one plan code, written by its getter under the JSON key PlanCode.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class FamilyProductPlanParameter(
    @get:JsonProperty("PlanCode") val planCode : String? = null,
)
