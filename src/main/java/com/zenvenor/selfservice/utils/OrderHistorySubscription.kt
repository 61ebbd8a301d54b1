/*
 * Holds the subscription part of an order-history entry decoded from JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing Int keys give 0 and a missing secretNumber gives false, while msisdn, name and
 * portingDate stay null; portingDate is kept as raw text, not parsed into a date.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderHistorySubscription(

        @param:JsonProperty("name") val name: String? = null,

        @param:JsonProperty("bindingPeriod") val bindingPeriod: Int = 0,

        @param:JsonProperty("pricePerMonth") val pricePerMonth: Int = 0,

        @param:JsonProperty("msisdn") val msisdn: String? = null,

        @param:JsonProperty("secretNumber") val secretNumber: Boolean = false,

        @param:JsonProperty("portingDate") val portingDate: String? = null
)
