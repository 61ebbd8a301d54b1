package com.zenvenor.selfservice.ui.overviewDetail

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ThreeMedium
import h0.j_2
import kotlin.jvm.internal.Lambda
import app.theme.g_2
import r1.d_2
import app.ui.layout.h_2
import app.ui.layout2.h0_2

internal class MediumTextContent(val text:String,val changedBits:Int) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changedFlags: Int) {
        // Skipped via composer.D() when the masked flags equal 2 and composer.t() is true.
        if ((changedFlags and 11) != 2 || !composer.t())
            // The caller's flags are reduced to bits 1 to 3 and bit 7 is set; changedBits 6 gives
            // 390.
            ThreeMedium(
                text,
                h0_2.j(
                    h_2.s_3, d_2.a(
                        R.dimen.spacing_16, composer
                        , 0
                    ), h2.h_2.f(3)
                ),
                g_2.a.f(),
                0,
                null,
                composer,
                changedBits and 14 or 384,
                24
            )
        else
            composer.D()
    }
}
