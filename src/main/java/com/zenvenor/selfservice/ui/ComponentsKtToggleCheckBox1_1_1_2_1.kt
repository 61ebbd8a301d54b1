/*
 * Runs the wrapped callback when invoked; a null callback does nothing.
 */
package com.zenvenor.selfservice.ui

internal class ComponentsKtToggleCheckBox1_1_1_2_1(
    private val callback: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
