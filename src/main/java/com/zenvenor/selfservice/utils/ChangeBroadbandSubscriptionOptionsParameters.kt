/*
 * Groups the point, subscription and sales channel values used to ask for broadband change
 * options.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each property is marked required on both its field and its getter, so the flag is visible
 * whichever accessor Jackson inspects.
 */
data class ChangeBroadbandSubscriptionOptionsParameters (
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val pointId: Int,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val subscriptionId: Int,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val salesChannel: String
)
