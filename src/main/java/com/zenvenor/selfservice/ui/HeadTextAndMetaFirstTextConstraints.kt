/*
 * Spans a layout child across the parent's full width between its start and end, with its top
 * under firstText and its bottom bound by the parent's bottom.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Below firstText; the reverse of the second-text variant, which sits above secondText.
 */
internal class HeadTextAndMetaFirstTextConstraints(
    private val firstText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Bias 0 keeps the child right under firstText.
        constrainAs.linkTo(top = firstText.bottom, bottom = constrainAs.parent.bottom, bias = 0f)
        constrainAs.linkTo(start = constrainAs.parent.start, end = constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
