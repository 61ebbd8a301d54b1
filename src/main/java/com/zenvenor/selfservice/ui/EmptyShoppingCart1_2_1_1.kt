/*
 * Lays out the empty-cart message as a centered column: a medium-weight title above a light-weight
 * description, both looked up from string resource ids. Both texts get the same horizontal
 * padding. The vertical padding wraps the pair, above the title and below the description.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.zenvenor.selfservice.R

internal class EmptyShoppingCart1_2_1_1(
    private val titleId: Int,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val descriptionId: Int,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_6)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FourMedium(
                stringResource(titleId),
                Modifier
                    .padding(horizontal = horizontalPadding)
                    .padding(top = verticalPadding, bottom = dimensionResource(R.dimen.spacing_6))
            )
            FourLight(
                stringResource(descriptionId),
                Modifier
                    .padding(horizontal = horizontalPadding)
                    .padding(bottom = verticalPadding)
            )
        }
    }
}
