/*
 * A coloured segment of a line, bounded by start and end fractions.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.graphics.Color

data class ProgressLine(
    val startFraction: Float,
    val endFraction: Float,
    val color: Color
)
