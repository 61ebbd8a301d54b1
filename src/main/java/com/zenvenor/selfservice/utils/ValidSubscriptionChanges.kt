/*
 * Holds one subscription change option read from JSON by Jackson, with each field bound to the
 * JSON key named in its annotation.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read. Only scenario and selectedCard are
 * var, so they can be set after construction. When no value is passed, selectedCard starts false
 * and fixedFeeIncVAT starts 0.0, while every other field starts null. Offer price and fee are kept
 * as strings, unlike the numeric fixedFeeIncVAT.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidSubscriptionChanges (
    @JsonProperty("legacySubscriptionTypeCode") val legacySubscriptionTypeCode: String? = null,
    @JsonProperty("subscriptionPlanDisplayName") val subscriptionPlanDisplayName: String? = null,
    @JsonProperty("scenario") var scenario: String? = null,
    @JsonProperty("fixedFeeIncVAT") val fixedFeeIncVAT: Double? = 0.0,
    @JsonProperty("offerPrice") val offerPrice: String? = null,
    @JsonProperty("offerTitle") val offerTitle: String? = null,
    @JsonProperty("offerFeeIncVat") val offerFeeIncVat: String? = null,
    @JsonProperty("offerSurfSize") val offerSurfSize: String? = null,
    @JsonProperty("bindingTime") val bindingTime: String? = null,
    @JsonProperty("selectedCard") var selectedCard: Boolean = false)
