/*
 * Closes the dropdown when invoked. It clears focus first, then sets the shared expanded flag to
 * false so the menu collapses.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class DropdownMenu3_3(
    private val focusManager: FocusManager,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        expanded.value = false
    }
}
