/*
 * Sets the held flag to true before asking the view model to run `checkMsisdn` on the number. The
 * flag is therefore already set when that call starts.
 */
package com.zenvenor.selfservice.ui.family

import h0.t0_2

internal class PhoneSubmit(
    private val owner: FamilyCheckoutStepOne,
    private val flag: t0_2,
) : Function1<String, Unit> {

    override fun invoke(phoneNumber: String) {
        FamilyCheckoutStepOne.setFirstFlag(
            flag,
            true
        )
        FamilyCheckoutStepOne.viewModelOf(
            owner
        ).checkMsisdn(
            phoneNumber
        )
    }

}
