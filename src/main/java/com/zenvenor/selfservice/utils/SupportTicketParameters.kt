/*
 * Holds the fields of a support ticket request, which Jackson writes to JSON under the names set
 * on each getter. Callers must supply name, phone number, email and message, while the
 * interaction, product, subscription and category fields fall back to fixed defaults.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because the defaulted parameters come first, a caller passing only the four required values must
 * use named arguments. Of all the fields, only subscriptionType may be null.
 */
data class SupportTicketParameters(@get:JsonProperty("interactionType")
                                   val interactionType: String = "Mail",
                                   @get:JsonProperty("productType")
                                   val productType: String = "Zenvenor_ML_Mobilt",
                                   @get:JsonProperty("subscriptionType")
                                   val subscriptionType: String? = "",
                                   @get:JsonProperty("category")
                                   val category: String = "Zenvenor_ML_Mobilt_Support",
                                   @get:JsonProperty("name")
                                   val name: String,
                                   @get:JsonProperty("phoneNumber")
                                   val phoneNumber: String,
                                   @get:JsonProperty("email")
                                   val email: String,
                                   @get:JsonProperty("message")
                                   val message: String)
