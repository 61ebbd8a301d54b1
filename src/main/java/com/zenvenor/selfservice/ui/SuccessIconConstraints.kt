package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Top and bottom to the parent, so it centres vertically; neither link takes a margin.
 */
internal object SuccessIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
