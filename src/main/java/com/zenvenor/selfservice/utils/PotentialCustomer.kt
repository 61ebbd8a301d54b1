/*
 * Reads only a customer id from a JSON response and skips every other key.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PotentialCustomer {
    var id: String? = null
        private set
}
