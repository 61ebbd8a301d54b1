package com.zenvenor.selfservice.ui

import j2.f_2
import j2.g_2
import j2.t_2

internal class HeadContentSmallTextConstraints(
    private val headTextAndMeta: g_2
) : (f_2) -> Unit {
    /**
     * Makes the same calls as HeadContentTextConstraints, in the same order.
     */
    override fun invoke(scope: f_2) {
        scope.k(
            scope.e().d(),
            headTextAndMeta.d(),
            bias = 0f
        )
        scope.g().a(scope.e().e())
        scope.l(t_2.a_5.c())
    }
}
