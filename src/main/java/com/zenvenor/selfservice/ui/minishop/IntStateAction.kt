/*
 * Passes each Int it receives, with the captured state, to MiniShopCheckout.setPaymentIndex.
 */
package com.zenvenor.selfservice.ui.minishop

import h0.t0_2

internal class IntStateAction(private val state: t0_2) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        MiniShopCheckout.setPaymentIndex(state, p1)
    }
}
