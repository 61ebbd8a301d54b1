package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeadContentTextConstraints(
    private val headTextAndMeta: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // A bias of 0 pins it to the parent's top instead of centring it above headTextAndMeta.
        constrainAs.linkTo(
            top = constrainAs.parent.top,
            bottom = headTextAndMeta.top,
            bias = 0f
        )
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.width = Dimension.fillToConstraints
    }
}
