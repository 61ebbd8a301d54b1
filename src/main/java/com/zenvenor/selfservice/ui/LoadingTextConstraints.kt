package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.b0_2
import j2.f_2
import j2.g_2
import j2.v_2

/**
 * A class rather than an object because the b() call anchors to the given text's e() instead of
 * the parent's, so each use carries its own g_2.
 */
internal class LoadingTextConstraints(private val text: g_2) : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0.0f, 0.0f, 6, null)
        b0_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(constrainAs.b(), text.e(), h_2.f(16), 0.0f, 4, null)
    }
}
