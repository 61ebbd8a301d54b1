/*
 * Describes one offer read from JSON: its name, product and variant, supplier, price and binding
 * time, each nullable.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; unlike the order response, no parameter has a default, so code
 * building an Offer directly must pass all seven.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Offer (@param:JsonProperty("id") val id: Int?,
                  @param:JsonProperty("name") val name: String?,
                  @param:JsonProperty("product") val product: String?,
                  @param:JsonProperty("productVariantId") val productVariantId: String?,
                  @param:JsonProperty("supplier") val supplier: String?,
                  @param:JsonProperty("price") val price: Int?,
                  @param:JsonProperty("bindingTime") val bindingTime: Int?)
