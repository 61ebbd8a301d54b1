package com.zenvenor.selfservice.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object CounterUICanvas : (DrawScope) -> Unit {
    /**
     * Shares its white with CounterUIContent's text and with CounterCanvas.
     */
    override fun invoke(canvas: DrawScope) {
        canvas.drawCircle(Color.White)
    }
}
