/*
 * Draws an info badge from palette colours. A filled disc of radius 28 sits behind an outlined
 * ring of radius 11. Inside the ring, small dots and a short line mark the centre. Every size goes
 * through toPx.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.ColorPalette

internal object InfoBoxCanvas : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val palette = ColorPalette

        // No center is passed, so this disc and the ring use the DrawScope centre. The marks below
        // use fixed coordinates around (28, 28). The two only line up when the draw area is 56 by
        // 56 in toPx units.
        canvas.drawCircle(
            color = palette.background,
            radius = 28.toPx
        )
        canvas.drawCircle(
            color = palette.outline,
            radius = 11.toPx,
            style = Stroke(width = 2
                .toPx, cap = StrokeCap.Round)
        )
        // A radius of 0.5 with a round-capped stroke of 1 gives a dot about 2 units across. This
        // dot at y 24 leaves a gap of 4 units above the top of the line.
        canvas.drawCircle(
            color = palette.outline,
            radius = 0.5.toPx,
            center = Offset(x = 28.toPx, y = 24.toPx),
            style = Stroke(width = 1.toPx, cap = StrokeCap.Round)
        )
        canvas.drawCircle(
            color = palette.outline,
            radius = 0.5.toPx,
            center = Offset(x = 28.toPx, y = 28.toPx),
            style = Stroke(width = 1.toPx, cap = StrokeCap.Round)
        )
        // Draws a 4-unit vertical stroke from y 28 to 32. The dots at each end give it rounded
        // ends.
        canvas.drawLine(
            color = palette.outline,
            start = Offset(x = 28.toPx, y = 28.toPx),
            end = Offset(x = 28.toPx, y = 32.toPx),
            strokeWidth = 2.toPx
        )
        canvas.drawCircle(
            color = palette.outline,
            radius = 0.5.toPx,
            center = Offset(x = 28.toPx, y = 32.toPx),
            style = Stroke(width = 1.toPx, cap = StrokeCap.Round)
        )
    }
}
