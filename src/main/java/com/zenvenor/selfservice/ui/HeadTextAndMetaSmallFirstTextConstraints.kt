/*
 * Lays out a child under firstText, stretched between the parent's start and end edges.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Makes the same links as HeadTextAndMetaFirstTextConstraints.
 */
internal class HeadTextAndMetaSmallFirstTextConstraints(
    private val firstText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // With bias 0, any spare height between firstText and the parent's bottom stays below the
        // child.
        constrainAs.linkTo(top = firstText.bottom, bottom = constrainAs.parent.bottom, bias = 0f)
        constrainAs.linkTo(start = constrainAs.parent.start, end = constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
