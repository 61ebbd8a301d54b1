package com.zenvenor.selfservice.ui.family

import h0.t0_2

/**
 * Clears the second and first flags, then invokes the callback with all flags false.
 */
internal class ResetPairAction(
    private val callback: (Boolean, Boolean, Boolean) -> Unit,
    private val secondFlag: t0_2,
    private val firstFlag: t0_2
) : Function0<Unit> {
    override fun invoke() {
        // The second flag is cleared before the first; both are false before the callback runs.
        FamilyCheckoutStepOne.setSecondFlag(secondFlag, false)
        FamilyCheckoutStepOne.setFirstFlag(firstFlag, false)
        callback(false, false, false)
    }
}
