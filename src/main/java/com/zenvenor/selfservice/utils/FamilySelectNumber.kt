/*
 * Holds a family number choice as three section flags, optional social security and phone numbers,
 * and a display flag.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FamilySelectNumber(
    val isSelectedKeepNumberSection: Boolean = false,
    val isSelectedNumberFromOtherSourceSection: Boolean = false,
    val isSelectedNewNumberSection: Boolean = false,
    val socialSecurityNumber: String? = null,
    val showNumberInfo: Boolean = false,
    val phoneNumber: String? = null
)
