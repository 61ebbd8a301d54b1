package com.zenvenor.selfservice.ui

import j2.f_2

internal object HeadSmallSecondaryConstraints : (f_2) -> Unit {
    /**
     * Only two calls and no l(), unlike HeadSmallConstraints.
     */
    override fun invoke(scope: f_2) {
        scope.g().a(scope.e().e())
        scope.c().a(scope.e().b())
    }
}
