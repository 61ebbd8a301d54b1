/*
 * The status an ApiResponseData carries: succeeded, failed, or still loading.
 */
package com.zenvenor.selfservice.data

enum class DataStatus {
    SUCCESS,
    ERROR,
    LOADING
}
