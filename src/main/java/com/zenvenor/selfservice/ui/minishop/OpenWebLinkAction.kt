package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.utils.openWeb

import text.TextAction

internal class OpenWebLinkAction(
  private val checkout: MiniShopCheckout,
) : Function1<TextAction.OpenUrl, Unit> {
  /**
   * requireContext throws if checkout is detached, and the cast throws when url is null or not a
   * String.
   */
  override operator fun invoke(it: TextAction.OpenUrl) = checkout.requireContext().openWeb(it.url as String)
}
