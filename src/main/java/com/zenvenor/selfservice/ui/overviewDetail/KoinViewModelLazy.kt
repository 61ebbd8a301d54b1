/*
 * Each call to invoke resolves a ViewModel by passing the store owner, the optional qualifier and
 * the parameters to if_.a_2.b, always requesting SubscriptionViewModel as the class.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import selfservice.viewmodel2.SubscriptionViewModel

class KoinViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: sf.a_2?,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return if_.a_2.b(
            owner,
            SubscriptionViewModel::class,
            qualifier,
            parameters
        )
    }
}
