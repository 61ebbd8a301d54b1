/*
 * Wraps a no-argument callback, and each invoke runs it once.
 */
package com.zenvenor.selfservice.ui

internal class HeroCardCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
