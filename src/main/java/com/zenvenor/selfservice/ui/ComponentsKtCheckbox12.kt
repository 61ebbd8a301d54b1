/*
 * A draw callback that fills the whole DrawScope area with the palette's white, because drawRect
 * without an offset or size covers the full bounds.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorPalette

internal object ComponentsKtCheckbox12 : Function1<DrawScope, Unit> {
    public override operator fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(color = ColorPalette.white)
    }
}
