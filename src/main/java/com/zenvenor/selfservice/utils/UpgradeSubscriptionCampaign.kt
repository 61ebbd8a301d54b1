/*
 * Holds one upgrade campaign offer as an immutable Jackson-mapped value in which every property is
 * nullable and defaults to null, so any subset of fields may be present.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves null properties out when this is serialized. campaignName is the only property
 * marked required, yet it is still nullable and defaults to null, so the Kotlin type itself never
 * rejects a missing name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpgradeSubscriptionCampaign(
    @field:JsonProperty(required = false) @get:JsonProperty(required = false) val offerName:String?=null,
    @field:JsonProperty(required = false) @get:JsonProperty(required = false) val id:Int?=null,
    @field:JsonProperty(required = false) @get:JsonProperty(required = false) val product:String?=null,
    @field:JsonProperty(required = false) @get:JsonProperty(required = false) val freeMonths:Int?=null,
    @field:JsonProperty(required = false) @get:JsonProperty(required = false) val unlimitedSurf:Int?=null,
    @field:JsonProperty(required = false) @get:JsonProperty(required = false) val unlimitedSurfUnit:String?=null,
    @field:JsonProperty(required = false) @get:JsonProperty(required = false) val binding:Int?=null,
    @field:JsonProperty(required = true) @get:JsonProperty(required = true) val campaignName:String?=null,
    @field:JsonProperty(required = false) @get:JsonProperty(required = false) val subscriptionChanges:List<RequestUpgradeSubscription>?=null,
)
