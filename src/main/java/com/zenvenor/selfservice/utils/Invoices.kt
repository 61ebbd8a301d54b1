/*
 * Holds one invoice read from JSON by Jackson. Every field is nullable and defaults to null, so an
 * absent key leaves a null value instead of an error.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Unknown keys are skipped. Only subscriptionType and paymentStatus are var, so they can change
 * after parsing, and because they are data-class properties, changing them also changes equals and
 * hashCode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Invoices(
    @JsonProperty("amount") val amount: String? = null,
    @JsonProperty("ocr") val ocr: String? = null,
    @JsonProperty("accountNumber") val accountNumber: String? = null,
    @JsonProperty("identifier") val identifier: String? = null,
    @JsonProperty("invoiceNumber") val invoiceNumber: String? = null,
    @JsonProperty("dueDate") val dueDate: Date? = null,
    @JsonProperty("invoiceDate") val invoiceDate: Date? = null,
    @JsonProperty("billingSystem") val billingSystem: String? = null,
    @JsonProperty("subscriptionType") var subscriptionType: String? = null,
    @JsonProperty("subscriptions") val subscriptions: List<String>? = null,
    @JsonProperty("paymentStatus") var paymentStatus: String? = null,
    @JsonProperty("paymentForm") val paymentForm: String? = null
)
