/*
 * Places an item above hrs in ConstraintLayout: top on the parent, bottom paddingSmall above hrs,
 * width its content's, centred between the parent's sides.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Only the bottom link takes a margin, paddingSmall against hrs; the others sit flush.
 */
internal class CounterHrsConstraints(
    private val hrs: ConstrainedLayoutReference,
    private val paddingSmall: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // With 30dp free between the parent's top and that margin, the default bias puts 15dp
        // above the item and 15dp below it.
        constrainAs.bottom.linkTo(hrs.top, margin = paddingSmall)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.wrapContent
    }
}
