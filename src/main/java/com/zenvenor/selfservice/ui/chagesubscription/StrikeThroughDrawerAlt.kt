package com.zenvenor.selfservice.ui.chagesubscription

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

// Draws the content, then a diagonal line from its top-right to its bottom-left corner.
internal object StrikeThroughDrawerAlt : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Drawing content before the line keeps the strike above the text.
        drawScope.drawContent()
        // At density 2, the 2 dp stroke is 4 px wide.
        val strokeWidth = with(drawScope) { 2.dp.toPx() }
        drawScope.drawLine(
            color = ColorPalette.gray,
            start = Offset(drawScope.size.width, 0f),
            end = Offset(0f, drawScope.size.height),
            strokeWidth = strokeWidth
        )
    }
}
