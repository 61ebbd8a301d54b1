package com.zenvenor.selfservice.ui

import j2.f_2
import j2.g_2
import j2.t_2

internal class HeadTextAndMetaFirstTextConstraints(
    private val firstText: g_2
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // The order is reversed from the second-text variant: firstText.b() comes first, then
        // scope.e().b().
        scope.k(
            firstText.b(),
            scope.e().b(),
            bias = 0f
        )
        scope.j(
            scope.e().e(),
            scope.e().a()
        )
        scope.l(t_2.a_5.c())
    }
}
