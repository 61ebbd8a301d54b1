package com.zenvenor.selfservice.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws the indicator background across the full canvas width
internal object CustomLinearProgressIndicatorCanvas : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // The light gray track differs from the counter canvases' white.
        drawBackground(canvas, Color.LightGray, canvas.size.width)
    }
}
