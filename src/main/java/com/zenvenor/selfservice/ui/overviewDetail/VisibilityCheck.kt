package com.zenvenor.selfservice.ui.overviewDetail

import android.content.res.Configuration
import com.zenvenor.selfservice.ui.toPx
import h0.t0_2
import app.geometry.p_2
import kotlin.jvm.internal.Lambda
import m1.r_2
import m1.s_2
import x0.f_2

// Stores the value once while the element lies fully inside the screen bounds.
internal class VisibilityCheck(val configuration: Configuration,val visibleFraction:Float
                      ,val state: t0_2<Float>) : Lambda<Unit>(1), Function1<r_2, Unit> {
    /**
     * Counts as visible only when all four edges lie within the screen, so a partly visible
     * element never qualifies.
     */
    override fun invoke(coordinates:  r_2) {
        val size = coordinates.a()
        val width = p_2.g(size)
        val height = p_2.f(size)
        val bound = s_2.f(coordinates)
        val leftEdge = f_2.e(bound)
        val topEdge = f_2.f(bound)
        // Screen size is given in dp, so it is converted to pixels to match the element's bounds.
        val screenWidth = configuration.screenWidthDp.toPx
        val screenHeight = configuration.screenHeightDp.toPx
        val isVisible = leftEdge >= 0
        && topEdge >= 0
        && width + leftEdge <= screenWidth
        && height + topEdge <= screenHeight
        // Writes only while the state still holds 0, so the first fully visible layout wins and
        // later callbacks change nothing.
        if (OverviewDetailComposeFragment.getVisibleFraction(state) == 0.0f && isVisible)
            OverviewDetailComposeFragment.setVisibleFraction(state, visibleFraction)
    }
}
