/*
 * Describes one recommendation or campaign card as read from JSON, covering its text, links,
 * images, category, position and whether it is active. Each property is nullable with a null
 * default, and its JSON key is set explicitly through @JsonProperty rather than taken from the
 * Kotlin name.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import app.campaign.ContentfulCampaignsQuery

/**
 * This is not a data class, so two instances with the same values are not equal, because equals
 * falls back to reference identity; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CustomerRecommendationOrCampaign(
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("image") val image: String? = null,
    @JsonProperty("link") val link: String? = null,
    @JsonProperty("linkInternal") val linkInternal: String? = null,
    @JsonProperty("linkButtonText") val linkButtonText: String? = null,
    @JsonProperty("category") val category: String? = null,
    @JsonProperty("position") val position: String? = null,
    @JsonProperty("variantId") val variantId: String? = null,
    @JsonProperty("__typename")val __typename: String? = null,
    @JsonProperty("prizes") val prizes: Int? = null,
    @JsonProperty("campaingId") val campaignId: Int? = null,
    @JsonProperty("tag") val tag: String? = null,
    @JsonProperty("imageUrl") val imageUrl: ContentfulCampaignsQuery.ImageUrl? = null,
    @JsonProperty("imageUrlDark") val imageUrlDark: ContentfulCampaignsQuery.ImageUrlDark? = null,
    @JsonProperty("isActive") val isActive: Boolean? = null,
    @JsonProperty("linkUrl") val linkUrl: String? = null
)
