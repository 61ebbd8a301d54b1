/*
 * Invoking it hands the held fragment to invokeSimCardDialog, like ReturnAfterToggleAction.
 */
package com.zenvenor.selfservice.ui.overviewDetail

class ReturnToOverviewAction(private val fragment: OverviewDetailComposeFragment) : () -> Unit {
    override fun invoke() {
        invokeSimCardDialog(fragment)
    }
}
