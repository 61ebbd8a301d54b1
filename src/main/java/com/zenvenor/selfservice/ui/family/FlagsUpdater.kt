/*
 * Splits three booleans across three held `t0_2` objects, in this order: `loading` goes to `first`
 * via `updateLoading`, `visible` to `second` via `updateVisible`, and `busy` to `third` via
 * `updateBusy`.
 */
package com.zenvenor.selfservice.ui.family

import h0.t0_2

internal class FlagsUpdater(
    private val first: t0_2,
    private val second: t0_2,
    private val third: t0_2
) : Function3<Boolean, Boolean, Boolean, Unit> {

    override fun invoke(
        loading: Boolean,
        visible: Boolean,
        busy: Boolean
    ) {
        FamilyCheckoutStepOne.updateLoading(
            first,
            loading
        )
        FamilyCheckoutStepOne.updateVisible(
            second,
            visible
        )
        FamilyCheckoutStepOne.updateBusy(
            third,
            busy
        )
    }

}
