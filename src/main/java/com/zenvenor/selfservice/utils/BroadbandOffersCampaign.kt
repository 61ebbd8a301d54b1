/*
 * Describes one broadband offer or order as a flat set of optional values: offer and campaign
 * terms, the subscriber number, nested customer, network and campaign objects, and lists of
 * subscription and fee entries. Every property is nullable and defaults to null. Callers can
 * therefore fill in any subset by named arguments, and use copy() to derive variants from one
 * instance without restating the rest.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL makes Jackson leave out every property whose value is null when it writes JSON, so an
 * instance built with only offerName and id serializes to just those two keys. The required=false
 * flags on each field and getter mark no property as mandatory. The fees list uses the same
 * element type as subscriptions, so entries in both lists have one shape.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BroadbandOffersCampaign(
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val offerName: String? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val id: Int? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val product: String? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val freeMonths: Int? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val bindingTime: Int? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val campaignName: String? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val unlimitedSurf:Int? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val unlimitedSurfUnit:String? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val msisdn: String? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val customer: RequestBroadbandCustomer? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val customerNetwork: RequestCustomerNetwork? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val hardware: String? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val subscriptions: List<RequestBroadbandSubscription>? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val fees: List<RequestBroadbandSubscription>? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val campaign: RequestBroadbandCampaign? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val orderCategory: String? = null,
        @field:JsonProperty(required = false)
        @get:JsonProperty(required = false)
        val salesChannel: String? = null
)
