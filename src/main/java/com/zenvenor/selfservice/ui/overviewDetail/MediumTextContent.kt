/*
 * Draws the given text as light gray ThreeMedium text. It is padded horizontally by the spacing_16
 * dimension and vertically by 3 dp.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ThreeMedium

internal class MediumTextContent(val text:String) {
    @Composable
    operator fun invoke() {
        ThreeMedium(
            text,
            Modifier.padding(dimensionResource(R.dimen.spacing_16), 3.dp),
            Color.LightGray
        )
    }
}
