/*
 * Replaces any bound text with an empty TextFieldValue each time it is invoked, by handing that
 * value to the stored callback.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.text.input.TextFieldValue

internal class ClearInputAction(private val callback: (TextFieldValue) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(TextFieldValue(""))
    }
}
