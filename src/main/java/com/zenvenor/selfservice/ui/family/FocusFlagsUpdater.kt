/*
 * Routes three booleans into three held `t0_2` objects, in order: `focusedResend` to `focused`
 * through `updateFocused`, `otpExpanded` to `expanded` through `updateExpanded`, and
 * `resendOtpFailed` to `selected` through `updateSelected`.
 */
package com.zenvenor.selfservice.ui.family

import h0.t0_2

internal class FocusFlagsUpdater(
    private val focused: t0_2,
    private val expanded: t0_2,
    private val selected: t0_2
) : Function3<Boolean, Boolean, Boolean, Unit> {

    override fun invoke(
        focusedResend: Boolean,
        otpExpanded: Boolean,
        resendOtpFailed: Boolean
    ) {
        FamilyCheckoutStepOne.updateFocused(
            focused,
            focusedResend
        )
        FamilyCheckoutStepOne.updateExpanded(
            expanded,
            otpExpanded
        )
        FamilyCheckoutStepOne.updateSelected(
            selected,
            resendOtpFailed
        )
    }

}
