/*
 * An Action holding the msisdn and email for an eSIM card order.
 */
package com.zenvenor.selfservice.utils

class OrderESimCard (
    val msisdn: String,
    val email: String
) : Action()
