package com.zenvenor.selfservice.ui

import a1.e_2
import a1.f_2
import app.theme.g_2

private object CounterUICanvas : (f_2) -> Unit {
    /**
     * Shares its g_2.a.v() color with CounterUIContent's text and with CounterCanvas.
     */
    override fun invoke(canvas: f_2) {
        e_2.e(canvas, g_2.a.v(), 0.0F, 0L, 0.0F, null, null, 0, 126, null)
    }
}
