/*
 * Adapts a no-argument click callback to a link handler that ignores the clicked item.
 */
package com.zenvenor.selfservice.ui.family

import app.ui.text.d_2

internal class LinkClickHandler(
    private val onClick: () -> Unit,
) : (d_2.b_2<String>) -> Unit {
    override fun invoke(it: d_2.b_2<String>) {
        onClick()
    }
}
