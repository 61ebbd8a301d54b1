package com.zenvenor.selfservice.ui.minishop

import kotlin.jvm.functions.Function1

/** Forwards the received value to the wrapped callback. */
internal class IntCallbackAdapter(
    private val callback: (Int) -> Unit
) : Function1<Int, Unit> {

    /**
     * Passes the value through unchanged and adds no other behaviour.
     */
    override fun invoke(value: Int) {
        callback(value)
    }
}
