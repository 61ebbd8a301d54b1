/*
 * A singleton no-argument action that does nothing when invoked.
 */
package com.zenvenor.selfservice.ui.minishop

internal object NoOpAction : Function0<Unit> {
  override operator fun invoke() = Unit
}
