package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.b0_2
import j2.f_2
import j2.v_2

/**
 * Only the b() call gets an offset, h_2.f(26). As elsewhere, a call given an offset passes 4 where
 * zero-offset calls pass 6.
 */
internal object LoadingBottomConstraints : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0.0f, 0.0f, 6, null)
        b0_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(constrainAs.b(), constrainAs.e().a(), h_2.f(26), 0.0f, 4, null)
    }
}
