package com.zenvenor.selfservice.ui

import a0.e_2
import y0.m2_2

/**
 * Holds one shape and applies it to every layer passed to invoke.
 */
internal class HeroCardGraphicsLayer(
    private val customShape: e_2
) : (m2_2) -> Unit {
    override fun invoke(layer: m2_2) {
        layer.l0(true)
        layer.A0(
            customShape
        )
    }
}
