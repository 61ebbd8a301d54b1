/*
 * Each invocation navigates the owning fragment along the action from the family connection screen
 * to the surf SIM subscription screen.
 */
package com.zenvenor.selfservice.ui.family

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.navigateToFragment

class OpenSurfSimSubscription(private val fragment: FamilyConnectionFragment): () -> Unit {
    override fun invoke() {
        fragment.navigateToFragment(R.id.action_familyConnectionFragment_to_surfSimSubscriptionFragment)
    }
}
