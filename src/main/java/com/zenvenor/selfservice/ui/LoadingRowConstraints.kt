package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Start, end and bottom to the parent, no margins. SuccessBodyConstraints makes exactly the same
 * links.
 */
internal object LoadingRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
