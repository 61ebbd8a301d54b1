package com.zenvenor.selfservice.ui.family

import h0.t0_2

/**
 * Sets the third flag, clears the open and active states, then invokes the callback with all flags false.
 */
internal class SecondFlagSetAction(
    private val callback: (Boolean, Boolean, Boolean) -> Unit,
    private val thirdFlag: t0_2,
    private val openState: t0_2,
    private val activeState: t0_2
) : Function0<Unit> {
    /**
     * The third flag ends true while open and active are cleared; the callback runs only after all
     * three updates.
     */
    override fun invoke() {
        FamilyCheckoutStepOne.setThirdFlag(thirdFlag, true)
        FamilyCheckoutStepOne.updateOpen(openState, false)
        FamilyCheckoutStepOne.updateActive(activeState, false)
        callback(false, false, false)
    }
}
