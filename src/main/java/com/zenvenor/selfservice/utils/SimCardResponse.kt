package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The answer to a SIM card request (details, block, unblock, new card): whether it succeeded and
 * the card as it stands.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SimCardResponse(@JsonProperty("errorCode") errorCode: String?,
                      @JsonProperty("errorData") errorData: String?,
                      @JsonProperty("success") val success: Boolean? = false,
                      @JsonProperty("simCard") val simCard: SimCard? = null)
    : ApiResponse(errorCode, errorData) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    class SimCard(@JsonProperty("simCardNumber") val simCardNumber: String? = null,
                  @JsonProperty("pukCode") val pukCode: String? = null,
                  @JsonProperty("isBlocked") val isBlocked: Boolean? = null)
}
