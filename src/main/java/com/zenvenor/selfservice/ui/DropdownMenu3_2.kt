package com.zenvenor.selfservice.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class DropdownMenu3_2(
    private val expanded: MutableState<Boolean>,
) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the state here means the button is recomposed whenever expanded changes.
        DropdownMenuButton(expanded.value)
    }
}
