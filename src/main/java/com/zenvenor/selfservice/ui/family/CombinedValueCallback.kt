/*
 * Ignores its Boolean argument and passes source.h() plus the h() of
 * FamilyCheckoutStepOne.readMessage(state) to onCombined.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2
import h0.t0_2

internal class CombinedValueCallback(
    private val onCombined: (Any?, Any?) -> Unit,
    private val source: b0_2,
    private val state: t0_2<b0_2>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onCombined(source.h(), FamilyCheckoutStepOne.readMessage(state).h())
    }
}
