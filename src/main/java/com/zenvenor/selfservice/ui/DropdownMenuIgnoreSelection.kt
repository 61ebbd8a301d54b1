package com.zenvenor.selfservice.ui

// Ignores the selected value
internal object DropdownMenuIgnoreSelection : (String) -> Unit {
    /**
     * Empty body: selecting an entry changes nothing, so any string is accepted.
     */
    override fun invoke(value: String) {
    }
}
