/*
 * Links set.f(), set.g() and set.b() to the matching references of set.e(), passing the same
 * margin to each of the three calls.
 */
package com.zenvenor.selfservice.ui.minishop

import j2.b0_2
import j2.f_2
import j2.v_2

internal class EdgeMarginConstraint(
    private val margin: Float,
) : (f_2) -> Unit {
    override fun invoke(set: f_2) {
        b0_2.a_2.a(set.f(), set.e().d(), margin, 0.0f, 4, null)
        v_2.a_2.a(set.g(), set.e().e(), margin, 0.0f, 4, null)
        v_2.a_2.a(set.b(), set.e().a(), margin, 0.0f, 4, null)
    }
}
