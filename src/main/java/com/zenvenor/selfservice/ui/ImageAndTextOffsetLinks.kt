/*
 * Links an element vertically to its parent with a 16 dp top margin, and sets its end edge 44 dp
 * from the parent's end.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ImageAndTextOffsetLinks : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The margin shrinks the span used for vertical centring. On a 100 dp parent the element
        // centres in the 84 dp below the margin, which puts it 8 dp lower than true centre.
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 16.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 44.dp)
    }
}
