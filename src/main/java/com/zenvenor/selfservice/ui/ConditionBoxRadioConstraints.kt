package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Ties this item to radioButton; only the start link gets a margin.
 */
internal class ConditionBoxRadioConstraints(
    private val radioButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(radioButton.top)
        constrainAs.start.linkTo(radioButton.end, margin = 8.dp)
    }
}
