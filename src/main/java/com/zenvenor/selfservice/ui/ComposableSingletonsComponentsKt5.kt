package com.zenvenor.selfservice.ui

import com.zenvenor.selfservice.R
import h0.j_2
import r.d0_2
import r1.c_2

internal object ComposableSingletonsComponentsKt5 : Function2<j_2?, Int, Unit> {
    override fun invoke(composer: j_2?, changed: Int) {
        if ((changed and 0xb) == 2 && composer!!.t()) {
            composer.D()
        } else {
            // Same shape as the check icon: mask 124 defaults all but two arguments.
            d0_2.a(c_2.d(R.drawable.ic_circle_warning_red, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
        }
    }
}
