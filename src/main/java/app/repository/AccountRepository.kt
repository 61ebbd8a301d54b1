/*
 * Reaches the user's account through the service inherited from BaseServiceProvider, wrapping each
 * call in safeApiCall. fetchUserDetails passes the fetched details to addToSession under
 * "cache_user_detail", the same key getCachedUserDetails reads from CacheStore.
 */
package app.repository

import cache.CacheStore
import com.zenvenor.selfservice.data.safeApiCall
import com.zenvenor.selfservice.utils.InitiateUpdateEmailParameters
import com.zenvenor.selfservice.utils.SupportTicketParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.addToSession

class AccountRepository : BaseServiceProvider() {

    fun getCachedUserDetails(): UserDetailsResponse? {
        val cacheStore = CacheStore.get()
        // Returns null when the key is absent. A stored value of any other type makes the cast
        // throw ClassCastException.
        return if (cacheStore.cache.get("cache_user_detail") != null) cacheStore.cache.get("cache_user_detail") as UserDetailsResponse else null
    }

    suspend fun fetchUserDetails() = safeApiCall {
        service
            .getUserDetails()
            .apply {
                // apply returns the response itself, so the caller still receives it after it is
                // handed to the session.
                addToSession("cache_user_detail", this)
            }
    }

    suspend fun sendSupportMessage(parameters: SupportTicketParameters) = safeApiCall {
        service
            .postSendSupportMessage(parameters)
    }

    suspend fun updateEmail(email: String) = safeApiCall {
        service
            .updateEmail(InitiateUpdateEmailParameters(email))
    }
}
