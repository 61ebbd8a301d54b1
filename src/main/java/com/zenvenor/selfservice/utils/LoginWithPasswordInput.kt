/*
 * An Action that carries a social security number and a password, both required non-null strings.
 */
package com.zenvenor.selfservice.utils

class LoginWithPasswordInput(
    val socialSecurityNumber: String,
    val password: String
) : Action()
