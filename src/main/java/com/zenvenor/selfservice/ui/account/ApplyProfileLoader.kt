/*
 * Passes a loaded user profile to the account fragment's handleUserProfile when invoked; a null
 * response leaves the fragment untouched.
 */
package com.zenvenor.selfservice.ui.account

import com.zenvenor.selfservice.utils.UserDetailsResponse
import kotlinx.coroutines.CoroutineScope

internal class ApplyProfileLoader(
    private val fragment: AccountFragment,
    private val response: UserDetailsResponse?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        response?.let { fragment.handleUserProfile(it) }
    }
}
