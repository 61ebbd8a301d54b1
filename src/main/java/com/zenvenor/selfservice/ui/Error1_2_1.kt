/*
 * Constraint that pins an element to the parent's start edge and 14 dp below the parent's top.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object Error1_2_1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 14.dp)
    }
}
