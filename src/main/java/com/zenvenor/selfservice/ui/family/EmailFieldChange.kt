/*
 * Wraps `onChange` as a `Function1` object and forwards each edited value to it unchanged.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2

internal class EmailFieldChange(
    private val onChange: (b0_2) -> Unit
) : Function1<b0_2, Unit> {

    override fun invoke(it: b0_2) {
        onChange(it)
    }

}
