/*
 * Links an f_2 to nearby references: the first link depends on isFirst, then three more links
 * follow, each passed margin.
 */
package com.zenvenor.selfservice.ui.minishop

import j2.b0_2
import j2.f_2
import j2.g_2
import j2.t_2
import j2.v_2

internal class DividerConstraint(
    private val isFirst: Boolean,
    private val above: g_2,
    private val below: g_2,
    private val margin: Float,
) : (f_2) -> Unit {
    override fun invoke(set: f_2) {
        // isFirst picks the source for the set.c() link: above.d() for the first item, set.e().b()
        // for all others.
        if (isFirst) {
            b0_2.a_2.a(set.c(), above.d(), 0.0f, 0.0f, 6, null)
        } else {
            b0_2.a_2.a(set.c(), set.e().b(), 0.0f, 0.0f, 6, null)
        }
        b0_2.a_2.a(set.f(), below.b(), margin, 0.0f, 4, null)
        v_2.a_2.a(set.g(), set.e().e(), margin, 0.0f, 4, null)
        v_2.a_2.a(set.b(), set.e().a(), margin, 0.0f, 4, null)
        set.l(t_2.a_5.a())
    }
}
