/*
 * Renders the checkout from the product held in the shared CacheStore under the key
 * cache_minishop_product. It passes along the current checkout and payment responses, read from
 * the checkout's two view models.
 */
package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.utils.MiniShopProducts
import h0.j_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import p0.b_2
import vb.CacheStore

/** Reads the cached product and renders the checkout content when one is cached. */
internal class CheckoutCacheLambda(private val checkout: MiniShopCheckout) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        if ((changed and 0x0000000B) == 2 && composer.t()) {
            composer.D()
        } else {
            val cacheStore = CacheStore.getInstance()
            // The cache is read twice. A cached value of any other type makes the cast throw
            // ClassCastException.
            val products = if (cacheStore.cache.get("cache_minishop_product") != null) {
                cacheStore.cache.get("cache_minishop_product") as MiniShopProducts
            } else {
                null
            }
            val checkoutInput = b_2.a(
                MiniShopCheckout.invokeGetViewModel(checkout).checkoutResponse,
                composer,
                8
            ).value as ApiResponseData?
            val paymentInput = MiniShopCheckout.invokeGetPaymentViewModel(checkout).paymentResponse
                .value as ApiResponseData?
            if (products != null) {
                // With no cached product nothing is drawn. The two responses may be null and are
                // passed on as they are.
                MiniShopCheckout.invokeRenderCheckoutContent(
                    checkout,
                    products, checkoutInput, paymentInput, composer, 0x00001248
                )
            }
        }
    }
}
