/*
 * Wraps an (Int) -> Unit callback in a class that passes each value on unchanged.
 */
package com.zenvenor.selfservice.ui.minishop

internal class IntCallbackAdapter(
  private val callback: (Int) -> Unit,
) : Function1<Int, Unit> {
  override operator fun invoke(it: Int) = callback(it)
}
