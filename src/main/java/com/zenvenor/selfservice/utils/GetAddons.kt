/*
 * Action subclass holding one msisdn, kept as a read-only property.
 */
package com.zenvenor.selfservice.utils

class GetAddons(msisdn: String) : Action() {
    val msisdn= msisdn
}
