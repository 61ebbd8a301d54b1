/*
 * Runs the wrapped callback when invoked; a null callback does nothing.
 */
package com.zenvenor.selfservice.ui

internal class ComponentsKtToggleRadioButton1_1_1_1_1(
    private val callback: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
