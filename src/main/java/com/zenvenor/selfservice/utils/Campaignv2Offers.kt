/*
 * Holds one campaign offer read from JSON by Jackson, carrying terms such as binding, free months
 * and surf allowance, plus the changes the offer allows.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped; the key "test" fills campaignName, "availableChanges" fills
 * listavailableChanges, and discountAmount stays text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Campaignv2Offers (
    @JsonProperty("id") val id: Int?=0,
    @JsonProperty("name") val name: String?=null,
    @JsonProperty("product") val product: String?=null,
    @JsonProperty("bindingTime")  val bindingTime: Int?=0,
    @JsonProperty("binding") val binding: Int?=0,
    @JsonProperty("unlimitedSurf") val unlimitedSurf: Int?=0,
    @JsonProperty("unlimitedSurfUnit") val unlimitedSurfUnit: String?=null,
    @JsonProperty("freeMonths") val freeMonths: Int?=0,
    @JsonProperty("discountAmount") val discountAmount: String?=null,
    @JsonProperty("test") var campaignName: String?=null,
    @JsonProperty("availableChanges") var listavailableChanges:List<AvailableChanges>?=null
)
