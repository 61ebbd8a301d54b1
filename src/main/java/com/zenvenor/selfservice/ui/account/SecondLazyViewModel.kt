/*
 * Defers ViewModel creation until invoked; each call hands the owner, qualifier and parameters,
 * with the SubscriptionViewModel class, to if_.a_2.b and returns whatever it yields.
 */
package com.zenvenor.selfservice.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.r0_2
import sf.a_2
import subscription2.SubscriptionViewModel

class SecondLazyViewModel(
    private val owner: r0_2,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?
) :
    Function0<ViewModel> {

    override fun invoke(): ViewModel =
        if_.a_2.b(
            owner,
            SubscriptionViewModel::class,
            qualifier,
            parameters
        )
}
