package com.zenvenor.selfservice.ui

import app.geometry.h_2
import j2.b0_2
import j2.f_2
import j2.g_2
import j2.v_2

/**
 * Ties this item to radioButton; only the second link gets a margin.
 */
private class ConditionBoxRadioConstraints(
    private val radioButton: g_2,
) : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        // The trailing ints are the default masks for the margins left out
        b0_2.a_2.a(constrainAs.f(), radioButton.d(), 0.0F, 0.0F, 6, null)
        // Unlike the first link, this one passes h_2.f(8) as its margin.
        v_2.a_2.a(constrainAs.g(), radioButton.a(), h_2.f(8), 0.0F, 4, null)
    }
}
