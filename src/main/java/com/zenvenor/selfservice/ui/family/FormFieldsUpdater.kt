/*
 * Fans six callback arguments out to six `FamilyCheckoutStepOne` update calls on held `t0_2`
 * objects. `phonenumber` goes to `phone` via `updateEmail` and `socialNumber` to `address` via
 * `updateSocialNumber`. `invalidInputError` goes to `dirty` via `updateError` and
 * `phoneNumberFromAnother` to `title` via `updateTitle`.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2
import h0.t0_2

internal class FormFieldsUpdater(
    private val phone: t0_2,
    private val address: t0_2,
    private val dirty: t0_2,
    private val title: t0_2,
    private val valid: t0_2,
    private val error: t0_2
) : Function6<b0_2, b0_2, Boolean, b0_2, Boolean, Boolean, Unit> {

    override fun invoke(
        phonenumber: b0_2,
        socialNumber: b0_2,
        invalidInputError: Boolean,
        phoneNumberFromAnother: b0_2,
        rawNumberMatches: Boolean,
        validSocialSecurityNumber: Boolean
    ) {
        FamilyCheckoutStepOne.updateEmail(
            phone,
            phonenumber
        )
        FamilyCheckoutStepOne.updateSocialNumber(
            address,
            socialNumber
        )
        FamilyCheckoutStepOne.updateError(
            dirty,
            invalidInputError
        )
        FamilyCheckoutStepOne.updateTitle(
            title,
            phoneNumberFromAnother
        )
        // `rawNumberMatches` lands in `valid` via `updateDirty`, and `validSocialSecurityNumber`
        // lands in `error` via `updateValid`. When rewiring, go by the argument each call
        // receives.
        FamilyCheckoutStepOne.updateDirty(
            valid,
            rawNumberMatches
        )
        FamilyCheckoutStepOne.updateValid(
            error,
            validSocialSecurityNumber
        )
    }

}
