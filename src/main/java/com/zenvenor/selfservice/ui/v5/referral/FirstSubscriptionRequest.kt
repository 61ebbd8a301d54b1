/*
 * Requests a subscription for the first entry of a list through the fragment's presenter.
 */
package com.zenvenor.selfservice.ui.v5.referral

import com.zenvenor.selfservice.utils.Subscriptions

inline fun requestFirstSubscription(
    subscriptions: List<Subscriptions>,
    fragment: ReferralFragment,
) {
    // The list must not be empty, because first() throws NoSuchElementException; a null id skips
    // the request silently.
    subscriptions
        .first()
        .id
        ?.let { id ->
            fragment.getPresenterOf().requestSubscription(id)
        }
}
