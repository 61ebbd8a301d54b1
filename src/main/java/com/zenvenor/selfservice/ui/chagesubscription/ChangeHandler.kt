package com.zenvenor.selfservice.ui.chagesubscription

import androidx.compose.runtime.MutableState
import com.zenvenor.selfservice.utils.ValidSubscriptionChanges

/**
 * Stores the chosen subscription change and counts how often a change was picked.
 */
class ChangeHandler(
    private val selectedChange: MutableState<ValidSubscriptionChanges?>,
    private val clickCount: MutableState<Int>
) : (ValidSubscriptionChanges) -> Unit {
    /**
     * Every pick overwrites the stored change and adds one to the click count, even when the same
     * change is picked twice.
     */
    override fun invoke(it : ValidSubscriptionChanges) {
        selectedChange.value = it
        clickCount.value += 1
    }
}
