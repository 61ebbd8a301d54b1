/*
 * Constraint that aligns an element to the parent's end and centers it vertically between the
 * parent's top and bottom.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object Error1_2_2 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
