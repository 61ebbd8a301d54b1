package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.b0_2
import j2.f_2
import j2.v_2

/**
 * Mask 6 leaves both float arguments at their defaults. Mask 4 keeps h_2.f(26) as the third link's
 * value.
 */
internal object ComponentsKtSuccess1_3 : Function1<f_2, Unit> {
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0f, 0f, 6, null)
        b0_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0f, 0f, 6, null)
        v_2.a_2.a(constrainAs.b(), constrainAs.e().a(), h_2.f(26), 0f, 4, null)
    }
}
