/*
 * Navigates from the overview detail screen to the support destination. It passes the navigation
 * action id to the fragment's navigateToFragment extension.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.navigateToFragment
import kotlin.jvm.internal.Lambda

internal class NavigateToSupportAction(val fr:OverviewDetailComposeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fr.navigateToFragment(R.id.action_overviewDetailFragment_to_navigation_support)
    }
}
