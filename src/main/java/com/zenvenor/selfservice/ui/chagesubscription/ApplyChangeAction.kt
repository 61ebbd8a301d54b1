/*
 * Captures a change set and its callback; invoking it passes that set to the callback.
 */
package com.zenvenor.selfservice.ui.chagesubscription

import com.zenvenor.selfservice.utils.ValidSubscriptionChanges

class ApplyChangeAction(
    private val onChange: (ValidSubscriptionChanges) -> Unit,
    private val changes: ValidSubscriptionChanges
): () -> Unit {
    override fun invoke() = onChange(changes)
}
