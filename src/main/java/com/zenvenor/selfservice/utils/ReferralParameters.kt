/*
 * Carries a required msisdn, which Jackson writes through its getter as "msisdn".
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class ReferralParameters(
        @get:JsonProperty("msisdn") val msisdn: String)
