/*
 * Stateless singleton Action, so checks can compare it by identity.
 */
package com.zenvenor.selfservice.utils

object GetCustomerDocuments : Action()
