package com.zenvenor.selfservice.ui.family

import h0.t0_2

/**
 * Resets the view model, clears the fourth flag, flagged and hidden states, then invokes the callback with all flags false.
 */
internal class ResetAndClearAction(
    private val owner: FamilyCheckoutStepOne,
    private val callback: (Boolean, Boolean, Boolean) -> Unit,
    private val fourthFlag: t0_2,
    private val flagged: t0_2,
    private val hidden: t0_2
) : Function0<Unit> {
    override fun invoke() {
        // The view model is reset first, then the fourth flag, flagged and hidden are cleared; the
        // callback runs last with all false.
        FamilyCheckoutStepOne.viewModelOf(owner).reset()
        FamilyCheckoutStepOne.setFourthFlag(fourthFlag, false)
        FamilyCheckoutStepOne.updateFlagged(flagged, false)
        FamilyCheckoutStepOne.updateHidden(hidden, false)
        callback(false, false, false)
    }
}
