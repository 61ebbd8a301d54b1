/*
 * Ignores its argument and calls `function`, so every invocation triggers the same action whatever
 * value was passed.
 */
package com.zenvenor.selfservice.ui.family

import app.ui.text.d_2

internal class OnSupportClick(
    private val function: () -> Unit
) : Function1<d_2.b_2<String>, Unit> {

    override fun invoke(it: d_2.b_2<String>) {
        function()
    }

}
