package com.zenvenor.selfservice.ui.family

import h0.t0_2

/**
 * Sets the flagged state and passes the entered phone number to the view model.
 */
internal class PhoneNumberEnteredAction(
    private val owner: FamilyCheckoutStepOne,
    private val flagged: t0_2
) : Function1<String, Unit> {
    override fun invoke(phoneNumber: String) {
        // Flagged is set before the code request, so it is already true when requestCode runs.
        FamilyCheckoutStepOne.updateFlagged(flagged, true)
        FamilyCheckoutStepOne.viewModelOf(owner).requestCode(phoneNumber)
    }
}
