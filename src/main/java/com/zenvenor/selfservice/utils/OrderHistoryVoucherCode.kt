/*
 * Holds one voucher code and whether it has been used.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * used is a nullable Boolean, so an absent key gives null rather than false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderHistoryVoucherCode(

        @param:JsonProperty("code") val code: String? = null,

        @param:JsonProperty("used") val used: Boolean? = null
)
