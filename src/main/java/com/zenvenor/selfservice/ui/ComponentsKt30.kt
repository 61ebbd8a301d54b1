/*
 * Draws a fixed placeholder from two drawable resources stacked in a ConstraintLayout, taking no
 * input and keeping no state. The macaroni image is emitted first, so the striped drop is drawn on
 * top of it.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.zenvenor.selfservice.R

/** The decoration shown in place of a missing campaign image. */
class ComponentsKt30 {
    @Composable
    operator fun invoke() {
        ConstraintLayout {
            val (image1, icon) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.ic_boppar_macaroni),
                contentDescription = null,
                modifier = Modifier.constrainAs(image1) {
                    // Linking all four sides to the parent with the default bias centres each
                    // image on both axes at its own size, so the two share one centre.
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                }
            )
            Image(
                painter = painterResource(id = R.drawable.ic_boppar_striped_drop),
                contentDescription = null,
                modifier = Modifier.constrainAs(icon) {
                    linkTo(parent.start, parent.top, parent.end, parent.bottom)
                }
            )
        }
    }
}
