package com.zenvenor.selfservice.ui.family

/**
 * Submits the phone number and code to the view model, using the alternate handler when [alternate] is set.
 */
internal class PhoneCodeSubmitAction(
    private val alternate: Boolean,
    private val owner: FamilyCheckoutStepOne
) : Function2<String, String, Unit> {
    override fun invoke(phoneNumber: String, code: String) {
        // alternate is fixed at construction, so one instance always routes every submission to
        // the same view model method.
        if (!alternate) {
            FamilyCheckoutStepOne.viewModelOf(owner).confirmFamilyCode(phoneNumber, code)
        } else {
            FamilyCheckoutStepOne.viewModelOf(owner).confirmSubscriptionCode(phoneNumber, code)
        }
    }
}
