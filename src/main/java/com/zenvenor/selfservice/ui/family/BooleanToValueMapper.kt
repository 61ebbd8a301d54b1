/*
 * Adapts a Boolean callback that ignores its flag, so onValue always receives source.h().
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2

internal class BooleanToValueMapper(
    private val onValue: (Any?) -> Unit,
    private val source: b0_2,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onValue(source.h())
    }
}
