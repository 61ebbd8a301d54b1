/*
 * Holds an order's shipment tracking number and link, nested address and status, each null when
 * its JSON key is absent.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, so extra JSON fields do not stop decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderHistoryShippingInformation(

        @param:JsonProperty("trackingNumber") val trackingNumber: String? = null,

        @param:JsonProperty("trackingUrl") val trackingUrl: String? = null,

        @param:JsonProperty("address") val address: ShippingInformationAddress? = null,

        @param:JsonProperty("status")
        val status: String? = null
)
