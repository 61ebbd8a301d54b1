/*
 * Lays out the main referral panel as one full-width column: the code in large type, an optional
 * subtitle, a numbered list of rows, and an optional footer. The rows are drawn by calling back
 * into the fragment's showBulletRow, so their look is defined there. The instance is invoked like
 * a composable function, so it must run inside a composition.
 */
package com.zenvenor.selfservice.ui.v5.referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.ui.TwoLight
import app.theme.ColorPalette

class ReferralContent(
    private val code: String,
    private val subtitle: String?,
    private val footer: String?,
    private val items: List<ReferralFragment.NumberBulletRow>,
    private val fragment: ReferralFragment,
) :
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        // The same 24 spacing value is used both as outer padding and as the gap between the four
        // sections.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_24)),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.spacing_24)
            ),
        ) {
            FiveMedium(
                text = code,
                modifier = Modifier.padding(start = 0.dp),
            )

            // A null subtitle leaves out the whole text element rather than showing an empty line.
            subtitle?.let {
                ThreeMedium(
                    text = it,
                    textColor = ColorPalette.textSecondary,
                )
            }

            // The inner column spaces the rows by 16, tighter than the 24 between sections, so the
            // list reads as one group.
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_16)
                ),
            ) {
                // Rows keep list order, and each item maps its number, title and description onto
                // the label, title and message of showBulletRow; an empty list leaves an empty
                // column.
                items.forEach { item ->
                    fragment.showBulletRow(
                        numberLabel = item.number,
                        title = item.title,
                        message = item.description,
                    )
                }
            }

            // As with the subtitle, a null footer drops the element entirely.
            footer?.let {
                TwoLight(it)
            }
        }
    }
}
