/*
 * Centres an element vertically in its parent and links only its end side, 24 dp in from the
 * parent's end.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ImageAndButtonIconLinks : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // There is no start link, so this margin alone fixes the horizontal position. The
        // element's end edge sits 24 dp from the parent's end.
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 24.dp)
    }
}
