/*
 * Hides an element with Visibility.Gone while anchoring it to the parent's top. It lies between
 * the parent's start and the start of the head-text reference, with bias 0 keeping it flush at the
 * start.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class HeadContent1_1_1_1(
    private val headTextAndMeta: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(start = constrainAs.parent.start, end = headTextAndMeta.start, bias = 0f)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.visibility = Visibility.Gone
    }
}
