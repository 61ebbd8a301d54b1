package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/*Gdpr Case List*/
@JsonIgnoreProperties(ignoreUnknown = true)
data class GDPRCases(@JsonProperty("subCategory") val subCategory: String? = null,
                     @JsonProperty("caseId")val caseId: String? = null,
                     @JsonProperty("closedOn")val closedOn: String? = null,
                     @JsonProperty("shortDescription")val shortDescription: String? = null,
                     @JsonProperty("createdOn") val createdOn :String="0L",
                     @JsonProperty("category") val category: String? = null,
                     @JsonProperty("status") val status: String? = null,
                     @JsonProperty("mExpand") var  isExpanded:Boolean=false)
