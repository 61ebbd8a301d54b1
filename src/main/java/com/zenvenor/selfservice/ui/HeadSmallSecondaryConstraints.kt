package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Only start and bottom, at the parent's bottom-start corner, unlike HeadSmallConstraints.
 */
internal object HeadSmallSecondaryConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
