/*
 * Lays out one subscription-change row, with the data amount and binding period on the left and
 * pricing on the right. The data amount comes from the digits in the plan display name, followed
 * by the offered size when one exists. Pricing shows the offer title above the current fee and
 * offer price when both offer fields are set, and a single monthly price string otherwise. The
 * strikeThrough flag only switches most text to gray; the diagonal strike lines, used only in the
 * offer layouts, are drawn whether or not it is set.
 */
package com.zenvenor.selfservice.ui.chagesubscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ColorPalette
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.TwoLight
import com.zenvenor.selfservice.ui.TwoMedium
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.ValidSubscriptionChanges

/**
 * Expects subscriptionPlanDisplayName to be non-null, since both data branches dereference it with
 * !! and would throw otherwise.
 */
@Composable
fun SubscriptionChangeContent(
    changes: ValidSubscriptionChanges,
    strikeThrough: Boolean
) {
    // The row is fixed at 70dp tall, and SpaceBetween pushes the data column to the start and the
    // pricing block to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .padding(
                horizontal = dimensionResource(
                    R.dimen.spacing_16
                ), vertical = dimensionResource(R.dimen.spacing_6)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // An empty offerSurfSize counts as missing, the same as null; with one, the
                // display-name digits are struck and followed by the offer, and without one they
                // fill the change_sub_data string.
                if (!changes.offerSurfSize.isNullOrEmpty()) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The plan's current data amount is shown struck through, followed by the offered size.
                        FourMedium(
                            Regex("[^0-9]").replace(changes.subscriptionPlanDisplayName!!, ""),
                            textColor = if (strikeThrough) ColorPalette.gray else AppTheme.colors.textSecondary,
                            modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_6))
                                .drawWithContent(StrikeThroughDrawer)
                        )
                        // The offered size never gets a strike line, but still turns gray when the
                        // flag is set.
                        FourMedium(
                            changes.offerSurfSize,
                            textColor = if (strikeThrough) ColorPalette.gray else AppTheme.colors.textSecondary,
                            modifier = Modifier.padding(0.dp)
                        )
                    }
                } else {
                    // Only digits survive the regex, so a display name such as "Plan 20GB" becomes
                    // "20" before it is formatted into the resource string.
                    FourMedium(
                        stringResource(
                            R.string.change_sub_data,
                            Regex("[^0-9]").replace(
                                changes.subscriptionPlanDisplayName!!,
                                ""
                            )
                        ),
                        textColor = if (strikeThrough) ColorPalette.gray else AppTheme.colors.textSecondary,
                        modifier = Modifier.padding(0.dp)
                    )
                }
                // A null or empty bindingTime shows the no-binding label; otherwise its text is
                // shown as is.
                TwoLight(
                    text = if (changes.bindingTime.isNullOrEmpty()) stringResource(R.string.label_no_binding) else changes.bindingTime.toString(),
                    textColor = if (strikeThrough) ColorPalette.gray else AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_6))
                )
            }
        }

        // Both offerTitle and offerPrice must be non-empty for the offer layout; if either is null
        // or empty, the else branch shows only the formatted monthly price built from the current
        // fee.
        if (!changes.offerTitle.isNullOrEmpty() && !changes.offerPrice.isNullOrEmpty()) {
            Column {
                // Each Box fills the width, so its child's TopEnd alignment right-aligns the title
                // and the price row separately.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The offer title always uses the primary text color, unaffected by
                    // strikeThrough.
                    TwoMedium(
                        text = changes.offerTitle,
                        textColor = AppTheme.colors.textPrimary,
                        modifier = Modifier.padding(0.dp).align(Alignment.TopEnd)
                    )
                }
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.spacing_6))
                            .align(Alignment.TopEnd),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The current fee, or nothing when it is null, is struck through ahead of
                        // the offer price.
                        TwoMedium(
                            text = changes.fixedFeeIncVAT?.toLong()?.toString().orEmpty(),
                            textColor = if (strikeThrough) ColorPalette.gray else AppTheme.colors.textSecondary,
                            modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_6))
                                .drawWithContent(StrikeThroughDrawerAlt)
                        )
                        // The offer price follows the struck current fee and gets no strike line
                        // of its own.
                        TwoMedium(
                            text = changes.offerPrice,
                            textColor = if (strikeThrough) ColorPalette.gray else AppTheme.colors.textSecondary,
                            modifier = Modifier.padding(0.dp)
                        )
                    }
                }
            }
        } else {
            // A null fixedFeeIncVAT shows an empty price in this branch as well.
            FourMedium(
                text = Formatting().formatDataWithHtmlTag(
                    stringResource(
                        R.string.retail_subscription_price_per_month,
                        changes.fixedFeeIncVAT?.toLong()?.toString().orEmpty()
                    )
                ).toString(),
                textColor = if (strikeThrough) ColorPalette.gray else AppTheme.colors.textSecondary,
                modifier = Modifier.padding(0.dp)
            )
        }
    }
}
