package com.zenvenor.selfservice.ui

import com.zenvenor.selfservice.R
import h0.j_2
import r.d0_2
import r1.c_2

internal object ComposableSingletonsComponentsKt4 : Function2<j_2?, Int, Unit> {
    override fun invoke(composer: j_2?, changed: Int) {
        if ((changed and 0xb) == 2 && composer!!.t()) {
            composer.D()
        } else {
            // Only the first two arguments are passed; mask 124 defaults the other five.
            d0_2.a(c_2.d(R.drawable.ic_check_circle_green, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
        }
    }
}
