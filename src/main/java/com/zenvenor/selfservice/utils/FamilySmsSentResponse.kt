/*
 * Maps an SMS-sent reply onto nullable sent and success flags, both defaulting to false.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FamilySmsSentResponse(
    @JsonProperty("sent")
    val sent: Boolean? = false,

    @JsonProperty("success")
    val success: Boolean? = false
)
