package com.zenvenor.selfservice.ui

import j2.f_2
import j2.g_2
import j2.t_2

internal class HeadTextAndMetaSmallSecondTextConstraints(
    private val secondText: g_2
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // Makes the same calls as HeadTextAndMetaSecondTextConstraints, including t_2.a_5.b().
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
