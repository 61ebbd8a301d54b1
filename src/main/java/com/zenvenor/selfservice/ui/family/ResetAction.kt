/*
 * Clears the view model's verify states first. It then sets the fifth, first and second flags to
 * false in that order, and finally calls `function` with three false values. The view model is
 * looked up from `owner` at call time.
 */
package com.zenvenor.selfservice.ui.family

import h0.t0_2

internal class ResetAction(
    private val owner: FamilyCheckoutStepOne,
    private val function: (Boolean, Boolean, Boolean) -> Unit,
    private val fifth: t0_2,
    private val first: t0_2,
    private val second: t0_2,
) : Function0<Unit> {

    override fun invoke() {
        FamilyCheckoutStepOne.viewModelOf(
            owner
        ).clearVerifyStates()
        FamilyCheckoutStepOne.setFifthFlag(
            fifth,
            false
        )
        FamilyCheckoutStepOne.setFirstFlag(
            first,
            false
        )
        FamilyCheckoutStepOne.setSecondFlag(
            second,
            false
        )
        function(
            false,
            false,
            false
        )
    }

}
