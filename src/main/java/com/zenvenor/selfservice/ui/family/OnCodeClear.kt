/*
 * Writes each new value into the held `t0_2` through `FamilyCheckoutStepOne.updateMessage`.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2
import h0.t0_2

internal class OnCodeClear(
    private val binding: t0_2,
) : Function1<b0_2, Unit> {
    override fun invoke(it: b0_2) {
        FamilyCheckoutStepOne.updateMessage(binding, it)
    }
}
