package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
  Maps to following json object:
  {
    "inviteCode": "XR444K",
    "inviteUrl": "...",
    "recruits": [
       {
        "recruitDateUtc":"2017-10-12 10:04:00",
        "reward":"50 EUR",
        "buddyName":"000****570"
      },
       {
        "recruitDateUtc":"2017-10-12 10:04:00",
        "reward":"50 EUR",
        "buddyName":"XY555*5"
      }
    ]
 }
  */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReferralInformation (
        @JsonProperty("inviteCode") val inviteCode: String? = null,
        @JsonProperty("inviteUrl") val inviteUrl: String? = null,
        @JsonProperty("recruits") val recruits: List<ReferralRecruits>? = null)
