/*
 * Places one layout child at the parent's start at its content width, between an image's bottom or
 * the parent's top and the parent's bottom.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeadContentSmallImageConstraints(
    private val imageId: Int?,
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // A null imageId picks the parent's top, and bias 0 keeps the child at that top.
        constrainAs.linkTo(
            top = if (imageId == null) constrainAs.parent.top else image.bottom,
            bottom = constrainAs.parent.bottom,
            bias = 0f
        )
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.width = Dimension.wrapContent
    }
}
