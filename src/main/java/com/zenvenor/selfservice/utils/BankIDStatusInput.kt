/*
 * Defines an Action that carries just an invocationID string.
 */
package com.zenvenor.selfservice.utils

class BankIDStatusInput(val invocationID: String) : Action()
