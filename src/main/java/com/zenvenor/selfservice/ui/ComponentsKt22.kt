package com.zenvenor.selfservice.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter

class ComponentsKt22(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val image: String
) {
    @Composable
    public operator fun invoke() {
        // Read before reset() so a helpers change made during this pass can be detected after the
        // image is declared.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // Only the first reference is constrained; the second is created and never used.
        val (image1, _) = scope.createRefs()
        Image(
            painter = rememberAsyncImagePainter(model = this.image),
            contentDescription = null,
            modifier = with(scope) {
                Modifier.constrainAs(image1) {
                    // Centered on both axes; with fillMaxWidth and Crop, the image fills the width
                    // and any overflow is clipped.
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                }
            }.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        if (scope.helpersHashCode != helpersHashCode) {
            this.onHelpersChanged()
        }
    }
}
