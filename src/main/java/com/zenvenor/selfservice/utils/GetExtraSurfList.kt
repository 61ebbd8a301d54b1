/*
 * Action holding a single msisdn string, fixed at construction.
 */
package com.zenvenor.selfservice.utils

class GetExtraSurfList(msisdn: String) : Action() {
    val msisdn = msisdn
}
