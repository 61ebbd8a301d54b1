/*
 * Callable action that passes its fragment to invokeESimDialog when invoked.
 */
package com.zenvenor.selfservice.ui.overviewDetail

class OpenSupportAction(private val fragment: OverviewDetailComposeFragment) : () -> Unit {
    override fun invoke() {
        invokeESimDialog(fragment)
    }
}
