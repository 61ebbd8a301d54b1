/*
 * Holds the apartment-level parts of an address read from JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Address {
    /**
     * Setters are private, so code outside this class can read these values but not change them.
     */
    var apartmentAlias: List<String>? = null
        private set
    var apartmentNumber: String? = null
        private set
    var entrance: String? = null
        private set
    var floor: String? = null
        private set
    var pointId: String? = null
        private set
}
