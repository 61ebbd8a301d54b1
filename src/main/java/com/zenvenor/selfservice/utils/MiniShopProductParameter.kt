/*
 * Wraps one optional product variant id for JSON.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With the id null, serialization writes an empty object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class MiniShopProductParameter(
        @JsonProperty val productVariantId: Int? = null
)
