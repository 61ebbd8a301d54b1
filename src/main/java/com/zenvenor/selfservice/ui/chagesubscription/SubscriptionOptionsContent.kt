package com.zenvenor.selfservice.ui.chagesubscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

/**
 * Uses the cached changes if present, otherwise the ones delivered by the view model.
 */
@Composable
fun SubscriptionOptionsContent(fragment: ChangeSubscriptionComposeFragment) {


    // With a non-null cache the LiveData is never observed; otherwise the list stays null until
    // data arrives.
    val list = fragment.getCachedChanges() ?: fragment.viewModel.getAvailableChangesLiveData()
        .observeAsState()
        .value
        ?.data
        ?.listvalidSubscriptionChanges

    fragment.renderChangeSubscriptions(list)
}
