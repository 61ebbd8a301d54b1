/*
 * Takes a TextFieldValue and ignores it, so it works as an empty (TextFieldValue) -> Unit handler.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.text.input.TextFieldValue

internal object InputValueListener : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
    }
}
