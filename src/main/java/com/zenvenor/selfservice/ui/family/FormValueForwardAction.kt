package com.zenvenor.selfservice.ui.family

import a2.b0_2

/**
 * Passes the given value to the callback.
 */
internal class FormValueForwardAction(
    private val callback: (b0_2) -> Unit
) : Function1<b0_2, Unit> {
    /**
     * Passes the argument unchanged, so the callback can serve as a Function1.
     */
    override fun invoke(it: b0_2) = callback(it)
}
