package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.f_2
import j2.g_2

internal class HeroCardReferralImageConstraints(
    private val referalImageContent: g_2
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // The 240f offset goes on g, and f takes 24f from referalImageContent.d().
        scope.g().a(
            scope.e().e(),
            h_2.f(240f)
        )
        scope.f().a(
            referalImageContent.d(),
            h_2.f(24f)
        )
        scope.c().a(scope.e().b())
    }
}
