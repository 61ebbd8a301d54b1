/*
 * Clears the payment view model's submit state, the same effect as RefreshAction.
 */
package com.zenvenor.selfservice.ui.minishop

internal class RetryAction(
  private val checkout: MiniShopCheckout,
) : Function0<Unit> {
  override operator fun invoke() = checkout.getPaymentViewModel().clearSubmitState()
}
