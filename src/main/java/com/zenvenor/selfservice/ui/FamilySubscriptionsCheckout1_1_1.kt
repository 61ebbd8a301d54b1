/*
 * Constraint for an element marked Visibility.Gone that sits at the parent's top. Horizontally it
 * spans from the parent's start to the head-text reference's start, and bias 0 pins it to the
 * start side.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class FamilySubscriptionsCheckout1_1_1(
    private val headTextAndMeta: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(start = constrainAs.parent.start, end = headTextAndMeta.start, bias = 0f)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.visibility = Visibility.Gone
    }
}
