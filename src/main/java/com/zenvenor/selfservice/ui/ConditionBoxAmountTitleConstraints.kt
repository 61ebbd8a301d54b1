package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Links the top to amountTitle's top and the start to its end, with no margin on either.
 */
internal class ConditionBoxAmountTitleConstraints(
    private val amountTitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(amountTitle.top)
        constrainAs.start.linkTo(amountTitle.end)
    }
}
