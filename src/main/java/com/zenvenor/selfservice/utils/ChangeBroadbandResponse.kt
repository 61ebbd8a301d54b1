/*
 * Reads a broadband change reply that carries the errorCode and errorData passed up to
 * ApiResponse, plus a list of BroadbandProduct offers.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ChangeBroadbandResponse (@JsonProperty("errorCode") errorCode: String?, @JsonProperty("errorData") errorData: String?, @JsonProperty("products") var products: List<BroadbandProduct>) : ApiResponse(errorCode, errorData) {
    /**
     * Produces text like (errorCode=E1, errorData=null, products=[...]), where each list entry is
     * rendered by BroadbandProduct's own toString.
     */
    override fun toString(): String {
        return "(" +
                "errorCode=" + errorCode +
                ", errorData=" + errorData +
                ", products=" + products +
                ")"
    }
}
