package com.zenvenor.selfservice.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.zenvenor.selfservice.R

// Description text of the counter, padded by spacing_8
@Composable
internal fun CounterUIContent(description: String) {
    // Same white that CounterUICanvas draws with, so the text and the canvas match.
    TwoMedium(description, Modifier.padding(dimensionResource(R.dimen.spacing_8)), Color.White)
}
