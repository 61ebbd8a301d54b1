/*
 * Sealed base exception for API failures, with a check for the not-authorized status value.
 */
package com.zenvenor.selfservice.utils

sealed class ApiError(message: String) : Exception(message) {

    companion object {
        fun isUnAuthorizeError(mstatus: Int? = 0): Boolean {
            return mstatus!! == Error.NOT_AUTHORIZED.mValue
        }
    }
}
