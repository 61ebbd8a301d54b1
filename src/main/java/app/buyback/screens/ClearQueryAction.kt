/*
 * Resets a search query state to empty text when invoked as a click handler.
 */
package app.buyback.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearQueryAction(private val query: MutableState<TextFieldValue>) : () -> Unit {
    override fun invoke() {
        writeQuery(query, TextFieldValue(""))
    }
}
