package com.zenvenor.selfservice.ui

import m1.r_2
import m1.s_2
import app.ui.listeners.c0_2

internal class ComponentsKtAutofill1_1(
    private val autofillNode: c0_2
) : Function1<r_2, Unit> {
    /**
     * Each r_2 is converted through s_2.c before reaching the node.
     */
    override fun invoke(it: r_2) {
        autofillNode.g(s_2.c(it))
    }
}
