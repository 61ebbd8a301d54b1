/*
 * Passes each invocation straight to the wrapped callback and adds nothing of its own.
 */
package com.zenvenor.selfservice.ui

internal class ImageAndButtonClick(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
