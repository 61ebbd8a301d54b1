/*
 * Click callback that branches on payment type: postpaid rows are cached in the session and routed
 * to the in-app top-up screen, while other rows open the refill web page and log an event.
 */
package com.zenvenor.selfservice.ui.v5.home

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.openWeb

class RefillOrTopupClick(val isPostPaid: Boolean, val data: Subscriptions, val fragment: OverviewFragment) : () -> Unit {
    override fun invoke() {
        if (this.isPostPaid) {
            addToSession("cache_subscription_row", data)
            fragment.navigateToFragment(R.id.action_navigation_home_to_navigation_topup)
            // Without this return, a postpaid tap would also open the web page.
            return
        }
        fragment.requireContext().openWeb("https://www.mobile.example/ladda#start")
        fragment.logEvent("site_open_refill")
    }
}
