/*
 * Each invocation asks the owning fragment to navigate to the family subscription destination id.
 */
package com.zenvenor.selfservice.ui.family

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.navigateToFragment

class OpenFamilySubscription(private val fragment: FamilyConnectionFragment): () -> Unit {
    override fun invoke() {
        fragment.navigateToFragment(R.id.familySubscriptionFragment)
    }
}
