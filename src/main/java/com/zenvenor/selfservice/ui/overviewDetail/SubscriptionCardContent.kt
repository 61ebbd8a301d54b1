/*
 * Draws a subscription card with an icon next to a title and subtitle, an optional no-binding
 * notice with the surf SIM price, and a small button at the bottom. All content comes from
 * constructor values, and the fragment is used only to render the notice's header text. The button
 * is either cancel-styled with empty text and no click handler passed, or labelled with buttonText
 * and running buttonAction.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.ThreeLight
import app.theme.ColorPalette

/**
 * When showEmptyButton is true, buttonText and buttonAction are ignored. showNoBinding alone
 * decides whether the notice row appears.
 */
class SubscriptionCardContent(
    private val showNoBinding: Boolean,
    private val showEmptyButton: Boolean,
    private val buttonText: String,
    private val buttonAction: () -> Unit,
    private val iconResId: Int,
    private val title: String,
    private val subtitle: String,
    private val fragment: OverviewDetailComposeFragment
) {
    @Composable
    operator fun invoke() {
        // The card fills the full width with spacing_16 padding on every side, and its children
        // stack from the top, aligned to the start.
        Column(
            modifier = Modifier.fillMaxWidth(1.0f)
                .padding(dimensionResource(R.dimen.spacing_16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title Row
            Row(
                modifier = Modifier.padding(
                    bottom = dimensionResource(R.dimen.spacing_16)
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                )
                // The start padding on both texts separates them from the 36 dp icon.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The bottom padding here spaces the title apart from the subtitle below it.
                    FourMedium(
                        text = title,
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.spacing_16),
                            bottom = dimensionResource(R.dimen.spacing_6)
                        ),
                    )
                    ThreeLight(
                        text = subtitle,
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.spacing_16)
                        ),
                    )
                }
            }

            // No Binding Info
            if (showNoBinding) {
                // Vertical centering lines up the header text and the price even if their heights
                // differ.
                Row(
                    modifier = Modifier.padding(
                        bottom = dimensionResource(R.dimen.spacing_16)
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The no-binding label is drawn in the palette's error color through the
                    // fragment's renderHeaderText.
                    fragment.renderHeaderText(
                        stringResource(R.string.subscription_no_binding),
                        ColorPalette.error
                    )
                    FourMedium(
                        text = stringResource(R.string.subscription_surf_sim_price),
                    )
                }
            }

            // Button
            if (showEmptyButton) {
                // This variant passes isCancel as true and no onClick argument.
                ButtonComponent(
                    size = ButtonSize.Small,
                    text = "",
                    isCancel = true,
                )
            } else {
                // This is the branch used whenever showEmptyButton is false, with buttonAction as
                // the click handler.
                ButtonComponent(
                    size = ButtonSize.Small,
                    text = buttonText,
                    onClick = buttonAction
                )
            }
        }
    }
}
