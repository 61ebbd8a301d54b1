package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.utils.openWeb

import androidx.compose.ui.text.AnnotatedString

internal class OpenWebLinkAction(
  private val checkout: MiniShopCheckout,
) : Function1<AnnotatedString.Range<String>, Unit> {
  /**
   * requireContext throws if checkout is detached; the link's annotation is the address.
   */
  override operator fun invoke(it: AnnotatedString.Range<String>) = checkout.requireContext().openWeb(it.item)
}
