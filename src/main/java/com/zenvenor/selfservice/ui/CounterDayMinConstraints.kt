/*
 * Positions an item vertically between day and min and centres it horizontally in the parent, as a
 * constrainAs block for ConstraintLayout.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Below day and paddingSmall above min, centred between the parent's sides.
 */
internal class CounterDayMinConstraints(
    private val day: ConstrainedLayoutReference,
    private val min: ConstrainedLayoutReference,
    private val paddingSmall: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(day.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // No bias is set, so the item centres in the gap: with 20dp spare, 10dp sits under day and
        // 10dp above the paddingSmall margin.
        constrainAs.bottom.linkTo(min.top, margin = paddingSmall)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.wrapContent
    }
}
