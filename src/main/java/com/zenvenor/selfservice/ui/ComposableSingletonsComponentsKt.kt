package com.zenvenor.selfservice.ui

import h0.j_2
import o0.c_2

// Composable lambdas created once and shared, each under its own key.
object ComposableSingletonsComponentsKt {
    /**
     * Each val is built once at object init with its own fixed key, so every access returns the
     * same instance.
     */
    internal val lambda_1: Function2<j_2, Int, Unit> = c_2.c(303741977, false, ComposableSingletonsComponentsKt1)

    internal val lambda_2: Function2<j_2, Int, Unit> = c_2.c(376563862, false, ComposableSingletonsComponentsKt2)

    internal val lambda_3: Function2<j_2, Int, Unit> = c_2.c(-421846074, false, ComposableSingletonsComponentsKt3)

    internal val lambda_4: Function2<j_2, Int, Unit> = c_2.c(-201910580, false, ComposableSingletonsComponentsKt4)

    internal val lambda_5: Function2<j_2, Int, Unit> = c_2.c(-368997451, false, ComposableSingletonsComponentsKt5)

    internal val lambda_6: Function2<j_2, Int, Unit> = c_2.c(1539518549, false, ComposableSingletonsComponentsKt6)
}
