package com.zenvenor.selfservice.ui

import j2.f_2

internal object HeroCardFooterConstraints : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // Uses the same f and c anchors as the background, plus g.
        scope.g().a(scope.e().e())
        scope.c().a(scope.e().b())
        scope.f().a(scope.e().d())
    }
}
