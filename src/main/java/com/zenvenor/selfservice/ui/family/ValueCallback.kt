/*
 * No-argument callback that hands source.h() to onValue each time it is invoked.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2

internal class ValueCallback(
    private val onValue: (Any?) -> Unit,
    private val source: b0_2,
) : () -> Unit {
    override fun invoke() {
        onValue(source.h())
    }
}
