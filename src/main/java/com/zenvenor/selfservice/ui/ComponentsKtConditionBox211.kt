/*
 * A constraint block that pins an element's start and top edges to the parent's, placing it in the
 * parent's top-start corner.
 */
package com.zenvenor.selfservice.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ComponentsKtConditionBox211 : Function1<ConstrainScope, Unit> {
    public override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
