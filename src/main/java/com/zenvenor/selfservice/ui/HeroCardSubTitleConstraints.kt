package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.f_2
import j2.g_2

internal class HeroCardSubTitleConstraints(
    private val subTitle: g_2
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // Every anchor here takes a subTitle member and 24f, and scope.e() is never called.
        scope.g().a(subTitle.a(), h_2.f(24f))
        scope.f().a(
            subTitle.d(),
            h_2.f(24f)
        )
        scope.c().a(
            subTitle.b(),
            h_2.f(24f)
        )
    }
}
