/*
 * Forwards each b0_2 value, with the captured state, to MiniShopCheckout.setTextFieldValue.
 */
package com.zenvenor.selfservice.ui.minishop

import a2.b0_2
import h0.t0_2

internal class SelectionAction(
    private val state: t0_2,
) : (b0_2) -> Unit {
    override fun invoke(p1: b0_2) = MiniShopCheckout.setTextFieldValue(state, p1)
}
