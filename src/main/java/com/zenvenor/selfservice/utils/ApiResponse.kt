/*
 * Base for JSON responses that carry the ErrorCode and ErrorData fields, each null when absent.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

open class ApiResponse(
    @JsonProperty("ErrorCode") val errorCode: String? = null,
    @JsonProperty("ErrorData") val errorData: String? = null
) {
    /**
     * Prints both fields, with null ones shown as the text null.
     */
    override fun toString(): String {
        return "(errorCode=$errorCode, errorData=$errorData)"
    }
}
