package com.zenvenor.selfservice.ui

import j2.f_2
import j2.t_2

internal object HeadSmallConstraints : (f_2) -> Unit {
    /**
     * Four separate one-argument a() calls, each taking a different scope.e() member.
     */
    override fun invoke(scope: f_2) {
        scope.f().a(scope.e().d())
        scope.c().a(scope.e().b())

        scope.g().a(scope.e().e())

        scope.b().a(scope.e().a())

        scope.l(t_2.a_5.a())
    }

}
