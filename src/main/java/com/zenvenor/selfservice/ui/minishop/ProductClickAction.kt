package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.utils.MiniShopProducts

// Invokes the captured callback with the captured product.
internal class ProductClickAction(
    private val callback: (MiniShopProducts) -> Unit,
    private val product: MiniShopProducts,
) : () -> Unit {
    /**
     * Binds one product to the callback so each card reports its own product.
     */
    override fun invoke() = callback(product)
}
