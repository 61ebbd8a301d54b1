/*
 * Reads a product lookup response holding identifiers, an error code, a success flag and nested
 * Products, and ignores unknown keys.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Product {
        var accessId: String? = null
                private set
        var accessTypeCode: String? = null
                private set
        /**
         * Typed Any?, so whatever JSON type arrives, whether string, number or object, is kept
         * without conversion.
         */
        var errorCode: Any? = null
                private set
        var koNumber: String? = null
                private set
        /**
         * Stays 0 when the key is absent.
         */
        var orderProcessingInterval: Int = 0
                private set
        var products: Products? = null
                private set
        var qnutKO: String? = null
                private set
        /**
         * Stays false when the key is absent, so a missing flag cannot be told apart from an
         * explicit false.
         */
        var success: Boolean = false
                private set
}
