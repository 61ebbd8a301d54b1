/*
 * Request body wrapping a list of offers, each of any JSON shape.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class UpgradeBroadbandCampaignParameters(
        @JsonProperty val offers: List<Any>
)
