/*
 * Deserializes a JSON response with Jackson, passing errorCode and errorData to the ApiResponse
 * constructor and keeping the other fields here. Unknown JSON keys are ignored, and each property
 * declared here is nullable and defaults to null when absent.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * campaignId, productName and productID are var, so they can be changed after parsing; errorCode
 * and errorData are plain parameters, not properties of this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BroadbandCampaignResponse(@JsonProperty("errorCode") errorCode: String?,
                                @JsonProperty("errorData") errorData: String?,
                                @JsonProperty("voucherId") val voucherId: String? = null,
                                @JsonProperty("discountConfiguration") val discountConfiguration: DiscountConfiguration? = null,
                                @JsonProperty("emailTemplate") val emailTemplate: String? = null,
                                @JsonProperty("message") val message: String? = null,
                                @JsonProperty("campaignId") var campaignId: String? = null,
                                @JsonProperty("productName") var productName: String? = null,
                                @JsonProperty("productID") var productID: Int? = null,
                                @JsonProperty("validVoucher") val validVoucher: Boolean? = null)
    : ApiResponse(errorCode, errorData)
