/*
 * Traces a triangle reaching six heights left of the origin, so clipped content keeps a bottom
 * edge slanting up toward the left.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

internal val HeroCardCustomShape: Path.(Size, LayoutDirection) -> Unit = { size, _ ->
    val scale = 6
    moveTo(size.width, 0f)
    lineTo(size.width, size.height)
    lineTo(-scale * size.height, 0f)
    close()
}
