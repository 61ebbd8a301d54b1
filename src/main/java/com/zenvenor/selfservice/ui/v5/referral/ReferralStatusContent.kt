/*
 * Renders the referral screen by handing the presenter's current subscription state to the
 * fragment's showContent.
 */
package com.zenvenor.selfservice.ui.v5.referral

import androidx.compose.runtime.Composable
import com.zenvenor.selfservice.data.ApiResponseData

class ReferralStatusContent(
    private val fragment: ReferralFragment,
) :
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        // The state value is read each time this runs, so the content shown matches that value at
        // composition time.
        fragment.showContent(
            fragment.getPresenterOf().subscriptionState.value
        )
    }
}
