package com.zenvenor.selfservice.ui

import j2.b0_2
import j2.f_2

/**
 * The first call matches LoadingIconConstraints. The second pairs c() with the parent's b(), and
 * neither call takes an offset.
 */
internal object SuccessIconConstraints : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0.0f, 0.0f, 6, null)
        b0_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0.0f, 0.0f, 6, null)
    }
}
