package com.zenvenor.selfservice.ui

import androidx.compose.runtime.Composable

// Composable lambdas created once and shared.
object ComposableSingletonsComponentsKt {
    /**
     * Each val is built once at object init, so every access returns the same instance.
     */
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsComponentsKt1() }

    internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsComponentsKt2() }

    internal val lambda_3: @Composable () -> Unit = { ComposableSingletonsComponentsKt3() }

    internal val lambda_4: @Composable () -> Unit = { ComposableSingletonsComponentsKt4() }

    internal val lambda_5: @Composable () -> Unit = { ComposableSingletonsComponentsKt5() }

    internal val lambda_6: @Composable () -> Unit = { ComposableSingletonsComponentsKt6() }
}
