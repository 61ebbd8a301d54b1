/*
 * Supplies a SubscriptionViewModel for a given ViewModelStoreOwner by resolving it through Koin.
 * The optional qualifier and parameters are passed through to Koin's resolveViewModel. Because it
 * is a function object returning ViewModel, callers can invoke it lazily when the instance is
 * first needed.
 */
package com.zenvenor.selfservice.ui.v5.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Reflection
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.resolveViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.subscription.SubscriptionViewModel

class SubscriptionViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?,
) :
    () -> ViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // Resolution uses the owner's viewModelStore, no custom key, empty creation extras and
        // Koin's root scope. The parameters lambda is wrapped so that parametersOf runs only when
        // Koin asks for the parameters. A null lambda passes null, so no parameters are given.
        return resolveViewModel(
            Reflection.getOrCreateKotlinClass(SubscriptionViewModel::class.java) as KClass<SubscriptionViewModel>,
            owner.viewModelStore, null, CreationExtras.Empty,
            qualifier, GlobalContext.get().scopeRegistry.rootScope,
            parameters?.let { { parametersOf(it()) } },
        )
    }
}
