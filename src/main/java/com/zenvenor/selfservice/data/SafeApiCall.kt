/*
 * Runs block once inside a flow and emits Success with its result, or Error with whatever it
 * throws.
 */
package com.zenvenor.selfservice.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun <T> safeApiCall( retries: Int = 4, block: suspend () -> T): Flow<ApiResponse<T>> = flow<ApiResponse<T>> {
    emit(ApiResponse.Success(block()))
}.catch { e ->
    emit(ApiResponse.Error(e))
}
