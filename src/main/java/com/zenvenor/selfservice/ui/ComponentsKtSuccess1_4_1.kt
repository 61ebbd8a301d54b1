package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ComponentsKtSuccess1_4_1(
    private val text: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Same as ComponentsKtSuccess1_3, except the end links to the text's start with 16dp.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(text.start, margin = 16.dp)
    }
}
