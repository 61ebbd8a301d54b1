/*
 * Action carrying a support message and contact details; userSuppliedPhoneNumber defaults to false
 * when omitted.
 */
package com.zenvenor.selfservice.utils

class GetCustomerSupportInput
(
        val phoneNumber: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val message: String,
        val userSuppliedPhoneNumber: Boolean = false
) : Action()
