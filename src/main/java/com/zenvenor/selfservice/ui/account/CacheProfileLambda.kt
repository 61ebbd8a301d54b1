/*
 * Stores a user profile response in the cachedUserProfile field of the given Services object,
 * replacing whatever it held before.
 */
package com.zenvenor.selfservice.ui.account

import com.zenvenor.selfservice.utils.Services
import com.zenvenor.selfservice.utils.UserDetailsResponse

internal class CacheProfileLambda(
    private val response: UserDetailsResponse
) : (Services) -> Unit {

    override fun invoke(services: Services) {
        services.cachedUserProfile = response
    }
}
