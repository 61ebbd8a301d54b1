package com.zenvenor.selfservice.ui.family

import a2.b0_2

/**
 * Invokes the callback with the given value followed by the captured values.
 */
internal class PhoneItemSelectedAction(
    private val callback: (b0_2, b0_2, Boolean, b0_2, Boolean, Boolean) -> Unit,
    private val formValue: b0_2,
    private val flag: Boolean,
    private val formValue2: b0_2,
    private val flag1: Boolean,
    private val flag2: Boolean
) : Function1<b0_2, Unit> {
    /**
     * The argument becomes the first parameter; the five captured values fill the rest in
     * constructor order.
     */
    override fun invoke(it: b0_2) = callback(it, formValue, flag, formValue2, flag1, flag2)
}
