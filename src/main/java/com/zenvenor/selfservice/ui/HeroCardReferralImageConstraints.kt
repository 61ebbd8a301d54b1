package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeroCardReferralImageConstraints(
    private val referalImageContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The 240dp offset goes on the start, and the top sits 24dp below referalImageContent's top.
        constrainAs.start.linkTo(constrainAs.parent.start, 240.dp)
        constrainAs.top.linkTo(referalImageContent.top, 24.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
