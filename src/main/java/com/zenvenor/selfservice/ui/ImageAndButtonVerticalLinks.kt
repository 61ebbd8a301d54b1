/*
 * Centres an element vertically by linking its top and bottom to the parent. No horizontal link is
 * set here.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ImageAndButtonVerticalLinks : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
