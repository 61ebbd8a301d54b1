/*
 * Invoking it passes the held fragment to invokeESimDialog, like OpenSupportAction.
 */
package com.zenvenor.selfservice.ui.overviewDetail

class OpenSupportAfterToggleAction(private val fragment: OverviewDetailComposeFragment) : () -> Unit {
    override fun invoke() {
        invokeESimDialog(fragment)
    }
}
