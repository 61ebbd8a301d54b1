/*
 * Both checks share one load helper: each public check hands it its own state holder and a
 * repository request, and the helper publishes progress into that holder. The holders are exposed
 * read-only through appVersionStatus and loginStatus, so screens can observe them but never post
 * to them.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.AppVersionParameters
import com.zenvenor.selfservice.utils.AppVersionResponse
import com.zenvenor.selfservice.utils.LoginStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The start's two checks: whether this app version may still run, then whether the user is
 * logged in. Each posts LOADING, then SUCCESS with the answer or ERROR with what failed.
 */
class OnboardingViewModel(private val repository: AppRepository) : BaseViewModel() {

    /**
     * One holder per check, so a version check and a login check running at the same time never
     * overwrite each other's state.
     */
    private val appVersionState = MutableLiveData<ApiResponseData<AppVersionResponse>>()
    private val loginState = MutableLiveData<ApiResponseData<LoginStatusResponse>>()

    fun appVersionStatus(): LiveData<ApiResponseData<AppVersionResponse>> = appVersionState

    fun loginStatus(): LiveData<ApiResponseData<LoginStatusResponse>> = loginState

    fun checkAppVersion(parameters: AppVersionParameters) = load(appVersionState) { repository.getAppVersionConfig(parameters) }

    fun checkLoginStatus() = load(loginState) { repository.isLoggedIn() }

    /**
     * Sets LOADING synchronously, so it must be called on the main thread, then builds the
     * request's flow inside the IO coroutine; the suspend lambda lets the repository do suspending
     * work before it returns the flow.
     */
    private fun <T> load(state: MutableLiveData<ApiResponseData<T>>, request: suspend () -> Flow<ApiResponse<T>>) {
        state.value = ApiResponseData(DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            // A Success posts its body as data and an Error posts its error with no data; when
            // several emissions arrive, the later one replaces the earlier.
            request().collect { response ->
                when (response) {
                    is ApiResponse.Success -> state.postValue(ApiResponseData(DataStatus.SUCCESS, response.body))
                    is ApiResponse.Error -> state.postValue(ApiResponseData(DataStatus.ERROR, error = response.error))
                }
            }
        }
    }
}
