package com.zenvenor.selfservice.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A class rather than an object because the end anchors to the given text's start instead of the
 * parent's, so each use carries its own reference.
 */
internal class LoadingTextConstraints(private val text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(text.start, margin = 16.dp)
    }
}
