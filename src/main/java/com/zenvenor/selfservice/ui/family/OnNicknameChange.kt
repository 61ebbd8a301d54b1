/*
 * Passes each new value, together with the held `t0_2`, to `FamilyCheckoutStepOne.updateNickname`,
 * unchanged.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2
import h0.t0_2

internal class OnNicknameChange(
    private val binding: t0_2
) : Function1<b0_2, Unit> {

    override fun invoke(it: b0_2) {
        FamilyCheckoutStepOne.updateNickname(
            binding,
            it
        )
    }

}
