package com.zenvenor.selfservice.ui

import j2.b0_2
import j2.f_2
import j2.g_2
import j2.t_2
import j2.v_2

/**
 * Identical to CounterHrsSecConstraints, so keep both in step; only the link to sec has
 * paddingSmall.
 */
private class CounterUIHrsSecConstraints(
    private val hrs: g_2, private val sec: g_2, private val paddingSmall: Float
): (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), hrs.b(), 0.0F, 0.0F, 6, null)
        v_2.a_2.a(constrainAs.g(), constrainAs.e().e(), 0.0F, 0.0F, 6, null)

        b0_2.a_2.a(constrainAs.c(),
            sec.d(),
            paddingSmall, 0.0F, 4, null)
        v_2.a_2.a(constrainAs.b(), constrainAs.e().a(), 0.0F, 0.0F, 6, null)
        constrainAs.l(t_2.a_5.a())
    }
}
