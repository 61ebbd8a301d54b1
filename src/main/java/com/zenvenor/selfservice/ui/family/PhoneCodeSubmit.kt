/*
 * Chooses which view model call receives a phone number and code pair. When `useVerify` is false
 * the pair goes to `submitFamilyCode`, and when true to `verifyCode`. Both calls take the phone
 * number first and the code second, and the view model is fetched from `owner` at call time.
 */
package com.zenvenor.selfservice.ui.family

internal class PhoneCodeSubmit(
    private val useVerify: Boolean,
    private val owner: FamilyCheckoutStepOne,
) : Function2<String, String, Unit> {

    override fun invoke(
        phoneNumber: String,
        code: String
    ) {
        if (!useVerify) {
            FamilyCheckoutStepOne.viewModelOf(
                owner
            ).submitFamilyCode(
                phoneNumber,
                code
            )
        } else {
            FamilyCheckoutStepOne.viewModelOf(
                owner
            ).verifyCode(
                phoneNumber,
                code
            )
        }
    }

}
