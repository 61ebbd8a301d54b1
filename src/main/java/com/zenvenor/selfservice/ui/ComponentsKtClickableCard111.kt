/*
 * Wraps a click callback, so invoking this object just forwards the call to onClick.
 */
package com.zenvenor.selfservice.ui

internal class ComponentsKtClickableCard111(
    private val onClick: () -> Unit
) : Function0<Unit> {
    public override operator fun invoke() {
        this.onClick()
    }
}
