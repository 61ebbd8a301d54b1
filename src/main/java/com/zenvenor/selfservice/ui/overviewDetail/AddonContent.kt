/*
 * Draws one add-on as a card: a row with the add-on's icon and the fragment's status badge, then
 * the title, a plain-text short description and a small button. The fragment supplies both the
 * icon lookup by add-on code and the badge composable, so this card can only be drawn from that
 * fragment. Taps go straight to onClick, subscribed picks the badge and the button label, and
 * visibility enables the button.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.utils.Addons

@Composable
fun AddonContent(
    addons: Addons,
    subscribed: Boolean,
    visibility: Boolean,
    onClick: () -> Unit,
    fragment: OverviewDetailComposeFragment
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(dimensionResource(id = R.dimen.spacing_16))
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.spacing_16))
                .fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(
                    id = fragment.addonIcon(addons.code)
                ),

                contentDescription = null
            )
            fragment.StatusBadge(subscribed)
        }
        FourMedium(
            text = addons.title ?: "",
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_6))
        )
        ThreeLight(
            text = (addons.shortDescription)?.let {
                // Flag 0 parses the HTML in legacy mode, and toString keeps only the text and
                // drops styling spans; for example "<b>5 GB</b> extra" becomes "5 GB extra".
                HtmlCompat.fromHtml(
                    it,0
                ).toString()
            } ?: "",
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_16))
        )
        // Subscribed shows the deactivate label, otherwise activate; the button stays disabled
        // while visibility is false.
        ButtonComponent(
            onClick = onClick,
            text = if (subscribed) stringResource(id = R.string.subscription_deactivate)
            else stringResource(id = R.string.subscription_activate),
            size = ButtonSize.Small,
            isEnabled = visibility,


        )

    }

}
