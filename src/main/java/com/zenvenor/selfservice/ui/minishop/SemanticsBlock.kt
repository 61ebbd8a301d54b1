/*
 * Passes each v_2 it receives, together with the captured target, to a0_2.a.
 */
package com.zenvenor.selfservice.ui.minishop

import j2.a0_2
import j2.y_2
import s1.v_2

class SemanticsBlock(private val target: y_2) : (v_2) -> Unit {
    override fun invoke(p1: v_2) = a0_2.a(p1, target)
}
