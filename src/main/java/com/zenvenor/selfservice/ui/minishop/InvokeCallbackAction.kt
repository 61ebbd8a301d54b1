/*
 * Wraps a no-argument callback so that invoking this object runs it once.
 */
package com.zenvenor.selfservice.ui.minishop

internal class InvokeCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke(): Unit = callback()
}
