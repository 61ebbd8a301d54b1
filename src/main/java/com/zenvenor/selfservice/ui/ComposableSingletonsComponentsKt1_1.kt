package com.zenvenor.selfservice.ui

import app.ui.text.d_2

internal object ComposableSingletonsComponentsKt1_1 : Function1<d_2.b_2, Unit> {
    /**
     * Ignores its argument; handed to the second LinkTextData as its handler.
     */
    override fun invoke(it: d_2.b_2) {
    }
}
