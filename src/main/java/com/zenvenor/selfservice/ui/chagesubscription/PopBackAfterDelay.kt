package com.zenvenor.selfservice.ui.chagesubscription

import androidx.navigation.fragment.findNavController

/**
 * Waits briefly and then leaves the screen if requested.
 */
class PopBackAfterDelay(private val popBack:Boolean, fragment: ChangeSubscriptionComposeFragment)  {
    private val fragment = fragment
    public suspend fun run() {
        // The 600 ms wait happens even when popBack is false; it suspends without blocking the
        // thread.
        kotlinx.coroutines.delay(600)
        if(popBack){

            fragment.findNavController().popBackStack()
        }
    }
}
