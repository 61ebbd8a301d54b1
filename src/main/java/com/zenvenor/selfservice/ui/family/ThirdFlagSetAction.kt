package com.zenvenor.selfservice.ui.family

import h0.t0_2

/**
 * Sets the active state, clears the open state and the third flag, then invokes the callback with all flags false.
 */
internal class ThirdFlagSetAction(
    private val callback: (Boolean, Boolean, Boolean) -> Unit,
    private val activeState: t0_2,
    private val openState: t0_2,
    private val thirdFlag: t0_2
) : Function0<Unit> {
    override fun invoke() {
        // Active ends true while open and the third flag are cleared; the callback runs only after
        // all three updates.
        FamilyCheckoutStepOne.updateActive(activeState, true)
        FamilyCheckoutStepOne.updateOpen(openState, false)
        FamilyCheckoutStepOne.setThirdFlag(thirdFlag, false)
        callback(false, false, false)
    }
}
