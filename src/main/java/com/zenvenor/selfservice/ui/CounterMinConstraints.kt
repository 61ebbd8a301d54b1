/*
 * Places an item between min's bottom and the parent's bottom, centred horizontally at its content
 * width, as a constrainAs block with no margins.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Top to min, all others to the parent, no margins; matches CounterUIMinTrailingConstraints
 * exactly.
 */
internal class CounterMinConstraints(
    private val min: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(min.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // Anchoring the bottom to the parent rather than a sibling lets the item centre in
        // whatever height is left below min.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.wrapContent
    }
}
