/*
 * Click callback that writes the inverse of the captured isChecked flag into checkedState at
 * index.
 */
package com.zenvenor.selfservice.ui.v5

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class PrepaidCheckboxClick(
    private val checkedState: SnapshotStateList<Boolean>,
    private val index: Int,
    private val isChecked: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // The value written comes from the flag captured at construction, not from the list's
        // current entry.
        checkedState[index] = !isChecked
    }
}
