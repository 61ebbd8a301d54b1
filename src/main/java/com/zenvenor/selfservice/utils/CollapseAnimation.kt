/*
 * Animates a view's height from initialHeight down to zero, then removes it from layout with GONE.
 */
package com.zenvenor.selfservice.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation constructor(
    private val v: View,
    private val initialHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // On the final frame the view is hidden rather than sized to 0, and its height param keeps
        // the last shrunk value.
        if (interpolatedTime == 1f) {
            v.visibility = View.GONE
        } else {
            // With initialHeight 200 and interpolatedTime 0.25, the height becomes 200 - 50 = 150.
            v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            v.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
