/*
 * Renders the dropdown button, passing it the shared expanded flag; reading the flag here lets the
 * button recompose when it changes.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DropdownMenu3_2(
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        DropdownMenuButton(expanded.value)
    }
}
