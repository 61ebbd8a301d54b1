package com.zenvenor.selfservice.ui.v5.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Reflection
import sf.a_2
import app.subscription.SubscriptionViewModel

class SubscriptionViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?,
) :
    () -> ViewModel {

    override fun invoke(): ViewModel {
        // getOrCreateKotlinClass turns the Java class into a KClass. qualifier and parameters pass
        // through unchanged and may be null.
        return if_.a_2.b(
            owner,
            Reflection.getOrCreateKotlinClass(SubscriptionViewModel::class.java),
            qualifier,
            parameters,
        )
    }
}
