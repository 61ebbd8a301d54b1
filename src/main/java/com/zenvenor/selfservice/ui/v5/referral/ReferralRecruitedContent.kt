/*
 * Draws one recruited-referral row with two groups pushed to opposite edges. On the left are a
 * green check icon and a labeled text built from subtitle and footer. On the right is a fixed
 * "recruited" label over the title, aligned to the end. Both text blocks are drawn by the
 * fragment's showLabeledText, so their styling lives there.
 */
package com.zenvenor.selfservice.ui.v5.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenvenor.selfservice.R

class ReferralRecruitedContent(
    private val fragment: ReferralFragment,
    private val title: String,
    private val subtitle: String?,
    private val footer: String?,
) :
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        // SpaceBetween puts the first child at the start and the second at the end, with all spare
        // width between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_16)),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(
                        R.dimen.spacing_8
                    )
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painterResource(
                        R.drawable.ic_check_circle_green
                    ),
                    null,
                )
                // Either subtitle or footer may be null here; how a null label or value is shown
                // depends on showLabeledText.
                fragment.showLabeledText(
                    label = subtitle,
                    value = footer,
                )
            }

            // Alignment.End right-aligns this block so it lines up with the row's trailing edge.
            fragment.showLabeledText(
                label = stringResource(
                    R.string.referral_recruited
                ),
                value = title,
                alignment = Alignment.End,
            )
        }
    }
}
