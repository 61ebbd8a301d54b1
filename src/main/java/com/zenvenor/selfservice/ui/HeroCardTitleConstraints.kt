package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.f_2
import j2.g_2

internal class HeroCardTitleConstraints(
    private val title: g_2,
    private val referalImageContent: g_2
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // Starts from title.a() with 10f instead of scope.e(), so it depends on where title is
        // placed.
        scope.g().a(title.a(), h_2.f(10f))
        scope.f().a(
            referalImageContent.d(),
            h_2.f(24f)
        )
        scope.c().a(scope.e().b())
    }
}
