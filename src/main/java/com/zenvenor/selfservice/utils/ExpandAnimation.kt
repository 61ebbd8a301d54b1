package com.zenvenor.selfservice.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows a view's height from zero toward targetHeight, then releases it to WRAP_CONTENT.
 */
class ExpandAnimation constructor(
    private val v: View,
    private val targetHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // On the final frame WRAP_CONTENT replaces the fixed height, so later content changes can
        // still resize the view.
        v.layoutParams.height = if (interpolatedTime == 1.toFloat())
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            (targetHeight * interpolatedTime).toInt()
        v.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
