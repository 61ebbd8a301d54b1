package com.zenvenor.selfservice.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

/**
 * Holds one shape and clips every layer passed to invoke to it.
 */
internal class HeroCardGraphicsLayer(
    private val customShape: Shape
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.clip = true
        layer.shape = customShape
    }
}
