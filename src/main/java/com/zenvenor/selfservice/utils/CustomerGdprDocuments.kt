/*
 * Holds a reply listing GDPR cases; unknown keys are ignored, and a missing "success" leaves that
 * flag false rather than null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class CustomerGdprDocuments(
    @JsonProperty("gdprCases")
    val gdprCases: List<GDPRCases>? = null,
    @JsonProperty("success")
    val success: Boolean? = false,
    @JsonProperty("errorCode")
    val errorCode: String? = null
)
