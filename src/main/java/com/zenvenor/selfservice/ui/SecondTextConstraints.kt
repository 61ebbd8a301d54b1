package com.zenvenor.selfservice.ui

import j2.f_2
import j2.g_2
import j2.t_2

/**
 * Mirrors FirstTextConstraints, but the e() anchor and the sibling anchor swap places.
 */
private class SecondTextConstraints(
    private val secondText: g_2,
) : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        f_2.k(constrainAs, constrainAs.e().d(),
            secondText.d(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60, null)
        f_2.j(constrainAs, constrainAs.e().e(), constrainAs.e().a(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 124, null)
        constrainAs.l(t_2.a_5.b())
    }
}
