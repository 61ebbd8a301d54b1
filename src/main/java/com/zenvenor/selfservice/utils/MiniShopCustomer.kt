/*
 * Holds optional customer identity and contact details mapped to JSON by Jackson.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out of the written JSON, so unset phone numbers never appear.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MiniShopCustomer(
        @JsonProperty val socialSecurityNumber: String? = null,
        @JsonProperty val contactPhoneNumber: String? = null,
        @JsonProperty val swishPhoneNumber: String? = null,
        @JsonProperty val email: String? = null
)
