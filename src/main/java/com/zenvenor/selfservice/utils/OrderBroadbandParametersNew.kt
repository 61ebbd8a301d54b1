/*
 * Wraps a list of broadband offer campaigns; with NON_NULL, a null offers list is left out of the
 * serialized JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class OrderBroadbandParametersNew(
    @field:JsonProperty(required = true)
    @get:JsonProperty(required = true)
    var offers: MutableList<BroadbandOffersCampaign>? = null
)
