package com.zenvenor.selfservice.ui.minishop

// Invokes the captured callback with the captured index.
internal class IndexedCallbackAction(
    private val callback: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    /**
     * The index is fixed at construction, so each instance always reports the same one.
     */
    override fun invoke() = callback(index)
}
