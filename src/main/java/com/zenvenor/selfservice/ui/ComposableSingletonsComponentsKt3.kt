package com.zenvenor.selfservice.ui

import androidx.compose.runtime.Composable

// Empty content: draws nothing.
internal object ComposableSingletonsComponentsKt3 {
    @Composable
    operator fun invoke() {
    }
}
