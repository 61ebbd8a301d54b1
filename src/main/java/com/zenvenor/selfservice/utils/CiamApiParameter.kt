/*
 * Request parameters keyed by msisdn; aliasName and topupCode stay null unless passed in.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class CiamApiParameter(
    @get:JsonProperty("msisdn")
    val msisdn: String,
    @get:JsonProperty("aliasName")
    val aliasName: String? = null,
    @get:JsonProperty("topupCode")
    val topupCode: String? = null
)
