package com.zenvenor.selfservice.ui

import j2.b0_2
import j2.f_2
import j2.v_2

/**
 * All three calls have zero offsets and the same trailing 6. SuccessBodyConstraints makes exactly
 * the same calls.
 */
internal object LoadingRowConstraints : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        v_2.a_2.a(constrainAs.g(), constrainAs.e().e(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(constrainAs.b(), constrainAs.e().a(), 0.0f, 0.0f, 6, null)
        b0_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0.0f, 0.0f, 6, null)
    }
}
