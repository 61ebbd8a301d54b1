package com.zenvenor.selfservice.ui

import a1.f_2
import app.theme.g_2
import x0.l_2

// Draws the indicator background across the full canvas width
private object CustomLinearProgressIndicatorCanvas : (f_2) -> Unit {
    override fun invoke(canvas: f_2) {
        // The background color g_2.a.f() differs from the counter canvases' g_2.a.v().
        drawBackground(canvas, g_2.a.f(), l_2.g(canvas.d()))
    }
}
