package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.b0_2
import j2.f_2
import j2.v_2

/**
 * An object, so one shared instance serves every caller. The g() call is the only one here given a
 * nonzero offset, h_2.f(14).
 */
internal object LoadingIconConstraints : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(constrainAs.g(), constrainAs.e().e(), h_2.f(14), 0.0f, 4, null)
    }
}
