/*
 * Composable lambda that, on each invocation, reads the fragment's cached subscription and a value
 * taken from its view model's simCardData, cast to a nullable pair, and passes both to the
 * fragment's ConnectionsContent.
 */
package com.zenvenor.selfservice.ui.family

import androidx.compose.runtime.Composable
import com.zenvenor.selfservice.utils.Connection
import com.zenvenor.selfservice.utils.Subscriptions
import kotlin.Pair
import p0.a

class CachedSubscriptionContent(
    private val fragment: FamilyConnectionFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val subscriptions: Subscriptions? = fragment.cachedSubscription
        val viewModel = FamilyConnectionFragment.getFragmentViewModel(fragment)
        val pair =
            (viewModel.simCardData).a().value as Pair<String?, Connection?>?

        fragment.ConnectionsContent(subscriptions, pair)
    }
}
