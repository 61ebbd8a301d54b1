/*
 * Layout callback that builds the element's rectangle from its size and root position. It compares
 * that rectangle with the screen size, converted from dp to pixels.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import android.content.res.Configuration
import com.zenvenor.selfservice.ui.toPx
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import kotlin.jvm.internal.Lambda

// Stores the value once while the element lies fully inside the screen bounds.
internal class VisibilityCheck(val configuration: Configuration,val visibleFraction:Float
                      ,val state: MutableState<Float>) : Lambda<Unit>(1), Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates:  LayoutCoordinates) {
        val size = coordinates.size
        val width = size.width
        val height = size.height
        val bound = coordinates.positionInRoot()
        val leftEdge = bound.x
        val topEdge = bound.y
        val screenWidth = configuration.screenWidthDp.toPx
        val screenHeight = configuration.screenHeightDp.toPx
        // All four edges must lie on screen. For example, on a 1080 px wide screen, an element at
        // x 900 with width 200 ends at 1100 and fails.
        val isVisible = leftEdge >= 0
        && topEdge >= 0
        && width + leftEdge <= screenWidth
        && height + topEdge <= screenHeight
        // Zero counts as unset, so any nonzero value is never overwritten.
        if (state.value == 0.0f && isVisible)
            state.value = visibleFraction
    }
}
