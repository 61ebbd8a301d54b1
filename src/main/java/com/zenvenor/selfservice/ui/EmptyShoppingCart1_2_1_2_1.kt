package com.zenvenor.selfservice.ui

import kotlin.jvm.internal.Lambda

internal class EmptyShoppingCart1_2_1_2_1(
    private val lambda: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Forwards the call unchanged. Nothing runs before or after lambda.
        lambda()
    }
}
