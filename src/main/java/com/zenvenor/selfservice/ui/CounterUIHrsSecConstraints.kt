/*
 * Places an item between hrs and sec in ConstraintLayout, centred horizontally at its content
 * width.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Links match CounterHrsSecConstraints exactly, so an edit to one is not picked up by the other.
 */
internal class CounterUIHrsSecConstraints(
    private val hrs: ConstrainedLayoutReference,
    private val sec: ConstrainedLayoutReference,
    private val paddingSmall: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(hrs.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // The margin keeps the item's bottom at least paddingSmall above sec's top; spare height
        // is split evenly above and below the item.
        constrainAs.bottom.linkTo(sec.top, margin = paddingSmall)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.wrapContent
    }
}
