package com.zenvenor.selfservice.ui.family

import a2.b0_2

/**
 * Passes the captured value's h() to the callback.
 */
internal class FormValueExtractAction(
    private val callback: (String) -> Unit,
    private val formValue: b0_2
) : Function0<Unit> {
    /**
     * h() is read on every call, not once at construction.
     */
    override fun invoke() = callback(formValue.h())
}
