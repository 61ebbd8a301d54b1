/*
 * Emits one dropdown row per option. Each row is labelled with the option's name and gets its own
 * click handler. That handler shares the focus manager, callback and expanded flag, so any row can
 * close the menu and report its index.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.zenvenor.selfservice.utils.DataSourceModel

internal class DropdownMenu3_4(
    private val options: List<DataSourceModel?>,
    private val focusManager: FocusManager,
    private val callback: (index: Int) -> Unit,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        options.forEach { selectionOption ->
            val value = selectionOption?.name ?: ""
            DropdownMenuRow(
                value,
                DropdownMenu3_4_1_1(
                    focusManager = focusManager,
                    callback = callback,
                    options = options,
                    selectionOption = selectionOption,
                    expanded = expanded
                )
            )
        }
    }
}
