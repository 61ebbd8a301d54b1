/*
 * Holds an account owner's name, personnummer and phone number; each may be null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class AccountOwner(
	@JsonProperty("name") val name: String? = null,
	@JsonProperty("personnummer") val personnummer: String? = null,
	@JsonProperty("phoneNumber") val phoneNumber: String? = null
)
