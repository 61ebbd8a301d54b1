package app.repository

import com.zenvenor.selfservice.data.safeApiCall
import com.zenvenor.selfservice.utils.AppVersionParameters
import com.zenvenor.selfservice.utils.CiamAppLoginParameters

class AppRepository : BaseServiceProvider() {
    suspend fun getAppVersionConfig(parameters: AppVersionParameters) = safeApiCall {
        service.getAppVersionConfig(parameters)
    }

    suspend fun isLoggedIn() = safeApiCall {
        service.isLoggedIn()
    }

    suspend fun ciamAppLogin(redirectUrl: String, bankIdLogin: Boolean) = safeApiCall {
        // The arguments are positional, so they must stay in the constructor's order: redirectUrl,
        // then bankIdLogin.
        service.postCiamAppLogin(CiamAppLoginParameters(redirectUrl, bankIdLogin))
    }
}
