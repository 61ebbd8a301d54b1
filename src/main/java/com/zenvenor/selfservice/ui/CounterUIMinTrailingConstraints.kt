/*
 * Places an item below min, centred in the space down to the parent's bottom and between the
 * parent's sides, with no margins.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CounterUIMinTrailingConstraints(
    private val min: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(min.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Width wraps the content instead of stretching, so the item stays centred horizontally
        // under the default bias.
        constrainAs.width = Dimension.wrapContent
    }
}
