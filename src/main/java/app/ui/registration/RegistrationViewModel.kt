/*
 * Drives prepaid registration for the UI through a single observable state. register sets LOADING,
 * then collects the repository flow and maps each response to SUCCESS with its body or ERROR with
 * its error. Dismissing the success sheet resets state to null.
 */
package app.ui.registration

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.repository.SelfServiceRepository2
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationViewModel constructor(
    val repository: SelfServiceRepository2
) : BaseViewModel() {

    /**
     * Null means there is no request and no result. Only this class can assign it.
     */
    var state = mutableStateOf<ApiResponseData<Any>?>(null)
        private set

    fun register(msisdn: String, iccNumber: String) {

        // Set before launching, so the UI sees loading before any response comes in.
        state.value = ApiResponseData(DataStatus.LOADING)

        // The flow is collected on Dispatchers.IO, so state is written from that thread, once for
        // each emitted response.
        viewModelScope.launch(Dispatchers.IO) {
            repository.registerPrepaid(msisdn, iccNumber)
                .collect {
                    when (it) {
                        is ApiResponse.Success -> state.value =
                            ApiResponseData(
                                status = DataStatus.SUCCESS,
                                data = it.body
                            )

                        is ApiResponse.Error -> state.value =
                            ApiResponseData(
                                status = DataStatus.ERROR,
                                data = null,
                                error = it.error
                            )

                    }
                }
        }
    }

    /**
     * Returns state to null, the same value it starts with.
     */
    fun onSuccessSheetDismissed() {
        state.value = null
    }
}
