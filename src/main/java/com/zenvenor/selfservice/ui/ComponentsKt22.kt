/*
 * Shows a remote campaign image by passing the model string to Coil's rememberAsyncImagePainter.
 * That painter loads the image asynchronously and is kept across recompositions while the model
 * stays the same.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter

/** The campaign image loaded from [image], filling the width. */
class ComponentsKt22(
    private val image: String
) {
    @Composable
    operator fun invoke() {
        ConstraintLayout {
            val image1 = createRef()
            Image(
                painter = rememberAsyncImagePainter(model = this@ComponentsKt22.image),
                contentDescription = null,
                modifier = Modifier.constrainAs(image1) {
                    // Centring on both axes and adding fillMaxWidth makes the image span the
                    // layout's width. ContentScale.Crop scales it to cover those bounds and cuts
                    // off whatever overflows, rather than leaving empty bands.
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                }.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
