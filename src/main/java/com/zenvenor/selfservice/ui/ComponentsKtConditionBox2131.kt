/*
 * A constraint block that places an element after the given radio button reference, top-aligned
 * with the parent, at its own content width.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ComponentsKtConditionBox2131(
    private val radioButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    public override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // A bias of 0 pushes the element fully toward its start anchor. It therefore sits 43dp
            // past the radio button's end instead of being centred in the space up to the parent's
            // end.
            linkTo(start = radioButton.end, end = parent.end, startMargin = 43.dp, bias = 0.0f)
            top.linkTo(parent.top)
            width = Dimension.wrapContent
        }
    }
}
