/*
 * A zero-argument function that, on each invoke, returns the result of a_2.b for the owner,
 * RegistrationViewModel's class, qualifier and parameters.
 */
package com.zenvenor.selfservice.ui.v5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.registration.RegistrationViewModel
import if_.a_2

class ViewModelInitializer(
    val owner: ViewModelStoreOwner,
    private val qualifier: sf.a_2?,
    val parameters: (() -> Any)?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return a_2.b(owner, RegistrationViewModel::class, qualifier, parameters)
    }

}
