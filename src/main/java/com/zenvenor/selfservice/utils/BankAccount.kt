/*
 * Pairs an account number with a bank name, both nullable and null by default.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class BankAccount(
        @JsonProperty("accountNumber") val accountNumber: String? = null,
        @JsonProperty("accountBank") val accountBank: String? = null
)
