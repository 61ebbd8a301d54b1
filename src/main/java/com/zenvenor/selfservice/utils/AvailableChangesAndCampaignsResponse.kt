/*
 * Maps a JSON reply holding a subscriptions list of BroadbandSubs, and hands errorCode and
 * errorData to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *
 * Response class for AvailableChangesAndCampaigns
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AvailableChangesAndCampaignsResponse(
        @param:JsonProperty("errorCode") errorCode: String?,
        @param:JsonProperty("errorData") errorData: String?,
        @param:JsonProperty("subscriptions") var subscriptions: List<BroadbandSubs>) : ApiResponse(errorCode, errorData) {

    /**
     * Overrides toString so logs show the error fields alongside the list.
     */
    override fun toString(): String {
        // errorCode and errorData resolve to members inherited from ApiResponse, because plain
        // constructor parameters are not visible inside member functions.
        return "(errorCode=$errorCode, errorData=$errorData, subscriptions=$subscriptions)"
    }
}
