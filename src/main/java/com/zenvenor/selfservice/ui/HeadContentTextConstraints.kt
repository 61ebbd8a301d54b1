package com.zenvenor.selfservice.ui

import j2.f_2
import j2.g_2
import j2.t_2

/**
 * Holds only the given anchor and changes nothing but the scope passed to invoke.
 */
internal class HeadContentTextConstraints(
    private val headTextAndMeta: g_2
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // Bias is 0f, and the order of calls is k, then g, then l.
        scope.k(
            scope.e().d(),
            headTextAndMeta.d(),
            bias = 0f
        )
        scope.g().a(scope.e().e())
        scope.l(t_2.a_5.c())
    }
}
