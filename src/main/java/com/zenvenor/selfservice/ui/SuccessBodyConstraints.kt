package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Makes exactly the same links as LoadingRowConstraints, but the two objects change independently.
 */
internal object SuccessBodyConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
