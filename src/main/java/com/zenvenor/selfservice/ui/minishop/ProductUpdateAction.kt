/*
 * Forwards each b0_2 value to MiniShopCheckout.setEmailInput, using the state captured at
 * construction.
 */
package com.zenvenor.selfservice.ui.minishop

import a2.b0_2
import h0.t0_2

internal class ProductUpdateAction(state: t0_2) : (b0_2) -> Unit {
    private val state = state

    override fun invoke(p1: b0_2) {
        MiniShopCheckout.setEmailInput(state, p1)
    }
}
