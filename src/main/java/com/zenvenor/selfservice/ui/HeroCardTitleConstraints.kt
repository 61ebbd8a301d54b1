package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeroCardTitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val referalImageContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Starts 10dp after title's end instead of at the parent, so it depends on where title is
        // placed.
        constrainAs.start.linkTo(title.end, 10.dp)
        constrainAs.top.linkTo(referalImageContent.top, 24.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
