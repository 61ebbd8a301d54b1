/*
 * Draws the given text in the given color through ThreeMedium, adding 6 dp of horizontal and 1 dp
 * of vertical padding so the label sits slightly inset.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.ui.ThreeMedium

class MediumTextContent2(
    private val text: String,
    private val color: Color
) {
    @Composable
    operator fun invoke() {
        ThreeMedium(
            text = text,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
            textColor = color
        )
    }
}
