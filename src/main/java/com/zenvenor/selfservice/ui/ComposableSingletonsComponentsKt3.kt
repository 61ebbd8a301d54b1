package com.zenvenor.selfservice.ui

import h0.j_2

// Empty content: only skips the group when nothing changed.
internal object ComposableSingletonsComponentsKt3 : Function2<j_2?, Int, Unit> {
    override fun invoke(composer: j_2?, changed: Int) {
        // Neither branch draws anything; only the skip path calls D().
        if ((changed and 0xb) == 2 && composer!!.t()) {
            composer.D()
        }
    }
}
