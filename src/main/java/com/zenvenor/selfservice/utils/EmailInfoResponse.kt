/*
 * Response that lists e-mail addresses, mapped by Jackson with unknown keys ignored and the two
 * error fields passed to ApiResponse.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * emails defaults to null rather than an empty list. success and conflict are nullable flags that
 * default to false, so each needs a null check.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class EmailInfoResponse(@JsonProperty("errorCode") errorCode: String?,
                        @JsonProperty("errorData") errorData: String?,
                        @JsonProperty("success") val success:Boolean?=false,
                        @JsonProperty("emails") val emails:List<String>?=null,
                        @JsonProperty("conflict") val conflict:Boolean?=false


                        )
    :ApiResponse(errorCode, errorData)
