/*
 * Drives login through two LiveData streams. checkLoginStatus publishes LOADING and then the
 * results of the repository's isLoggedIn flow. startLogin publishes the results of ciamAppLogin as
 * a redirect. Both collect on the IO dispatcher inside viewModelScope and pass results back with
 * postValue. A successful logged-in status whose auth method contains BANK_ID also marks the
 * session.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import session.UserSession
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.utils.LoginStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.PdfResponse

data class LoginViewModel(
    private val loginRepository: AppRepository,
    private val session: UserSession
) : ViewModel() {

    private var _redirect = MutableLiveData<ApiResponseData<PdfResponse>>()
    var redirect: LiveData<ApiResponseData<PdfResponse>> = _redirect

    private var mutableLoginStatus = MutableLiveData<ApiResponseData<LoginStatusResponse>>()
    var loginStatus: LiveData<ApiResponseData<LoginStatusResponse>> = mutableLoginStatus

    fun checkLoginStatus() {
        // This is set synchronously with value, so the call must come from the main thread. Later
        // updates use postValue because they arrive on an IO thread.
        mutableLoginStatus.value = ApiResponseData(status = DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            loginRepository.isLoggedIn().collect { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.Success<LoginStatusResponse> -> {
                        // All four conditions must hold: success and isLoggedIn true with
                        // authMethod "BANK_ID" sets the flag, while a null isLoggedIn does not.
                        // The flag is only set to true here and never cleared.
                        apiResponse.body.let { body ->
                            // Remember in the session that the user logged in with BankID
                            if (body.success == true &&
                                body.isLoggedIn == true &&
                                !body.authMethod.isNullOrEmpty() &&
                                body.authMethod.contains("BANK_ID")
                            ) {
                                session.setBankIdLoggedIn(true)
                            }
                        }
                        mutableLoginStatus.postValue(
                            ApiResponseData(status = DataStatus.SUCCESS, data = apiResponse.body))
                    }
                    is ApiResponse.Error -> {
                        mutableLoginStatus.postValue(
                            ApiResponseData(status = DataStatus.ERROR, data = null, error = apiResponse.error))
                    }
                }
            }
        }
    }

    /**
     * Unlike checkLoginStatus, no LOADING value is published first. Each call launches a new
     * collection without cancelling an earlier one, so overlapping calls can both post to the
     * redirect.
     */
    fun startLogin(redirectUrl: String, bankIdLogin: Boolean = false) {

        viewModelScope.launch(Dispatchers.IO) {
            loginRepository.ciamAppLogin(redirectUrl, bankIdLogin = bankIdLogin).collect { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.Success<PdfResponse> -> {
                        _redirect.postValue(
                            ApiResponseData(status = DataStatus.SUCCESS, data = apiResponse.body))
                    }
                    is ApiResponse.Error -> {
                        _redirect.postValue(
                            ApiResponseData(status = DataStatus.ERROR, data = null, error = apiResponse.error))
                    }
                }
            }
        }
    }

}
