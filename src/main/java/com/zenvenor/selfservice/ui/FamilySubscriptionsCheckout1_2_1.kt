/*
 * Constraint that keeps a visible element at the parent's top. It spans from the image reference's
 * end to the parent's end, and bias 0 holds it against the image.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class FamilySubscriptionsCheckout1_2_1(
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(start = image.end, end = constrainAs.parent.end, bias = 0f)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.visibility = Visibility.Visible
    }
}
