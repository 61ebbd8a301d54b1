package com.zenvenor.selfservice.ui.minishop

import a1.e_2
import a1.f_2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import x0.g_2
import x0.l_2
import y0.a3_2

/**
 * Draws a line along the top edge of the canvas, from the left to the right side.
 *
 * @param color Line color.
 * @param brush Path effect applied to the line.
 */
internal class BackgroundDrawLambda(private val color: Long, private val brush: a3_2) : Lambda<Unit>(1), Function1<f_2, Unit> {
    /**
     * The end x comes from the current canvas size on each draw, so the line follows resizes; y is
     * 0 at both ends.
     */
    override fun invoke(it: f_2) {
        e_2.i(
            it, color,
            g_2.a(0.0f, 0.0f),
            g_2.a(l_2.i(it.d()), 0.0f), 0.0f, 0,
            brush, 0.0f, null, 0, 472, null
        )
    }
}
