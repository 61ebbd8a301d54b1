package com.zenvenor.selfservice.ui

import j2.b0_2
import j2.f_2
import j2.g_2
import j2.t_2
import j2.v_2

/**
 * First link to min, all others to e(), no margins; matches CounterUIMinTrailingConstraints
 * exactly.
 */
private class CounterMinConstraints(
    private val min: g_2,
): (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), min.b(), 0.0F, 0.0F, 6, null)
        v_2.a_2.a(constrainAs.g(), constrainAs.e().e(), 0.0F, 0.0F, 6, null)

        b0_2.a_2.a(constrainAs.c(),
            constrainAs.e().b(), 0.0F, 0.0F, 6, null)
        v_2.a_2.a(constrainAs.b(), constrainAs.e().a(), 0.0F, 0.0F, 6, null)
        constrainAs.l(t_2.a_5.a())
    }
}
