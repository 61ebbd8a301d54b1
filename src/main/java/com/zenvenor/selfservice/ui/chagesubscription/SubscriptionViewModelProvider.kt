/*
 * Acts as a zero-argument factory that returns the view model got by calling b on the stored owner
 * with SubscriptionViewModel's class, the qualifier and the parameters.
 */
package com.zenvenor.selfservice.ui.chagesubscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import if_.b
import sf.a_2
import subscription.SubscriptionViewModel

/**
 * Resolves the subscription view model for the given owner.
 */
class SubscriptionViewModelProvider( owner: ViewModelStoreOwner,
                                     qualifier: a_2?,
                                     parameters: (() -> Any?)?,):() -> ViewModel {
    private val owner= owner;
    /**
     * Qualifier and parameters may both be null and are passed through as given.
     */
    private val qualifier=qualifier;
    private val parameters=parameters
    override fun invoke(): ViewModel =
        owner.b(SubscriptionViewModel::class,qualifier,parameters)


}
