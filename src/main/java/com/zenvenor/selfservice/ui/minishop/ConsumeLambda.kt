package com.zenvenor.selfservice.ui.minishop

import a2.b0_2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Accepts a [b0_2] value and ignores it. */
internal object ConsumeLambda : Lambda<Unit>(1), Function1<b0_2, Unit> {
    /**
     * Stateless single instance; the value passed in is dropped.
     */
    override fun invoke(it: b0_2) {}
}
