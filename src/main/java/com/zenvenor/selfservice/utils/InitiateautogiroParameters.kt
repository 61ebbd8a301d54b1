/*
 * Groups a bank account, an account owner and an optional subscription list, which can be
 * reassigned, into one JSON object.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiateautogiroParameters(
    @JsonProperty("subscriptions") var subscriptions: MutableList<String>? = null,
    @get:JsonProperty("bankAccount") val bankAccount: BankAccount,
    @get:JsonProperty("accountOwner") val accountOwner: AccountOwner

)
