package com.zenvenor.selfservice.ui

import f2.i_2
import h0.j_2
import app.theme.ColorPalette
import app.theme.Typefaces
import app.ui.text.g0_2

internal object ComposableSingletonsComponentsKt1 : Function2<j_2?, Int, Unit> {
    override fun invoke(composer: j_2?, changed: Int) {
        // (changed and 0xb) == 2 means no argument changed. If the composer can skip, D() skips
        // the body.
        if ((changed and 0xb) == 2 && composer!!.t()) {
            composer.D()
        } else {
            // Mask 30 defaults everything after the first text, while mask 8 defaults only the
            // flag. The spaces separate the link from the sentence.
            ComponentsKt.LinkText_cf5BqRc(
                listOf(
                    LinkTextData("Inbytesvärdet som genereras är preliminärt och existerar enbart i appen. En ny värdering behövs göras vid köp av ny mobil på", null, null, false, null, 30, null),
                    LinkTextData(" shop.example ", "terms", "https://shop.example/villkor-och-prislistor", false, ComposableSingletonsComponentsKt1_1, 8, null)
                ),
                null,
                0L,
                Typefaces.bodyStyle.G(g0_2(ColorPalette.linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, i_2.g(i_2.b.a()), null, 0L, null, 245758, null)),
                composer,
                0,
                6
            )
        }
    }
}
