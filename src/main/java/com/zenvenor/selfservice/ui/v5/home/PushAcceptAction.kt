/*
 * Callback that logs a push-accepted event, then opens the push settings.
 */
package com.zenvenor.selfservice.ui.v5.home

class PushAcceptAction(
    private val fragment: OverviewFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.logEvent("push_accepted")
        fragment.openPushSettings()
    }
}
