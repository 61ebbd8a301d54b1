/*
 * Jackson-mapped discount settings: a discount value, a discount amount, free months and binding
 * months.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and each field is nullable even though it defaults to 0, so a consumer
 * can meet either value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DiscountConfiguration(

        @JsonProperty("discount")
        val discount: Int? = 0,

        @JsonProperty("discountAmount")
        val discountAmount: Int? = 0,

        @JsonProperty("freeMonths")
        val freeMonths: Int? = 0,

        @JsonProperty("bindingMonths")
        val bindingMonths: Int? = 0

)
