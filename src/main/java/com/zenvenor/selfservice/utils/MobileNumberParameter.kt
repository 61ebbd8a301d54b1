/*
 * Pairs a mobile number with a code as JSON; the getter annotations set each key name on output,
 * and all three fields default to null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class MobileNumberParameter (@get:JsonProperty("msisdn") val msisdn :String? = null,
                                  @get:JsonProperty("mobileNumber")val mobileNumber :String?  = null,
                                  @get:JsonProperty("code") val code :String? = null)
