/*
 * Supplies a `FamilyViewModel` on demand. Each invocation passes `owner`, the Kotlin class of
 * `FamilyViewModel`, `qualifier` and `extras` to `if_.a_2.b` and returns the result typed as
 * `ViewModel`.
 */
package com.zenvenor.selfservice.ui.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Reflection
import app.family.FamilyViewModel
import sf.a_2

class ViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2,
    private val extras: Function0<Any>
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return if_.a_2.b(
            owner,
            Reflection.getOrCreateKotlinClass(FamilyViewModel::class.java),
            qualifier,
            extras
        )
    }

}
