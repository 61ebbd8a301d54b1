/*
 * Factory function object that, on each call, resolves a SubscriptionViewModel from the given
 * owner with the stored qualifier and parameters and returns it typed as a plain ViewModel.
 */
package com.zenvenor.selfservice.ui.v5.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.geometry.Qualifier
import app.viewmodel.resolveViewModel
import subscription2.SubscriptionViewModel

class ViewModelLazyInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {
    override operator fun invoke(): ViewModel {
        return owner.resolveViewModel(SubscriptionViewModel::class, qualifier, parameters)
    }
}
