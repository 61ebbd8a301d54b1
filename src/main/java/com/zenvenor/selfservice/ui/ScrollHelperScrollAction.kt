package com.zenvenor.selfservice.ui

import de.h_2
import de.k0_2
import kotlin.math.roundToInt
import r.q1_2

internal class ScrollHelperScrollAction(
    private val coroutineScope: k0_2,
    private val scrollState: q1_2,
    private val scrollToPosition: Float,
    private val showArrowCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        h_2.d(coroutineScope) {
            // roundToInt rounds ties upward, so 12.5 becomes 13. It throws
            // IllegalArgumentException for NaN.
            scrollState.i(scrollToPosition.roundToInt())
            // Runs only after scrollState.i returns within the same block, never before it.
            showArrowCallback()
        }
    }
}
