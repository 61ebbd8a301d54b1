/*
 * Holds one broadband product as read from JSON, with its price, speeds, category, processing
 * interval, change type and campaign flag.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ignoreUnknown lets JSON that carries extra keys bind without error. id and price are declared as
 * non-null Int, while every other property is nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BroadbandProduct(
        @JsonProperty("id")
        val id: Int,
        @JsonProperty("name")
        val name: String?,
        @JsonProperty("price")
        val price: Int,
        @JsonProperty("category")
        val category: String?,
        @JsonProperty("downloadSpeed")
        val downloadSpeed: Int?,
        @JsonProperty("uploadSpeed")
        val uploadSpeed: Int?,
        @JsonProperty("processingInterval")
        val processingInterval: Int?,
        @JsonProperty("hasCampaign")
        val hasCampaign: Boolean?,
        @JsonProperty("changeType")
        val changeType: String?
)
