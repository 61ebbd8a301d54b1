/*
 * Places an element below the min reference and links its other three sides to the parent's start,
 * bottom and end. Its width stays at the content size.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeroCounterConstraints(
    private val min: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(min.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)

        // With wrapContent and both start and end linked, the element keeps its natural width and
        // is centred horizontally instead of being stretched.
        constrainAs.width = Dimension.wrapContent
    }
}
