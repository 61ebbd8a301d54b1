package com.zenvenor.selfservice.ui

import j2.f_2
import j2.g_2
import j2.t_2

internal class HeadTextAndMetaSecondTextConstraints(
    private val secondText: g_2
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // Uses secondText.d() with bias 0f, where the first-text variant uses firstText.b() and
        // a_5.c().
        scope.k(
            scope.e().d(),
            secondText.d(),
            bias = 0f
        )
        scope.j(
            scope.e().e(),
            scope.e().a()
        )
        scope.l(t_2.a_5.b())
    }
}
