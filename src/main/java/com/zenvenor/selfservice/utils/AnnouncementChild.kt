/*
 * Jackson-mapped announcement item with optional body, title and numeric style.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class AnnouncementChild (

	@JsonProperty("body")
	val body : String? = null,
	@JsonProperty("style")
	val style : Int? = null,
	@JsonProperty("title")
	val title : String? = null
)
