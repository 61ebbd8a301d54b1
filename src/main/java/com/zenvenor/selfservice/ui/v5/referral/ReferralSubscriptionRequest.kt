/*
 * Requests the subscription at a given list position through the fragment's presenter.
 */
package com.zenvenor.selfservice.ui.v5.referral

import com.zenvenor.selfservice.utils.Subscriptions

inline fun requestSubscriptionAt(
    fragment: ReferralFragment,
    subscriptions: List<Subscriptions>,
    index: Int,
) {
    // index must lie within the list's bounds, or the indexing throws IndexOutOfBoundsException;
    // the id is converted with toString before it is passed on.
    fragment.getPresenterOf()
        .requestSubscription(
            subscriptions[index].id.toString()
        )
}
