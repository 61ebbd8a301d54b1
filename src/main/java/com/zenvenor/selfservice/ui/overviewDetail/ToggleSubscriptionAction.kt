/*
 * Callable toggle handler that acts only when not yet subscribed; then, if the subscription has an
 * id, isBlockedFlag on the shared visibility state picks updateMsisdn or updateMsisdnValue. When
 * already subscribed or the id is missing, nothing happens.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.runtime.MutableState
import com.zenvenor.selfservice.utils.Subscriptions

class ToggleSubscriptionAction(
    private val subscribed: Boolean,
    private val subscriptions: Subscriptions?,
    private val visiblity: MutableState<Boolean>,
    private val fragment: OverviewDetailComposeFragment
) : () -> Unit {
    override fun invoke() {
        if (!subscribed) {
            if (isBlockedFlag(visiblity)) {
                subscriptions?.id?.let { updateMsisdn(fragment, it) }
            } else {
                subscriptions?.id?.let { updateMsisdnValue(fragment, it) }
            }
        }

    }
}
