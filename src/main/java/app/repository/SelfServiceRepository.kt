package app.repository

import cache.CacheStore
import com.zenvenor.selfservice.data.safeApiCall
import com.zenvenor.selfservice.utils.InitiateFeedbackParameters
import com.zenvenor.selfservice.utils.InitiateconcentsParameters
import com.zenvenor.selfservice.utils.PushParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.addToSession

class SelfServiceRepository : BaseServiceProvider() {

    // Returns cached user details, if available
    fun getCachedUserDetails(): UserDetailsResponse? {
        val cache = CacheStore.getInstance()
        // Null until fetchUserDetails has stored a value under this same key; a stored value of
        // any other type makes the cast throw.
        val temp = if (cache.storage.get("cache_user_detail") != null)
            cache.storage.get("cache_user_detail") as UserDetailsResponse
        else null
        return temp
    }

    // Fetches consent details from the network service
    suspend fun getConsentDetails() = safeApiCall {
        service.getconsentsDetails()
    }

    // Fetches objections details from the network service
    suspend fun getObjections() = safeApiCall {
        service.getobjections()
    }

    // Fetches opt outs from the network service
    suspend fun getOptOuts() = safeApiCall {
        service.getoptouts()
    }

    // Fetches user details and caches them in session storage
    suspend fun fetchUserDetails() = safeApiCall {
        val userDetailsResponse = service.getUserDetails()
        // Cached only after the call returns, so a failed fetch leaves any earlier cached details
        // in place.
        addToSession("cache_user_detail", userDetailsResponse)
        userDetailsResponse
    }

    // Sends logout request to the network service
    suspend fun logout() = safeApiCall {
        service.logoutAppCiam()
    }

    // Configures push notifications using cached device and FCM token details
    suspend fun configurePush(isNotificationEnable: Boolean) = safeApiCall {
        // Retrieve device ID from storage
        val deviceCache = CacheStore.getInstance()
        // A missing device ID stays null and is still sent; a stored non-String value makes the
        // cast throw.
        val deviceId = if (deviceCache.storage.get("device_id") != null)
            deviceCache.storage.get("device_id") as String
        else null

        // Retrieve FCM token from storage
        val tokenCache = CacheStore.getInstance()
        // Same rule as the device ID: an absent token becomes null, and a wrong type throws.
        val fcmToken = if (tokenCache.storage.get("fcm_token") != null)
            tokenCache.storage.get("fcm_token") as String
        else null

        // Construct push parameters using the retrieved data
        val parameters = PushParameters(deviceId, fcmToken, isNotificationEnable)

        // The request is made even when both the device ID and the token are null.
        service.postConfigurePush(parameters)
    }


    // Sends feedback using initiate feedback parameters
    suspend fun sendFeedback(parameters: InitiateFeedbackParameters) = safeApiCall {
        service.sendFeedback(parameters)
    }

    // Updates consent details with the provided list of objects
    suspend fun updateConsentDetails(details: List<Any>) = safeApiCall {
        service.updateconsentsDetails(details as List<InitiateconcentsParameters>)
    }

    // Updates objections with the provided list of objects
    suspend fun updateObjections(objections: List<Any>) = safeApiCall {
        service.updateobjections(objections as List<InitiateconcentsParameters>)
    }

    // Updates opt outs with the provided list of objects
    suspend fun updateOptOuts(optOuts: List<Any>) = safeApiCall {
        service.updateoptouts(optOuts as List<InitiateconcentsParameters>)
    }
}
