/*
 * Request body for a hardware upgrade order: an optional Customer plus supplier, product variant,
 * offer, campaign and product names and an integer price, all nullable.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class UpgradeHardwareParameters(
        @JsonProperty val customer: Customer?,
        @JsonProperty val supplier: String?,
        @JsonProperty val id: Int?,
        @JsonProperty val productVariantId: String?,
        @JsonProperty val offerName: String?,
        @JsonProperty val campaignName: String?,
        @JsonProperty val product: String?,
        @JsonProperty val price: Int?

)
