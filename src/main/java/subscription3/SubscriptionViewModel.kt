/*
 * Exposes four read-only LiveData streams of request state for subscription screens, each backed
 * by a private MutableLiveData that only this class writes. Each method launches a coroutine on
 * the IO dispatcher in viewModelScope, collects the repository's stream, and maps Success to a
 * SUCCESS wrapper with the body and Error to an ERROR wrapper with the error. The methods share no
 * state, so they can be called in any order.
 */
package subscription3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.SelfServiceRepository3
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.CustomizeOrderDocumentsResponse
import com.zenvenor.selfservice.utils.CustomizeOrderHistoryResponse
import com.zenvenor.selfservice.utils.OrderHistoryChangeColorParameters
import com.zenvenor.selfservice.utils.OrderHistoryChangeColorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

internal class SubscriptionViewModel(
    val repository: SelfServiceRepository3
) : BaseViewModel() {

    /**
     * Writes come from the IO thread, so postValue is used; LiveData delivers only the latest
     * pending value, so a fast LOADING then SUCCESS may reach observers as SUCCESS alone.
     */
    private val mutableSubscriptions = MutableLiveData<ApiResponseData<CustomizeOrderHistoryResponse>>()
    val subscriptions: LiveData<ApiResponseData<CustomizeOrderHistoryResponse>> = mutableSubscriptions

    fun loadSubscriptions() {
        // Posted before launching, so LOADING is queued ahead of any result.
        mutableSubscriptions.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission posts a new wrapper until the flow completes or viewModelScope is
            // cancelled when the ViewModel is cleared; emissions matching neither branch post
            // nothing.
            repository.getOrderHistory().collect {
                when (it) {
                    is ApiResponse.Success -> {
                        mutableSubscriptions.postValue(ApiResponseData(DataStatus.SUCCESS, it.body))
                    }
                    is ApiResponse.Error -> {
                        // Data is null here, so observers must read the error for the ERROR state.
                        mutableSubscriptions.postValue(ApiResponseData(DataStatus.ERROR, null, it.error))
                    }
                }
            }
        }
    }

    private val mutableLetter = MutableLiveData<ApiResponseData<ResponseBody>>()
    val letter: LiveData<ApiResponseData<ResponseBody>> = mutableLetter
    /**
     * A second call while one is running starts another collector on the same LiveData, so the
     * last posted result wins whichever letterId it belongs to.
     */
    fun loadLetter(letterId: String) {
        mutableLetter.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCustomerDocumentPdf(letterId).collect {
                when (it) {
                    is ApiResponse.Success -> {
                        mutableLetter.postValue(ApiResponseData(DataStatus.SUCCESS, it.body))
                    }
                    is ApiResponse.Error -> {
                        mutableLetter.postValue(ApiResponseData(DataStatus.ERROR, null, it.error))
                    }
                }
            }
        }
    }

    /**
     * The nullable type argument lets a SUCCESS wrapper hold a null body.
     */
    private val mutableOrderChange =
        MutableLiveData<ApiResponseData<OrderHistoryChangeColorResponse?>>()
    val orderChange: LiveData<ApiResponseData<OrderHistoryChangeColorResponse?>> = mutableOrderChange

    fun changeOrderColor(orderId: String, newProductId: String) {
        mutableOrderChange.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            val params = OrderHistoryChangeColorParameters(orderId, newProductId)
            repository.postOrderHistoryChangeColor(params).collect {
                when (it) {
                    is ApiResponse.Success -> {
                        mutableOrderChange.postValue(ApiResponseData(DataStatus.SUCCESS, it.body))
                    }
                    is ApiResponse.Error -> {
                        mutableOrderChange.postValue(ApiResponseData(DataStatus.ERROR, null, it.error))
                    }
                }
            }
        }
    }

    private val mutableHistory = MutableLiveData<ApiResponseData<CustomizeOrderDocumentsResponse>>()
    val history: LiveData<ApiResponseData<CustomizeOrderDocumentsResponse>> = mutableHistory

    /**
     * No LOADING is posted here, so observers keep the previous value, or none on the first call,
     * until the first result arrives.
     */
    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderDocuments().collect {
                when (it) {
                    is ApiResponse.Success -> {
                        mutableHistory.postValue(ApiResponseData(DataStatus.SUCCESS, it.body))
                    }
                    is ApiResponse.Error -> {
                        mutableHistory.postValue(ApiResponseData(DataStatus.ERROR, null, it.error))
                    }
                }
            }
        }
    }

}
