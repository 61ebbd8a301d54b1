/*
 * Paints the referral screen's background by filling the whole drawing area with the theme's
 * background color.
 */
package com.zenvenor.selfservice.ui.v5.referral

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorPalette

class CanvasBackground :
    (DrawScope)
    -> Unit {

    override fun invoke(canvas: DrawScope) {
        val color = ColorPalette.background
        // With no offset or size given, drawRect fills from the top-left corner across the full
        // DrawScope size.
        canvas.drawRect(color)
    }

}
