/*
 * Jackson-read result of an address evaluation. Its three properties have private setters, so
 * outside code can only read them, and any that get no value stay null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class EvaluteAddressResponse{
    var address:List<Address>? = null
        private set
    var potentialCustomer: PotentialCustomer? = null
        private set
    var product:Product?=null
        private set
}
