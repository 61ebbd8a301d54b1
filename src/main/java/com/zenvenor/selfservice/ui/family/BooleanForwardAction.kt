package com.zenvenor.selfservice.ui.family

import a2.b0_2

/**
 * Ignores its argument and passes the captured value's h() to the callback.
 */
internal class BooleanForwardAction(
    private val callback: (Boolean) -> Unit,
    private val formValue: b0_2
) : Function1<Boolean, Unit> {
    /**
     * The incoming flag is discarded; formValue.h() is read on each call instead.
     */
    override fun invoke(flag: Boolean) = callback(formValue.h())
}
