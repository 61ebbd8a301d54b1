/*
 * Captures a change set and its callback, so calling it with no arguments forwards that set.
 */
package com.zenvenor.selfservice.ui.chagesubscription

import com.zenvenor.selfservice.utils.ValidSubscriptionChanges

class ConfirmChangeAction(
    private val onChange: (ValidSubscriptionChanges) -> Unit,
    private val changes: ValidSubscriptionChanges
): () -> Unit {
    override fun invoke() = onChange(changes)
}
