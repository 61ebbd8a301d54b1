package com.zenvenor.selfservice.ui.family

import h0.t0_2

/**
 * Sets the open state, clears the third flag and the active state, then invokes the callback with all flags false.
 */
internal class FirstFlagSetAction(
    private val callback: (Boolean, Boolean, Boolean) -> Unit,
    private val openState: t0_2,
    private val thirdFlag: t0_2,
    private val activeState: t0_2
) : Function0<Unit> {
    /**
     * Open ends true and the third flag and active end false; the callback runs only after all
     * three updates.
     */
    override fun invoke() {
        FamilyCheckoutStepOne.updateOpen(openState, true)
        FamilyCheckoutStepOne.setThirdFlag(thirdFlag, false)
        FamilyCheckoutStepOne.updateActive(activeState, false)
        callback(false, false, false)
    }
}
