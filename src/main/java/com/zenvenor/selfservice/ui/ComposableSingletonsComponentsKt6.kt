package com.zenvenor.selfservice.ui

import androidx.compose.runtime.Composable

// Empty content: draws nothing.
internal object ComposableSingletonsComponentsKt6 {
    @Composable
    operator fun invoke() {
    }
}
