package com.zenvenor.selfservice.ui

import j2.b0_2
import j2.f_2
import j2.v_2

/**
 * Makes exactly the same calls as LoadingRowConstraints, but the two objects change independently.
 */
internal object SuccessBodyConstraints : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        v_2.a_2.a(constrainAs.g(), constrainAs.e().e(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(constrainAs.b(), constrainAs.e().a(), 0.0f, 0.0f, 6, null)
        b0_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0.0f, 0.0f, 6, null)
    }
}
