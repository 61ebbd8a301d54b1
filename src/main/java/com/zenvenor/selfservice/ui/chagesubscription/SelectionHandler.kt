/*
 * Records a picked subscription change: stores its legacy type code as text when it matches an
 * option, toggles the expanded flag, then forwards the change to onSelected.
 */
package com.zenvenor.selfservice.ui.chagesubscription

import androidx.compose.runtime.MutableState
import com.zenvenor.selfservice.utils.ValidSubscriptionChanges

/**
 * Marks the matching option as selected, toggles the expanded state and forwards the selection.
 */
class SelectionHandler(
    private val options: List<ValidSubscriptionChanges>,
    private val onSelected: (ValidSubscriptionChanges) -> Unit,
    private val selectedCode: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : (ValidSubscriptionChanges) -> Unit {

    override fun invoke(it: ValidSubscriptionChanges) {
        for (i in options) {
            // If no option shares the code, selectedCode keeps its old value; duplicate codes just
            // rewrite the same text.
            if (i.legacySubscriptionTypeCode == it.legacySubscriptionTypeCode) {
                selectedCode.value = it.legacySubscriptionTypeCode.toString()
            }
        }
        expanded.value = !expanded.value
        onSelected(it)
    }
}
