package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object HeroCardFooterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Uses the same top and bottom anchors as the background, plus start.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
