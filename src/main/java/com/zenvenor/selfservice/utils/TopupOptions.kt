/*
 * Holds one top-up option read from JSON, and Jackson binds each constructor parameter to the JSON
 * key named in its annotation. Every parameter has a default, so an instance can be built from any
 * subset of keys. All fields are nullable except topupFee and volume, which fall back to 0.0 and
 * 0, while campaign defaults to false but can still hold null. As a data class it gets value
 * equality, copy and toString over all eighteen fields.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys with no matching parameter are skipped instead of failing the whole deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TopupOptions (
    @JsonProperty("keywords")
    val keywords: String? = null,
    @JsonProperty("product")
    val product: String? = null,
    @JsonProperty("serviceCodeID")
    val serviceCodeID: String? = null,
    @JsonProperty("serviceCodeType")
    val serviceCodeType: String? = null,
    @JsonProperty("serviceText")
    val serviceText: String? = null,
    @JsonProperty("topupFee")
    val topupFee: Double = 0.0,
    @JsonProperty("vatInfo")
    val vatInfo: String? = null,
    @JsonProperty("volume")
    val volume: Int = 0,
    @JsonProperty("volumeUnit")
    val volumeUnit: String? = null,
    @JsonProperty("webServicetext")
    val webServicetext: String? = null,
    @JsonProperty("validUntilDate")
    val validUntilDate: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("campaign")
    val campaign: Boolean? = false,
    @JsonProperty("campaignPrice")
    val campaignPrice: String? = null,
    @JsonProperty("campaignShortText")
    val campaignShortText: String? = null,
    @JsonProperty("topUpDescription")
    val topUpDescription: String? = null,
    @JsonProperty("campaignSurf")
    val campaignSurf: String? = null,
    @JsonProperty("price")
    val price: String? = null
)
