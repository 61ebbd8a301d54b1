/*
 * Click action for the first checkout step. It builds one or two FamilySelectNumber entries from
 * the captured selection fields, then copies information with the fixed text "Ingen bindningstid",
 * phoneText and the new list. It stores the copy in the session and navigates to step two. Nothing
 * happens unless showSelection is true and information is non-null.
 */
package com.zenvenor.selfservice.ui.family

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.FamilySelectNumber
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.navigateToFragment

import java.util.ArrayList

internal class SubmitSubscriptionAction(
    private val showSelection: Boolean,
    private val firstIsSelected: Boolean,
    private val firstNumberA: String,
    private val firstNumberB: String,
    private val firstFlagA: Boolean,
    private val firstFlagB: Boolean,
    private val firstLabel: String,
    private val firstFlagC: Boolean,
    private val showSecond: Boolean,
    private val secondIsSelected: Boolean,
    private val secondNumberA: String,
    private val secondNumberB: String,
    private val secondFlagA: Boolean,
    private val secondFlagB: Boolean,
    private val secondLabel: String,
    private val secondFlagC: Boolean,
    private val information: FamilyCustomerInformation?,
    private val phoneText: String,
    private val fragment: FamilyCheckoutStepOne,
) : () -> Unit {
    override fun invoke() {
        // Without a selection to submit, the action does nothing: no session write and no
        // navigation.
        if (!showSelection) return
        val list = ArrayList<FamilySelectNumber>()
        // With firstIsSelected true the entry carries firstNumberA, otherwise firstNumberB, and
        // the flag itself is stored as well.
        val selectedA = if (firstIsSelected) firstNumberA else firstNumberB
        list.add(
            FamilySelectNumber(
                firstIsSelected,
                firstFlagA,
                firstFlagB,
                firstLabel,
                firstFlagC,
                selectedA
            )
        )
        // The second entry is optional, so the list holds one item, or two when showSecond is
        // true.
        if (showSecond) {
            val selectedB = if (secondIsSelected) secondNumberA else secondNumberB
            list.add(
                FamilySelectNumber(
                    secondIsSelected,
                    secondFlagA,
                    secondFlagB,
                    secondLabel,
                    secondFlagC,
                    selectedB
                )
            )
        }
        // Rebuilt from the current data; the twelfth constructor argument is left at its default
        val updated = information?.let { current ->
            FamilyCustomerInformation(
                current.isSurfSim,
                current.msisdn,
                current.subscriptionTypeCode,
                current.subscriptionName,
                "Ingen bindningstid",
                current.planDisplayName,
                current.fixedFeeIncVat,
                current.connectionsLeft,
                current.addMultipleSubs,
                current.totalPrice,
                phoneText,
                listFamilySelectNumbers = list
            )
        } ?: return
        // The session entry is written before navigating, so it already holds the updated object
        // when the step-two action runs. A null information has already returned above and skipped
        // both steps.
        addToSession("cache_family_custom_object", updated)
        fragment.navigateToFragment(R.id.action_familyCheckoutStepOne_to_familyCheckoutStepTwo)
    }
}
