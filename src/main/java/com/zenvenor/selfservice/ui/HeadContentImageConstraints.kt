package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeadContentImageConstraints(
    private val imageId: Int?,
    private val imageUrl: String?,
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // With no image id and no image url it starts at the parent's top, otherwise below the image.
        constrainAs.linkTo(
            top = if (imageId == null && imageUrl == null) constrainAs.parent.top else image.bottom,
            bottom = constrainAs.parent.bottom,
            bias = 0f
        )
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.width = Dimension.wrapContent
    }
}
