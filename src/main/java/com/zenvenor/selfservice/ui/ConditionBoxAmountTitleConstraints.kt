package com.zenvenor.selfservice.ui

import j2.b0_2
import j2.f_2
import j2.g_2
import j2.v_2

/**
 * Links both anchors to those of amountTitle, with no margin on either.
 */
private class ConditionBoxAmountTitleConstraints(
    private val amountTitle: g_2,
) : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), amountTitle.d(), 0.0F, 0.0F, 6, null)
        v_2.a_2.a(constrainAs.g(), amountTitle.a(), 0.0F, 0.0F, 6, null)
    }
}
