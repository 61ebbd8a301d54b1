/*
 * Groups plan and plan-option parameters under the JSON keys plan and planOptions; either part may
 * be left null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class FamilyProductParameter(
    @JsonProperty("plan") val plan : FamilyProductPlanParameter? = null,
    @JsonProperty("planOptions") val planOptions : FamilyProductPlanOptionsParameter? = null,
)
