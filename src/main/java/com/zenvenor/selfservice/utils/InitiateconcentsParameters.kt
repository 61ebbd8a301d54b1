/*
 * Describes one consent entry; all fields are nullable and only status can be reassigned.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Callers may omit question and requested; both then default to null.
 */
data class InitiateconcentsParameters(
    @get:JsonProperty("recommendationId") val recommendationId: String?,
    @get:JsonProperty("status") var status: String?,
    @get:JsonProperty("id") val id: String?,
    @get:JsonProperty("version") val version: String?,
    @get:JsonProperty("question") val question: String? = null,
    @get:JsonProperty("requested") val requested: String? = null
)
