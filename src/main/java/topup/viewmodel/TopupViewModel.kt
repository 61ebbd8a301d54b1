/*
 * Serves two LiveData streams of ApiResponseData to a top-up screen: one holds the options for an
 * msisdn and one holds the result of buying an option. Each call posts LOADING right away. It then
 * collects the repository's flow on the IO dispatcher inside viewModelScope, posting SUCCESS with
 * the body or ERROR with the error for every emitted response. postValue is used because these
 * updates come from a background thread.
 */
package topup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.TopupRepository
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopupViewModel(val topupRepository: TopupRepository) :
    BaseViewModel() {
    private val _topupStatus = MutableLiveData<ApiResponseData<Any?>>()
    val topupStatus: LiveData<ApiResponseData<Any?>>
        get() = _topupStatus

    private val _event = MutableLiveData<ApiResponseData<Any?>>()
    val event: LiveData<ApiResponseData<Any?>>
        get() = _event

    /**
     * Repeated calls start separate collectors that all post into the same LiveData, so the latest
     * emission wins.
     */
    fun loadTopupOptions(msisdn: String) {
        _topupStatus.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            topupRepository.getTopupOptions(msisdn).collect { data ->
                when (data) {
                    is ApiResponse.Success ->
                        _topupStatus.postValue(ApiResponseData(DataStatus.SUCCESS, data.body))
                    is ApiResponse.Error ->
                        _topupStatus.postValue(ApiResponseData(DataStatus.ERROR, null, data.error))
                }
            }
        }
    }

    /**
     * Results go to event rather than topupStatus, so a purchase outcome never overwrites the
     * loaded options.
     */
    fun submitTopup(msisdn: String, topupId: String) {
        _event.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            topupRepository.buyTopup(msisdn, topupId).collect {
                when(it) {
                    is ApiResponse.Success ->
                        _event.postValue(ApiResponseData(DataStatus.SUCCESS, it.body))
                    is ApiResponse.Error ->
                        _event.postValue(ApiResponseData(DataStatus.ERROR, null, it.error))
                }
            }
        }
    }
}
