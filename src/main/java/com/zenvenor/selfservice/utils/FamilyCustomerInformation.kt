/*
 * Bundles a family customer's subscription, plan, price, contact and selected-number details into
 * one value object.
 */
package com.zenvenor.selfservice.utils

/**
 * Every field has a default; only addMultipleSubs rejects null, while the counts, prices and flags
 * start at 0 or false.
 */
data class FamilyCustomerInformation(
    val isSurfSim : Boolean? = false,
    val msisdn : String? = null,
    val subscriptionTypeCode: String? = null,
    val subscriptionName : String? = null,
    val binding : String? = null,
    val planDisplayName : String? = null,
    val fixedFeeIncVat : Long? = 0,
    val connectionsLeft : Int? = 0,
    val addMultipleSubs : Boolean = false,
    val totalPrice : Long? = 0,
    val email : String? = null,
    val socialSecurityNumber: String? = null,
    val listFamilySelectNumbers: List<FamilySelectNumber>? = null
)
