/*
 * Produces a ViewModel only when invoked: every invoke passes the stored owner, nullable qualifier
 * and parameters, with the SelfServiceViewModel class, to if_.a_2.b.
 */
package com.zenvenor.selfservice.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.r0_2
import selfservice.viewmodel.SelfServiceViewModel
import sf.a_2

class FirstLazyViewModel(
    private val owner: r0_2,
    private val qualifier: a_2?,
    private val parameters: Function0<*>?
) :
    Function0<ViewModel> {

    override fun invoke(): ViewModel =
        if_.a_2.b(
            owner,
            SelfServiceViewModel::class,
            qualifier,
            parameters
        )
}
