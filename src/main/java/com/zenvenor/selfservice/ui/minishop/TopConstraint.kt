/*
 * Links p1.f() to the anchor's b() reference, then links p1.c() and p1.g() to references of
 * p1.e(), all with zero margins.
 */
package com.zenvenor.selfservice.ui.minishop

import j2.b0_2
import j2.f_2
import j2.g_2
import j2.v_2

internal class TopConstraint(private val anchor: g_2) : (f_2) -> Unit {
    override fun invoke(p1: f_2) {
        b0_2.a_2.a(p1.f(), anchor.b(), 0.0f, 0.0f, 6, null)
        b0_2.a_2.a(p1.c(), p1.e().b(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(p1.g(), p1.e().e(), 0.0f, 0.0f, 6, null)
    }
}
