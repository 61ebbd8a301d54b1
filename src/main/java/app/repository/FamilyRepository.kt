/*
 * Exposes family-plan and user-detail service calls as suspend functions, each wrapped in
 * safeApiCall. Two calls also record their response with addToSession under a fixed key.
 * getCachedUserDetails reads CacheStore synchronously, using the same key that fetchUserDetails
 * passes to addToSession.
 */
package app.repository

import cache.CacheStore
import com.zenvenor.selfservice.data.safeApiCall
import com.zenvenor.selfservice.utils.CiamApiParameter
import com.zenvenor.selfservice.utils.FamilySubmitOrderParameters
import com.zenvenor.selfservice.utils.MobileNumberParameter
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.addToSession

class FamilyRepository : BaseServiceProvider() {
    /**
     * The nullable cast yields null when nothing is stored under the key, but throws
     * ClassCastException if the stored value has another type.
     */
    fun getCachedUserDetails(): UserDetailsResponse? =
        CacheStore.getInstance().store["cache_user_detail"] as UserDetailsResponse?

    suspend fun fetchUserDetails() = safeApiCall {
        // also returns the response unchanged and runs only after the service call returns, so a
        // call that throws stores nothing.
        service.getUserDetails().also { addToSession("cache_user_detail", it) }
    }

    suspend fun sendFamilySms(msisdn: String) = safeApiCall {
        service.familySendSms(MobileNumberParameter(msisdn = msisdn))
    }

    suspend fun submitFamilyOrder(parameters: FamilySubmitOrderParameters) = safeApiCall {
        service.postFamilySubmitOrder(parameters)
    }

    suspend fun verifyFamilyCode(msisdn: String, verifyCode: String) = safeApiCall {
        val params = MobileNumberParameter(msisdn = msisdn, code = verifyCode)
        service.familyVerifyCode(params)
    }

    suspend fun orderSurfSim(msisdn: String) = safeApiCall {
        service.postOrderSurfSim(CiamApiParameter(msisdn = msisdn))
    }

    suspend fun validateFamilySubscription(msisdn: String) = safeApiCall {
        service.validateFamilyAllowedSubscription(MobileNumberParameter(msisdn = msisdn))
            .also { response -> addToSession("cache_family_allowed_sub", response) }
    }
}
