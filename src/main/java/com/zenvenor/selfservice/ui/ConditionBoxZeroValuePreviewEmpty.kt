package com.zenvenor.selfservice.ui

// No-op action for the zero value ConditionBox preview
private object ConditionBoxZeroValuePreviewEmpty : () -> Unit {
    /**
     * Left empty so the preview renders without triggering any real action.
     */
    override fun invoke() {
    }
}
