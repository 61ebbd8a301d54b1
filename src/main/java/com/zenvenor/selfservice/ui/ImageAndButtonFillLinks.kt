/*
 * Links all four sides of an element to the matching sides of its parent. No size is set here, so
 * the element keeps its own size and is centred both ways.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ImageAndButtonFillLinks : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
