package com.zenvenor.selfservice.ui

// No-op action for the ConditionBox preview
private object ConditionBoxPreviewEmpty : () -> Unit {
    /**
     * Empty on purpose; the preview needs a callback but no effect.
     */
    override fun invoke() {
    }
}
