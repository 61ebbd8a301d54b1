/*
 * Leaves the checkout for home by calling navigateToFragment on the checkout with the
 * miniShopCheckout-to-home navigation action.
 */
package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.navigateToFragment
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Navigates from the checkout to the home destination.
 */
internal class NavigateHomeLambda(private val checkout: MiniShopCheckout) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        checkout.navigateToFragment(R.id.action_miniShopCheckout_to_navigation_home)
    }
}
