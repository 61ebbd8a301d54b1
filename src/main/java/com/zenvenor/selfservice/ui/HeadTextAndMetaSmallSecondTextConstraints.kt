/*
 * Lays out a child above secondText, centred between the parent's edges.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Makes the same links as HeadTextAndMetaSecondTextConstraints.
 */
internal class HeadTextAndMetaSmallSecondTextConstraints(
    private val secondText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Bias 0 leaves any spare height between the parent's top and secondText below the child.
        constrainAs.linkTo(top = constrainAs.parent.top, bottom = secondText.top, bias = 0f)
        constrainAs.linkTo(start = constrainAs.parent.start, end = constrainAs.parent.end)
        // preferredWrapContent uses the content's width but shrinks to the parent's width when the
        // content is wider.
        constrainAs.width = Dimension.preferredWrapContent
    }
}
