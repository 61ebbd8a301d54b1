/*
 * Callback that sets the view model flag to false and logs two decline events.
 */
package com.zenvenor.selfservice.ui.v5.home

class PushDeclineAction(
    private val fragment: OverviewFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.getOverviewViewModel().setFlag(false)
        fragment.logEvent("push_decline")
        fragment.logEvent("push_is_deactivated")
    }
}
