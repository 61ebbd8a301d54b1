package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeroCardSubTitleConstraints(
    private val subTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Every anchor here is one of subTitle's, 24dp away, and the parent is never used.
        constrainAs.start.linkTo(subTitle.end, 24.dp)
        constrainAs.top.linkTo(subTitle.top, 24.dp)
        constrainAs.bottom.linkTo(subTitle.bottom, 24.dp)
    }
}
