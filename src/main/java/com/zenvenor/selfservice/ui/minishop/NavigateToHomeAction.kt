/*
 * A no-argument action that moves the checkout screen to the home destination, using the
 * checkout's navigation action id.
 */
package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.navigateToFragment

internal class NavigateToHomeAction(
  private val checkout: MiniShopCheckout,
) : Function0<Unit> {
  override operator fun invoke() = checkout.navigateToFragment(
    R.id.action_miniShopCheckout_to_navigation_home,
  )
}
