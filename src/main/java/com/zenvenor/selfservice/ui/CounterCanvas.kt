package com.zenvenor.selfservice.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object CounterCanvas : (DrawScope) -> Unit {
    /**
     * Uses the same white as CounterUICanvas and the description text: a circle filling the canvas.
     */
    override fun invoke(canvas: DrawScope) {
        canvas.drawCircle(Color.White)
    }
}
