/*
 * Exposes one autogiro request as observable state: prepareAutogiro sets LOADING at once, then
 * collects the repository's flow on the IO dispatcher and turns each Success or Error it emits
 * into a posted state that screens read through prepareAutogiroLiveData.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.SelfServiceRepository2
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.AutogiroResponse
import com.zenvenor.selfservice.utils.InitiateautogiroParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Orders autogiro: sends the subscriptions, bank account and account owner, and posts LOADING, then
 * SUCCESS with the signing page's address or ERROR with what failed.
 */
class AutogiroViewModel(private val repository: SelfServiceRepository2) : BaseViewModel() {

    private val prepareAutogiroState = MutableLiveData<ApiResponseData<AutogiroResponse>>()
    val prepareAutogiroLiveData: LiveData<ApiResponseData<AutogiroResponse>> = prepareAutogiroState

    fun prepareAutogiro(parameters: InitiateautogiroParameters) {
        // Set with value rather than posted, so this call must come from the main thread;
        // observers see LOADING before any answer can be posted.
        prepareAutogiroState.value = ApiResponseData(DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because collection runs off the main thread; if the flow emits
            // several times, the last emission is the state left observed.
            repository.initiateAutogiro(parameters).collect { response ->
                when (response) {
                    is ApiResponse.Success -> prepareAutogiroState.postValue(ApiResponseData(DataStatus.SUCCESS, response.body))
                    is ApiResponse.Error -> prepareAutogiroState.postValue(ApiResponseData(DataStatus.ERROR, error = response.error))
                }
            }
        }
    }
}
