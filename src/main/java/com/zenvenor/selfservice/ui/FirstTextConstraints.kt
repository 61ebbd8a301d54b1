/*
 * Pins an item just under firstText and stretches it across the parent's full width, as a
 * constrainAs block.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Below firstText, centred between the parent's sides and filling them. SecondTextConstraints
 * mirrors it.
 */
internal class FirstTextConstraints(
    private val firstText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Bias 0f pushes the item to the top anchor, so all spare height ends up below it rather
        // than split around it.
        constrainAs.linkTo(top = firstText.bottom, bottom = constrainAs.parent.bottom, bias = 0f)
        constrainAs.linkTo(start = constrainAs.parent.start, end = constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
