/*
 * Click callback that puts the tapped subscription into the session under "cache_subscription_row"
 * and then navigates the overview fragment to the premium-add-ons destination.
 */
package com.zenvenor.selfservice.ui.v5.home

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.navigateToFragment

class PremiumAddonsClick(val data: Subscriptions, val fragment: OverviewFragment) : () -> Unit {
    override fun invoke() {
        addToSession("cache_subscription_row", data)
        fragment.navigateToFragment(R.id.action_navigation_home_to_premiumAddonsFragment)
    }
}
