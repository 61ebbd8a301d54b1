package com.zenvenor.selfservice.ui

import j2.f_2

internal object HeroCardBackgroundConstraints : (f_2) -> Unit {
    /**
     * Sets only f and c, and leaves g unset, unlike HeroCardFooterConstraints.
     */
    override fun invoke(scope: f_2) {
        scope.f().a(scope.e().d())
        scope.c().a(scope.e().b())
    }
}
