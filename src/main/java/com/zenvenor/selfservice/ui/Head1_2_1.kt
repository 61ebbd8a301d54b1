/*
 * Constraint that pins an element to the parent's top-end corner with no margins.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object Head1_2_1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
