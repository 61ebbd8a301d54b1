/*
 * Builds the checkout screen content by gathering inputs and passing them all to
 * `owner.renderCheckoutContent`. The inputs are the owner's cached subscription, an optional
 * customer object from `CacheStore`, and seven view model values read through `.value`. Every
 * input is read fresh each time this lambda runs.
 */
package com.zenvenor.selfservice.ui.family

import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import h0.j_2
import vb.CacheStore

internal class SubscriptionContent(
    private val owner: FamilyCheckoutStepOne,
) : Function2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.D()
            return
        }
        val cachedSubscription =
            owner.getCachedSubscription()
        val cache =
            CacheStore.getInstance()
        // The key is looked up twice. When an entry exists it is cast to
        // `FamilyCustomerInformation`, which throws `ClassCastException` if another type is stored
        // there. A missing entry yields null.
        val cachedCustomerInfoForPlanChoice =
            if (cache.storage().get("cache_family_custom_object") != null)
                cache.storage().get(
                    "cache_family_custom_object",
                ) as FamilyCustomerInformation
            else null
        // The view model is fetched again for each of the seven reads, and each value is taken at
        // composition time.
        val identifyState =
            FamilyCheckoutStepOne.viewModelOf(
                owner,
            ).identifyState.value
        val verifyState =
            FamilyCheckoutStepOne.viewModelOf(
                owner,
            ).verifyState.value
        val createState =
            FamilyCheckoutStepOne.viewModelOf(
                owner,
            ).createState.value
        val consentState =
            FamilyCheckoutStepOne.viewModelOf(
                owner,
            ).consentState.value
        val challengeState =
            FamilyCheckoutStepOne.viewModelOf(
                owner,
            ).challengeState.value
        val completeState =
            FamilyCheckoutStepOne.viewModelOf(
                owner,
            ).completeState.value
        val identityData =
            FamilyCheckoutStepOne.viewModelOf(
                owner,
            ).identityData.value
        // The argument order differs from the read order. `challengeState`, `completeState` and
        // `identityData` come before `createState` and `consentState`, so keep this order when
        // editing. The final two integers are passed as they stand.
        owner.renderCheckoutContent(
            cachedSubscription,
            cachedCustomerInfoForPlanChoice,
            identifyState,
            verifyState,
            challengeState,
            completeState,
            identityData,
            createState,
            consentState,
            composer,
            1_227_133_512,
            0,
        )
    }
}
