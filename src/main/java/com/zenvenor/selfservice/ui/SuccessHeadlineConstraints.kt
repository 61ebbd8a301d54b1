package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.b0_2
import j2.f_2
import j2.v_2

/**
 * Makes exactly the same calls as LoadingIconConstraints, but the two objects change
 * independently.
 */
internal object SuccessHeadlineConstraints : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(constrainAs.g(), constrainAs.e().e(), h_2.f(14), 0.0f, 4, null)
    }
}
