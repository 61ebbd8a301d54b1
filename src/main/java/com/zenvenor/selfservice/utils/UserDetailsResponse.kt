/*
 * Extends ApiResponse with the user's status flags and legal information, passing the error code
 * and error data to the base class.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown fields are ignored. Both flags default to false when they are left out of a constructor
 * call, but they stay nullable and reassignable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserDetailsResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("errorData") errorData: String?,
    @JsonProperty("success") var success:Boolean?=false,
    @JsonProperty("isTeliaFinanceCustomer") var isTeliaFinanceCustomer:Boolean?=false,
    @JsonProperty("customerLegalInformation") val customerLegalInformation: CustomerLegalInformation? = null
) : ApiResponse(errorCode, errorData)
