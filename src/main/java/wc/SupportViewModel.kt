package wc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.SupportTicketParameters
import com.zenvenor.selfservice.utils.deleteFromSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The support form's calls: the customer's details (for the name on a ticket), the e-mail update
 * and the ticket itself, each posted as LOADING and then SUCCESS or ERROR.
 */
class SupportViewModel(private val repository: AccountRepository) : BaseViewModel() {

    private val mutableUserDetails = MutableLiveData<ApiResponseData<Any?>>()
    val userDetails: LiveData<ApiResponseData<Any?>> = mutableUserDetails

    private val mutableEmailUpdate = MutableLiveData<ApiResponseData<Any?>>()
    val emailUpdate: LiveData<ApiResponseData<Any?>> = mutableEmailUpdate

    private val mutableTicketSubmit = MutableLiveData<ApiResponseData<Any?>>()
    val ticketSubmit: LiveData<ApiResponseData<Any?>> = mutableTicketSubmit

    /** The answer to a reply on an open ticket; the form sends no replies, so nothing posts here. */
    val ticketReply: LiveData<ApiResponseData<Any?>> = MutableLiveData()

    /** The cached details when there are some, else the customer's details from the service. */
    fun loadUserDetails() {
        val cached = repository.getCachedUserDetails()
        if (cached != null) mutableUserDetails.value = ApiResponseData(DataStatus.SUCCESS, cached)
        else post(mutableUserDetails) { repository.fetchUserDetails() }
    }

    fun sendTicket(parameters: SupportTicketParameters) = post(mutableTicketSubmit) {
        repository.sendSupportMessage(parameters)
    }

    /** A saved address makes the cached details stale, so they are dropped for the next reader. */
    fun updateEmail(email: String) = post(mutableEmailUpdate) {
        repository.updateEmail(email).onEach {
            if ((it as? ApiResponse.Success)?.body?.success == true) deleteFromSession("cache_user_detail")
        }
    }

    private fun <T> post(target: MutableLiveData<ApiResponseData<Any?>>, call: suspend () -> Flow<ApiResponse<T>>) {
        target.value = ApiResponseData(DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            call().collect {
                when (it) {
                    is ApiResponse.Success -> target.postValue(ApiResponseData(DataStatus.SUCCESS, it.body))
                    is ApiResponse.Error -> target.postValue(ApiResponseData(DataStatus.ERROR, null, it.error))
                }
            }
        }
    }
}
