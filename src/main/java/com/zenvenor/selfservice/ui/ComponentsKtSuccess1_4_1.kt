package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.b0_2
import j2.f_2
import j2.g_2
import j2.v_2

internal class ComponentsKtSuccess1_4_1(
    private val text: g_2
) : Function1<f_2, Unit> {
    /**
     * Same as ComponentsKtSuccess1_3, except the third link anchors to the text element with
     * h_2.f(16).
     */
    override fun invoke(constrainAs: f_2) {
        b0_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0f, 0f, 6, null)
        b0_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0f, 0f, 6, null)
        v_2.a_2.a(constrainAs.b(), text.e(), h_2.f(16), 0f, 4, null)
    }
}
