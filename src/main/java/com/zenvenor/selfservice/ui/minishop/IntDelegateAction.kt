/*
 * Binds a fixed Int to a callback, making a no-argument action that passes that value.
 */
package com.zenvenor.selfservice.ui.minishop

internal class IntDelegateAction(
  private val callback: (Int) -> Unit,
  private val value: Int,
) : Function0<Unit> {
  override operator fun invoke() = callback(value)
}
