/*
 * Removes a product from the list held in state by copying that list, editing the copy and writing
 * it back.
 */
package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.utils.MiniShopProducts
import h0.t0_2

internal class RemoveProductAction(
    private val state: t0_2,
) : (MiniShopProducts) -> Unit {
    override fun invoke(p1: MiniShopProducts) = removeProduct(p1)

    fun removeProduct(product: MiniShopProducts) {
        val newList = MiniShopCheckout.getProducts(state).toMutableList()
        // remove drops only the first equal entry; a product not in the list leaves the copy
        // unchanged, though it is still written back.
        newList.remove(product)
        MiniShopCheckout.setProducts(state, newList)
    }
}
