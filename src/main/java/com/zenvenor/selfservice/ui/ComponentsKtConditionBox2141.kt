/*
 * A constraint block that places an element directly below the given title reference, centred
 * between the title's start and end, at its content width.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ComponentsKtConditionBox2141(
    private val title: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    public override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // With the default bias of 0.5, an element wider than the title overhangs both sides
            // equally, because wrapContent does not clamp the width to these constraints.
            linkTo(start = title.start, end = title.end)
            top.linkTo(title.bottom)
            width = Dimension.wrapContent
        }
    }
}
