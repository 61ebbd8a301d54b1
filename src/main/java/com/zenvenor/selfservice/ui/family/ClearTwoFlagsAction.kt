package com.zenvenor.selfservice.ui.family

import h0.t0_2

/**
 * Clears the hidden and flagged states, then invokes the callback with all flags false.
 */
internal class ClearTwoFlagsAction(
    private val callback: (Boolean, Boolean, Boolean) -> Unit,
    private val hidden: t0_2<Boolean>,
    private val flagged: t0_2<Boolean>
) : Function0<Unit> {
    /**
     * Both states are cleared before the callback, so hidden and flagged are already false when it
     * runs.
     */
    override fun invoke() {
        FamilyCheckoutStepOne.updateHidden(hidden, false)
        FamilyCheckoutStepOne.updateFlagged(flagged, false)
        callback(false, false, false)
    }
}
