/*
 * Jackson model of one document entry; unknown JSON keys are skipped, and creationTime falls back
 * to the text "0L" rather than a number.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isExpanded is the only mutable property and is bound to the JSON key mExpand. Because it is a
 * constructor property, it is part of equals and hashCode, so toggling it changes both.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Documents (
    @JsonProperty("title")
    val title: String?=null,
    @JsonProperty("creationTime")
    val creationTime: String = "0L",
    @JsonProperty("type")
    val type:String?=null,
    @JsonProperty("letterCode")
    val letterCode:String?=null,
    @JsonProperty("productId")
    val productId:String?=null,
    @JsonProperty("status")
    val status:String?=null,
    @JsonProperty("letterId")
    val letterId:String?=null,
    @JsonProperty("orderId")
    val orderId:String?=null,
    @JsonProperty("mExpand")
    var isExpanded:Boolean=false

    )
