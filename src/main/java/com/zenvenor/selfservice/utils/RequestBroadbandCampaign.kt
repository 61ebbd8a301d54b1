package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request specifying which campaign to submit.
 *
 */
data class RequestBroadbandCampaign(
        @field:JsonProperty(required = true, value = "campaignId")
        @get:JsonProperty(required = true, value = "campaignId")
        val campaignID: Long)
