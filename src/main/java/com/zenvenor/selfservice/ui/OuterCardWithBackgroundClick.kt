/*
 * Wraps a callback, so invoking the instance just calls it once.
 */
package com.zenvenor.selfservice.ui

internal class OuterCardWithBackgroundClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.onClick()
    }
}
