/*
 * Jackson model for one address search result. Unknown keys are ignored. A field absent from the
 * JSON keeps its empty-string default, while an explicit JSON null gives null, so readers must
 * handle both cases.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SearchAddressResponse(
    @JsonProperty("streetName")
    val streetName: String? ="",
    @JsonProperty("streetNumber")
    val streetNumber: String? = "",
    @JsonProperty("city")
    val city: String? = "",
    @JsonProperty("zipCode")
    val zipCode: String? = "",
    @JsonProperty("fullAddress")
    val fullAddress: String? = "",
    @JsonProperty("hitRate")
    val hitRate: String? = "",
    @JsonProperty("entrance")
    val entrance: String? = ""
)
