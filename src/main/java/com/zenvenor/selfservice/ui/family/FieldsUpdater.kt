/*
 * Fans one six-argument callback out to six `FamilyCheckoutStepOne` update calls. Each call writes
 * one argument into one held `t0_2`: the first text value goes to `note`, the second to `address`,
 * `consentGiven` to `checked`, the fourth value to `status`, and the last two booleans to `ready`
 * and `enabled`.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2
import h0.t0_2

internal class FieldsUpdater(
    private val note: t0_2,
    private val address: t0_2,
    private val checked: t0_2,
    private val status: t0_2,
    private val ready: t0_2,
    private val enabled: t0_2
) : Function6<b0_2, b0_2, Boolean, b0_2, Boolean, Boolean, Unit> {

    override fun invoke(
        phonenumber: b0_2,
        socialNumber: b0_2,
        consentGiven: Boolean,
        phoneNumberFromAnother: b0_2,
        rawNumberMatches: Boolean,
        validSocialSecurityNumber: Boolean
    ) {
        // The calls run in parameter order, and each receives only its own argument, so none takes
        // another's result as input.
        FamilyCheckoutStepOne.updateNote(
            note,
            phonenumber
        )
        FamilyCheckoutStepOne.updateAddress(
            address,
            socialNumber
        )
        FamilyCheckoutStepOne.updateChecked(
            checked,
            consentGiven
        )
        FamilyCheckoutStepOne.updateStatus(
            status,
            phoneNumberFromAnother
        )
        FamilyCheckoutStepOne.updateReady(
            ready,
            rawNumberMatches
        )
        FamilyCheckoutStepOne.updateEnabled(
            enabled,
            validSocialSecurityNumber
        )
    }

}
