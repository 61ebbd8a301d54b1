/*
 * Click handler for one dropdown row: it clears focus, collapses the menu and reports the option's
 * list position.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.zenvenor.selfservice.utils.DataSourceModel

internal class DropdownMenu3_4_1_1(
    private val focusManager: FocusManager,
    private val callback: (index: Int) -> Unit,
    private val options: List<DataSourceModel?>,
    private val selectionOption: DataSourceModel?,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        expanded.value = false
        // When options hold equal duplicates, indexOf gives every such row the first match's
        // index.
        callback(options.indexOf(selectionOption))
    }
}
