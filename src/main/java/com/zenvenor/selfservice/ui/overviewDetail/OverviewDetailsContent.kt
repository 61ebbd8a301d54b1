/*
 * Collects everything the subscription screen needs and hands it to fragment.SubscriptionScreen in
 * a single call. Balance figures come from the fragment's cached subscription. The remaining
 * values come from the view model returned by OverviewDetailComposeFragment.getViewModelValue.
 * Most of those are LiveData observed as Compose state, so a new value causes this composable to
 * recompose.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.zenvenor.selfservice.utils.AppConstants

class OverviewDetailsContent(private val fragment: OverviewDetailComposeFragment) {

    @Composable
    operator fun invoke() {
        val currentSubscription = fragment.cachedSubscription
        // All three figures stay 0.0 when there is no cached subscription, no balance, or no
        // content whose description equals AppConstants.JSON_DATA_SECTION.
        var vas = 0.0
        var dataVas = 0.0
        var total = 0.0
        fragment.cachedSubscription?.let { subscription ->
            subscription.balance?.balanceContents?.forEach { content ->
                if (content.description == AppConstants.JSON_DATA_SECTION) {
                    vas = content.remaining
                    dataVas = content.remainingRollover
                    total = content.total
                }
            }
        }
        val simCardDataState = OverviewDetailComposeFragment
            .getViewModelValue(fragment)
            .simCardData.observeAsState()
        val limitDataState = OverviewDetailComposeFragment
            .getViewModelValue(fragment)
            .limitData.observeAsState()
        val addonsDataState = OverviewDetailComposeFragment
            .getViewModelValue(fragment)
            .addonsData.observeAsState()
        val dataUsageData = OverviewDetailComposeFragment
            .getViewModelValue(fragment)
            .dataUsageData.observeAsState()
        val pairData = OverviewDetailComposeFragment
            .getViewModelValue(fragment)
            .pairData.observeAsState()
        val addonActivationData = OverviewDetailComposeFragment
            .getViewModelValue(fragment)
            .addonActivationData.observeAsState()
        // This value is read directly rather than observed. Unlike the states above, a change to
        // simCardFlow alone does not subscribe this composable to recomposition.
        val simCardData = OverviewDetailComposeFragment
            .getViewModelValue(fragment)
            .simCardFlow
            .value

        fragment.SubscriptionScreen(
            currentSubscription,
            simCardDataState.value,
            limitDataState.value,
            addonsDataState.value,
            vas,
            dataVas,
            total,
            dataUsageData.value,
            pairData.value,
            addonActivationData.value,
            simCardData
        )
    }
}
