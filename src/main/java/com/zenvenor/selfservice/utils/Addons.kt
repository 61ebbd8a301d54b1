/*
 * One addon as read from JSON, with its activation flags and option list; unknown fields are
 * ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Addons(
	@JsonProperty("code") val code: String? = null,
	@JsonProperty("title") val title: String? = null,
	@JsonProperty("category") val category: String? = null,
	@JsonProperty("shortDescription") var shortDescription: String? = null,
	@JsonProperty("fullDescription") val fullDescription: String? = null,
	@JsonProperty("image") var image: String? = null,
	@JsonProperty("price") val price: String? = null,
	@JsonProperty("active") var active: Boolean? = false,
	@JsonProperty("activationOptions") val activationOptions: ActivationOptions? = null,
	@JsonProperty("options") val addonsoptionslist: List<AddonsOptions>? = null
)
