/*
 * Payload-free singleton Action, told apart from GetCustomerDocuments by type.
 */
package com.zenvenor.selfservice.utils

object GetCustomerGDPRDocuments :Action()
