/*
 * Holds one add-on option as Jackson reads it from JSON; each option can nest more options of the
 * same type under the "options" key, so the options form a tree.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped rather than failing; absent keys keep their defaults, so optionActive
 * and campaign read false, not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddonsOptions(
    @JsonProperty("type") val type: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("description") var description: String? = null,
    @JsonProperty("image") val image: String? = null,
    @JsonProperty("price") val price: String? = null,
    @JsonProperty("optionActive") val optionActive: Boolean? = false,
    @JsonProperty("activationOptions") val activationOptions: ActivationOptions? = null,
    @JsonProperty("options")  val addonsoptionslist: List<AddonsOptions>? = null,
    @JsonProperty("campaign") val campaign: Boolean? = false,
)
