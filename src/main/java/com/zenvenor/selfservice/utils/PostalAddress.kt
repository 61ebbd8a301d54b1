/*
 * Holds street, zip code and city as nullable strings bound to JSON keys of the same names.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

@SuppressWarnings("unused")
data class PostalAddress (
        @JsonProperty val street: String?,
        @JsonProperty val zipcode: String?,
        @JsonProperty val city: String?) {
}
