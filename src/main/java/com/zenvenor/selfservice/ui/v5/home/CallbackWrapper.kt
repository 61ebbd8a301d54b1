/*
 * Wraps a no-argument lambda so that invoking this object runs it.
 */
package com.zenvenor.selfservice.ui.v5.home

class CallbackWrapper(
    private val callback: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        return callback()
    }
}
