/*
 * Holds one offer card as Jackson reads it from JSON, with each property bound to an explicit key
 * so snake_case keys such as image_url and link_url keep their spelling. Missing keys leave the
 * Kotlin defaults: false for the four flags, 20 for cardOrder and null for everything else.
 * miniShopProduct nests a MinishopProductsQuery.Item.
 */
package com.zenvenor.selfservice.utils

import app.campaign.MinishopProductsQuery
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing the read. An explicit JSON null still replaces a
 * default, so a flag or cardOrder can end up null. Prices stay strings and are never parsed as
 * numbers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Offers(
    @JsonProperty(value = "badgeText") var badgeText: String? = null,
    @JsonProperty(value = "manufacturerName") var manufacturerName: String? = null,
    @JsonProperty(value = "productId") var productId: Int? = null,
    @JsonProperty(value = "blackWeek") val blackWeek: Boolean? = false,
    @JsonProperty(value = "fewLeft") var fewLeft: Boolean? = false,
    @JsonProperty(value = "campaignID") val campaignID: Int? = null,
    @JsonProperty(value = "prizeID") var prizeID: String? = null,
    @JsonProperty(value = "tag") val tag: String? = null,
    @JsonProperty(value = "title") val title: String? = null,
    @JsonProperty(value = "description") var description: String? = null,
    @JsonProperty(value = "image_url") var image_url: String? = null,
    @JsonProperty(value = "image_url_dark") var image_url_dark: String? = null,
    @JsonProperty(value = "isActive") var isActive: Boolean? = false,
    @JsonProperty(value = "link_url") val link_url: String? = null,
    @JsonProperty(value = "withSubscription") var withSubscription: Boolean? = false,
    @JsonProperty(value = "appUrl") var appUrl: String? = null,
    @JsonProperty(value = "currentPrice") var currentPrice: String? = null,
    @JsonProperty(value = "actualPrice") var actualPrice: String? = null,
    @JsonProperty(value = "linkInternal") var linkInternal: String? = null,
    @JsonProperty(value = "linkButtonText") var linkButtonText: String? = null,
    @JsonProperty(value = "link") val link: String? = null,
    @JsonProperty(value = "cardOrder") val cardOrder: Int? = 20,
    @JsonProperty(value = "miniShopProduct") val miniShopProduct: MinishopProductsQuery.Item? = null
    )
