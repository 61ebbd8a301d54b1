/*
 * Shows the no-referrals message inside a SubMenu container by building ReferralNoReferrals and
 * invoking it within the SubMenu's content.
 */
package com.zenvenor.selfservice.ui.v5.referral

import androidx.compose.runtime.Composable
import app.campaign.AppReferralQuery
import com.zenvenor.selfservice.ui.SubMenu

class ReferralMenuContent(
    private val item: AppReferralQuery.Item?,
) :
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        // ReferralNoReferrals(item)() creates the object and calls it right away during
        // composition.
        SubMenu(
            content = { ReferralNoReferrals(item)() },
        )
    }
}
