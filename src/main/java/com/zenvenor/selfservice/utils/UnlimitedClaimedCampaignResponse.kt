/*
 * Models the JSON reply about a claimed campaign prize: which campaign and prize, when it was
 * awarded, and to which msisdn and personNumber. The error fields are forwarded to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * dateAwarded binds to java.util.Date, so the incoming value must be in a format the configured
 * Jackson date handling accepts; unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UnlimitedClaimedCampaignResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("campaignId") val campaignId: String? = null,
    @JsonProperty("dateAwarded") val dateAwarded: Date? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("msisdn") val msisdn: String? = null,
    @JsonProperty("personNumber") val personNumber: String? = null,
    @JsonProperty("prizeId") val prizeId: String? = null
) : ApiResponse(errorCode, errorData)
