/*
 * Bundles a mandatory msisdn and ICC number as an Action subclass.
 */
package com.zenvenor.selfservice.utils

class RegisterPrepaid (
        val msisdn: String,
        val iccNumber: String
) : Action()
