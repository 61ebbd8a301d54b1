/*
 * Defines an Action subclass whose only state is an invocationID string.
 */
package com.zenvenor.selfservice.utils

class BankIDStatusCancleInput(val invocationID: String) : Action()
