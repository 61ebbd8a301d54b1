/*
 * Carries payer, ocr and amount for starting a Swish payment, and Jackson writes each under the
 * same JSON name.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Amount is kept as a String, so any number formatting is up to the caller.
 */
data class SwishInitiateParameters(@get:JsonProperty("payer")
                                      val payer: String,
                                      @get:JsonProperty("ocr")
                                      val ocr: String,
                                      @get:JsonProperty("amount")
                                      val amount: String
)
