/*
 * Forwards each selected Int, with the captured state, to MiniShopCheckout.setDeliveryIndex.
 */
package com.zenvenor.selfservice.ui.minishop

import h0.t0_2

internal class IntSelectAction(
    private val state: t0_2,
) : (Int) -> Unit {
    override fun invoke(p1: Int) = MiniShopCheckout.setDeliveryIndex(state, p1)
}
