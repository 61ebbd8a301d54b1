/*
 * Places an item above min: top on the parent's top, bottom paddingSmall above min, centred
 * horizontally at its content width.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Same links as CounterHrsConstraints, with min as the anchor in place of hrs.
 */
internal class CounterUIMinLeadingConstraints(
    private val min: ConstrainedLayoutReference,
    private val paddingSmall: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(min.top, margin = paddingSmall)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.wrapContent
    }
}
