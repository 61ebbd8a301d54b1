/*
 * Shows the secondary-colored, padded text shown when there are no referrals.
 */
package com.zenvenor.selfservice.ui.v5.referral

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.campaign.AppReferralQuery
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ThreeMedium
import app.theme.ColorPalette

class ReferralNoReferrals(
    private val item: AppReferralQuery.Item?,
) :
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        // The text comes from item.getNoReferrals(); the string resource is used when item is null
        // or that call returns null, so a message always appears.
        ThreeMedium(
            text = item?.getNoReferrals() ?: stringResource(
                R.string.referral_no_referrals
            ),
            textColor = ColorPalette.textSecondary,
            modifier = Modifier.padding(
                dimensionResource(R.dimen.spacing_24)
            ),
        )
    }
}
