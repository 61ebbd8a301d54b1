/*
 * Shows or hides a view by animating its layout height between zero and its content height. Expand
 * measures the view first, then hands the target height to ExpandAnimation; collapse passes the
 * current measured height to CollapseAnimation. Both skip null views, and both scale the duration
 * by screen density.
 */
package com.zenvenor.selfservice.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

object AnimationUtils {

    fun collapse(v: View?, duration: Int = 2500) {
        if (v != null) {
            // The view must already have been measured; otherwise this is 0 and the view collapses
            // at once.
            val intialHeight = v.measuredHeight
            val a = CollapseAnimation(
                v,
                intialHeight
            )
            a.interpolator = AccelerateDecelerateInterpolator()
            // The duration is divided by density, so denser screens animate faster: 2500 at
            // density 2.0 gives 1250 ms.
            a.duration = (duration / v.context.resources.displayMetrics.density).toInt().toLong()
            v.startAnimation(a)
        }
    }

    fun expand(v: View?, duration: Int = 2500) {
        if (v != null) {
            val parentWidth = (v.parent as? View)?.width ?: 0
            val widthSpec = if (parentWidth > 0)
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            else
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Measuring against the parent's exact width lets wrapped content report its true
            // height; the unspecified height gives the full content height.
            v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val targetHeight = v.measuredHeight

            // The view starts at 1 px before becoming visible, so the first frame does not show it
            // at full height.
            v.layoutParams.height = 1
            v.visibility = View.VISIBLE
            val a = ExpandAnimation(
                v,
                targetHeight
            )
            a.interpolator = AccelerateDecelerateInterpolator()
            a.duration = (duration / v.context.resources.displayMetrics.density).toInt().toLong()
            v.startAnimation(a)
        }
    }
}
