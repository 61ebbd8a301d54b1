package com.zenvenor.selfservice.ui

import j2.f_2
import j2.g_2
import j2.t_2

internal class HeadContentSmallImageConstraints(
    private val imageId: Int?,
    private val image: g_2
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // Unlike HeadContentImageConstraints, only imageId is checked, because there is no
        // imageUrl here.
        scope.k(
            (if (imageId == null) scope.e().d() else image.b()),
            scope.e().b(),
            bias = 0f
        )
        scope.g().a(scope.e().e())
        scope.l(t_2.a_5.a())
    }
}
