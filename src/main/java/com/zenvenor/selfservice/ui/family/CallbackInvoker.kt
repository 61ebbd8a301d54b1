/*
 * Wraps a no-argument callback in a function object that forwards each invoke to it.
 */
package com.zenvenor.selfservice.ui.family

class CallbackInvoker(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
