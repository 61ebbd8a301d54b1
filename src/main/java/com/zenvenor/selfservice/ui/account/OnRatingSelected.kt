/*
 * After a rating is picked, waits 200 ms in the view lifecycle scope, logs an event, then calls
 * openAppInStore on the hosting activity with a fixed package id.
 */
package com.zenvenor.selfservice.ui.account

import androidx.lifecycle.lifecycleScope
import com.zenvenor.selfservice.utils.openAppInStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OnRatingSelected(
    private val fragment: AccountComposeFragment
) : (String) -> Unit {

    override fun invoke(rating: String) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(200)

            fragment.logEvent("rating_from_account_playstore")

            fragment.requireActivity().openAppInStore("com.zenvenor.selfservice")
        }
    }
}
