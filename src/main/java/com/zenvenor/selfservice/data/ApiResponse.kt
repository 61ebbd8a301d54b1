package com.zenvenor.selfservice.data

/**
 * What safeApiCall emits: the call's body, or what it threw.
 */
sealed class ApiResponse<out T> {
    data class Success<out T>(val body: T) : ApiResponse<T>()

    data class Error(val error: Throwable) : ApiResponse<Nothing>()
}
