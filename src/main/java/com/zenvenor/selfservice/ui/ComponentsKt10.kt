package com.zenvenor.selfservice.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ComponentsKt10(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit
) {
    @Composable
    public operator fun invoke() {
        // Read before reset() so a helpers change made while the constraints below are declared
        // can be detected at the end.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val (image1, icon) = scope.createRefs()
        Image(
            painter = painterResource(id = R.drawable.ic_boppar_macaroni),
            contentDescription = null,
            modifier = with(scope) {
                Modifier.constrainAs(image1) {
                    // Both images link to all four parent edges, so both are centered in the same
                    // spot and overlap.
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                }
            }
        )
        Image(
            painter = painterResource(id = R.drawable.ic_boppar_striped_drop),
            contentDescription = null,
            modifier = with(scope) {
                Modifier.constrainAs(icon) {
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                }
            }
        )
        // A differing hash means helpers changed during this pass, so the caller is told through
        // onHelpersChanged.
        if (scope.helpersHashCode != helpersHashCode) {
            this.onHelpersChanged()
        }
    }
}
