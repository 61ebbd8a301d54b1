package com.zenvenor.selfservice.ui.minishop

import a1.e_2
import a1.f_2
import a1.l_2
import com.zenvenor.selfservice.ui.ComponentsKt
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import y0.p3_2

/**
 * Draws an outlined ring and, when selected, a filled inner circle.
 *
 * @param color Dot and ring outline color.
 * @param selected When true, draws the inner filled circle.
 */
internal class SelectionIndicatorLambda(private val color: Long, private val selected: Boolean) :
    Lambda<Unit>(1), Function1<f_2, Unit> {

    /**
     * All sizes go through getToPx. The inner circle's 9 is smaller than the ring's 14, so the
     * 2-wide outline stays visible around it.
     */
    override fun invoke(it: f_2) {
        e_2.e(
            it, color, ComponentsKt.getToPx(14), 0L, 0.0f,
            l_2(ComponentsKt.getToPx(2 as Number), 0.0f, p3_2.b.b(), 0, null, 26, null),
            null, 0, 108, null
        )
        if (selected) {
            e_2.e(
                it, color, ComponentsKt.getToPx(9), 0L, 0.0f,
                null, null, 0, 124, null
            )
        }
    }
}
