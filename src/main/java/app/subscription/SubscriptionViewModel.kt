/*
 * Requests referral information for an msisdn and exposes the outcome as Compose state.
 * requestSubscription resets the state to LOADING with an empty ReferralResponse. It then collects
 * the repository flow on the IO dispatcher and replaces the state with SUCCESS or ERROR on each
 * emission.
 */
package app.subscription

import app.repository.SelfServiceRepository3
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.ReferralResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SubscriptionViewModel(val subscriptionRepository: SelfServiceRepository3): BaseViewModel() {

    /**
     * Holds the latest request so that a new call can cancel it. Results from an older request
     * then stop overwriting the state.
     */
    private var subscriptionJob: Job? = null

    /**
     * Starts as LOADING with a null referralInformation, so observers see loading before any
     * request is made.
     */
    var subscriptionState: MutableState<ApiResponseData<ReferralResponse>> = mutableStateOf(
        ApiResponseData(
            status = DataStatus.LOADING,
            data = ReferralResponse(referralInformation = null)
        )
    )

    fun requestSubscription(msisdn: String){
        subscriptionJob?.cancel()
        subscriptionState.value =
            ApiResponseData(status = DataStatus.LOADING, data = ReferralResponse(referralInformation = null))
        subscriptionJob = viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.postReferralInformation(msisdn).collect {
                when (it) {
                    is ApiResponse.Success -> {
                        subscriptionState.value =
                            ApiResponseData(status = DataStatus.SUCCESS, data = it.body)
                    }
                    is ApiResponse.Error -> {
                        // On error, data is null, unlike LOADING, which carries an empty
                        // ReferralResponse.
                        subscriptionState.value =
                            ApiResponseData(status = DataStatus.ERROR, data = null, error = it.error)
                    }
                }
            }
        }
    }
}
