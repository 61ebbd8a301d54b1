package com.zenvenor.selfservice.ui

import h0.j_2

// Empty content: only skips the group when nothing changed.
internal object ComposableSingletonsComponentsKt6 : Function2<j_2?, Int, Unit> {
    override fun invoke(composer: j_2?, changed: Int) {
        // Nothing is emitted; without skipping, the call just returns.
        if ((changed and 0xb) == 2 && composer!!.t()) {
            composer.D()
        }
    }
}
