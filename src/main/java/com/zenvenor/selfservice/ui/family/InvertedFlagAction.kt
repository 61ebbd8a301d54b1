package com.zenvenor.selfservice.ui.family

import a2.b0_2

/**
 * Invokes the callback with the captured values, inverting the first boolean.
 */
internal class InvertedFlagAction(
    private val callback: (b0_2, b0_2, Boolean, b0_2, Boolean, Boolean) -> Unit,
    private val formValue1: b0_2,
    private val formValue2: b0_2,
    private val flag: Boolean,
    private val formValue3: b0_2,
    private val flag1: Boolean,
    private val flag2: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // Each call passes !flag as captured at construction, so repeated calls send the same
        // value rather than toggling.
        callback(formValue1, formValue2, !flag, formValue3, flag1, flag2)
    }
}
