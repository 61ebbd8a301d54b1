/*
 * Contract for producing a T from a new session token string.
 */
package com.zenvenor.selfservice.utils

interface ContainingSessionToken<T> {
    fun withUpdatedToken(newToken: String): T
}
