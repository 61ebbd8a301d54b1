/*
 * Binds the second argument of a two-argument action, so invoking with p1 calls action(p1,
 * source).
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2

internal class SwappedSelectionItem(
    private val action: (b0_2, b0_2) -> Unit,
    private val source: b0_2,
) : (b0_2) -> Unit {
    override fun invoke(p1: b0_2) {
        action(p1, source)
    }
}
