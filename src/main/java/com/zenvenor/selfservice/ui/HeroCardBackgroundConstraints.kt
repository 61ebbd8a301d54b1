package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object HeroCardBackgroundConstraints : (ConstrainScope) -> Unit {
    /**
     * Sets only top and bottom, and leaves start unset, unlike HeroCardFooterConstraints.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
