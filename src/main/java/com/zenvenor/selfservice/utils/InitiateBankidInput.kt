/*
 * Action that carries one socialSecurityNumber string, fixed at construction.
 */
package com.zenvenor.selfservice.utils

class InitiateBankidInput(val socialSecurityNumber:String): Action()
