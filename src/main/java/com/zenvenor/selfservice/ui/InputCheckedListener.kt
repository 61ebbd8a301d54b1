/*
 * Takes a checked state and does nothing with it, so it serves where a (Boolean) -> Unit handler
 * is needed.
 */
package com.zenvenor.selfservice.ui

internal object InputCheckedListener : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }
}
