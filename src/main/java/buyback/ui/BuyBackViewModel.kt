/*
 * Exposes buy-back search and device valuation results to Compose as observable state. Each
 * request method launches a coroutine on the IO dispatcher and collects the repository's flow. It
 * then replaces the matching state with SUCCESS and the body, or with ERROR and the error.
 */
package buyback.ui

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import app.repository.SelfServiceRepository3
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.BuyBackSearchResponse
import com.zenvenor.selfservice.utils.BuyBackValuateDeviceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BuyBackViewModel(
    val subscriptionRepository: SelfServiceRepository3
): BaseViewModel() {

    /**
     * Starts as LOADING with a response built from null. The private setter keeps other classes
     * from replacing the state object, and assigning its value notifies observers.
     */
    var searchResults = mutableStateOf(ApiResponseData(DataStatus.LOADING, BuyBackSearchResponse(null)))
        private set
    var valuationResults = mutableStateOf(ApiResponseData(DataStatus.LOADING, BuyBackValuateDeviceResponse(null)))
        private set

    /**
     * Earlier calls are not cancelled and the state is not reset to LOADING, so the previous
     * result stays until a flow emits, and the last emission wins.
     */
    fun search(searchQuery: String) {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.postBuyBackSearch(searchQuery).collect {
                when(it) {
                    is ApiResponse.Success -> {
                        searchResults.value = ApiResponseData(DataStatus.SUCCESS, it.body)
                    }
                    is ApiResponse.Error -> {
                        searchResults.value = ApiResponseData(DataStatus.ERROR, null, it.error)
                    }
                }
            }
        }
    }

    fun valuate(deviceId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionRepository.postBuyBackValuateDevice(deviceId).collect {
                when(it) {
                    is ApiResponse.Success -> {
                        valuationResults.value = ApiResponseData(DataStatus.SUCCESS, it.body)
                    }
                    is ApiResponse.Error -> {
                        valuationResults.value = ApiResponseData(DataStatus.ERROR, null, it.error)
                    }
                }
            }
        }
    }
}
