package com.zenvenor.selfservice.ui.chagesubscription

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

// Draws the content, then a diagonal line from its top-right to its bottom-left corner.
internal object StrikeThroughDrawer : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so the line lands on top of it.
        drawScope.drawContent()
        // Density-aware: 2 dp becomes 6 px at density 3.
        val strokeWidth = with(drawScope) { 2.dp.toPx() }
        drawScope.drawLine(
            color = ColorPalette.gray,
            start = Offset(drawScope.size.width, 0f),
            end = Offset(0f, drawScope.size.height),
            strokeWidth = strokeWidth
        )
    }
}
