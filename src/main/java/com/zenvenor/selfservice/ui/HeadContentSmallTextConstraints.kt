/*
 * Places one layout child between the parent's top and headTextAndMeta's top, starting at the
 * parent's start.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeadContentSmallTextConstraints(
    private val headTextAndMeta: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * headTextAndMeta must come from the same ConstraintLayout, since its top bounds this child
     * from below.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // Makes the same links as HeadContentTextConstraints.
        constrainAs.linkTo(
            top = constrainAs.parent.top,
            bottom = headTextAndMeta.top,
            bias = 0f
        )
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.width = Dimension.fillToConstraints
    }
}
