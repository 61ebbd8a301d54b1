/*
 * Binds the first argument of a two-argument action, so invoking with p1 calls action(source, p1).
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2

internal class ForwardSelectionItem(
    private val action: (b0_2, b0_2) -> Unit,
    private val source: b0_2,
) : (b0_2) -> Unit {
    override fun invoke(p1: b0_2) {
        action(source, p1)
    }
}
