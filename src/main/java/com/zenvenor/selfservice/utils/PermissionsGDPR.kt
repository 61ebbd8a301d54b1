/*
 * Jackson DTO for one permission entry: all fields are nullable strings and unknown keys are
 * ignored, and only status is a var, so it can change after parsing.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PermissionsGDPR(
    @JsonProperty("question")
    val question: String? = null,
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("status")
    var status: String? = null,
    @JsonProperty("recommendationId")
    val recommendationId: String? = null,
    @JsonProperty("version")
    val version: String? = null,
    @JsonProperty("requested")
    val requested: String? = null

)
