package com.zenvenor.selfservice.data

/**
 * The state of one load as a screen sees it.
 */
data class ApiResponseData<out T>(val status: DataStatus, val data: T? = null, val error: Throwable? = null) {
    companion object {
        fun <T> loading() = ApiResponseData<T>(DataStatus.LOADING)
    }
}

/**
 * A state that holds no data: loading, or failed.
 */
fun ApiResponseData(status: DataStatus, error: Throwable? = null) = ApiResponseData<Nothing>(status, null, error)
