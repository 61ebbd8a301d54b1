/*
 * Wraps one voucher's list of codes read from JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * codes is null, not an empty list, when the key is missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderHistoryVoucher(
        @param:JsonProperty("codes") val codes: List<OrderHistoryVoucherCode>? = null
)
