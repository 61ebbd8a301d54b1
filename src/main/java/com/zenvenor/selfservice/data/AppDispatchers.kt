/*
 * Bundles the main and io coroutine dispatchers into one value for callers.
 */
package com.zenvenor.selfservice.data

import kotlinx.coroutines.CoroutineDispatcher

data class AppDispatchers(val main: CoroutineDispatcher, val io: CoroutineDispatcher)
