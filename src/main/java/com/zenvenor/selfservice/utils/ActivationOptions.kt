/*
 * Two flags saying whether an addon can be activated or deactivated, both declared false by
 * default; unknown JSON fields are ignored.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ActivationOptions(
	@JsonProperty("canBeActivated") val canBeActivated: Boolean? = false,
	@JsonProperty("canBeDeactivated") val canBeDeactivated: Boolean? = false
)
