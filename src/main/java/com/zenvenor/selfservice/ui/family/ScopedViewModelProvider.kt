/*
 * Function object that, on each call, passes the store owner, the SubscriptionViewModel class, the
 * optional qualifier and the optional parameter supplier to if_.a_2.b, and returns the result as a
 * ViewModel.
 */
package com.zenvenor.selfservice.ui.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import sf.a_2
import selfservice.viewmodel2.SubscriptionViewModel

class ScopedViewModelProvider(
    private val fragment: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return if_.a_2.b(
            fragment,
            SubscriptionViewModel::class,
            qualifier,
            parameters
        )
    }
}
