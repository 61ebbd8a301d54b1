package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * An object, so one shared instance serves every caller. The start link is the only one here given
 * a margin, 14dp.
 */
internal object LoadingIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 14.dp)
    }
}
