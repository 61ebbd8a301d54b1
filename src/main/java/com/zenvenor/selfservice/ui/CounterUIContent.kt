package com.zenvenor.selfservice.ui

import androidx.compose.runtime.Composable
import com.zenvenor.selfservice.R
import app.theme.g_2
import r1.d_2
import app.ui.layout.h_2
import app.ui.layout2.h0_2

// Description text of the counter, padded by spacing_8
@Composable
internal fun CounterUIContent(description: String) {
    val side = d_2.a(R.dimen.spacing_8)

    // Same g_2.a.v() color that CounterUICanvas draws with, so the text and the canvas match.
    val color = g_2.a.v()
    val modifier = h0_2.i(h_2.s_3, side)

    TwoMedium(description, modifier = modifier, color = color)
}
