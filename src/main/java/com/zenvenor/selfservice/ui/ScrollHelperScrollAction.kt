/*
 * Launches a coroutine in the given scope that scrolls to a fixed position and then calls the
 * callback. invoke returns as soon as the coroutine is launched.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.foundation.ScrollState
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollHelperScrollAction(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val scrollToPosition: Float,
    private val showArrowCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // roundToInt rounds halves upward, so a position of 12.5f scrolls to 13.
            scrollState.scrollTo(scrollToPosition.roundToInt())
            // Runs only after scrollTo returns within the same block, never before it.
            showArrowCallback()
        }
    }
}
