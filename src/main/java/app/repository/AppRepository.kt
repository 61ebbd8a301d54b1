package app.repository

import com.zenvenor.selfservice.data.safeApiCall
import com.zenvenor.selfservice.utils.AppVersionParameters
import com.zenvenor.selfservice.utils.CiamAppLoginParameters

class AppRepository : BaseServiceProvider() {
    suspend fun getAppVersionConfig(parameters: AppVersionParameters) = safeApiCall {
        getService().getAppVersionConfig(parameters)
    }

    suspend fun isLoggedIn() = safeApiCall {
        getService().isLoggedIn()
    }

    suspend fun ciamAppLogin(msisdn: String, isRemember: Boolean) = safeApiCall {
        // The arguments are positional, so they must stay in the constructor's order: msisdn, then
        // isRemember.
        getService().postCiamAppLogin(CiamAppLoginParameters(msisdn, isRemember))
    }
}
