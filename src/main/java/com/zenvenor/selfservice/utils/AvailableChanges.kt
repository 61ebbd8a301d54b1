package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *
 * Objects of AvailableChanges
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AvailableChanges(@param:JsonProperty("msisdn") val msisdn: String? = null,
                            @param:JsonProperty("upgrade") var listUpgrade: List<ValidSubscriptionChanges>? = null,
                            @param:JsonProperty("downgrade") var listDowngrade: List<ValidSubscriptionChanges>? = null)
