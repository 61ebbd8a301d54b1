/*
 * Holds one case extract read from JSON: its request, order and customer IDs, size, MD5 checksum,
 * type, delivery method and brand.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys "stadata", "stadataaa" and "stadataa" fill staticUrlOne, staticUrltwo and isStaticData, so
 * a misspelt key is silently ignored and leaves that field unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CaseDetails(
    @JsonProperty("requestId") val requestId: String? = null,
    @JsonProperty("orderId") val orderId: String? = null,
    @JsonProperty("customerId") val customerId: String? = null,
    @JsonProperty("date") val date: String? = null,
    @JsonProperty("size") val size: String? = null,
    @JsonProperty("checksumMd5") val checksumMd5: String? = null,
    @JsonProperty("type") val type: String? = null,
    @JsonProperty("deliveryMethod") val deliveryMethod: String? = null,
    @JsonProperty("brand") val brand: String? = null,
    @JsonProperty("stadata") val staticUrlOne: String? = null,
    @JsonProperty("stadataaa") val staticUrltwo: String? = null,
    @JsonProperty("stadataa") val isStaticData: Boolean? = false
)
