/*
 * Runs broadband self-service requests through the repository and publishes each outcome as
 * LiveData state. The requests are address search and evaluation, user and account details,
 * broadband orders and potential-customer submission. Each public request function sets LOADING
 * synchronously, then launches a coroutine on the main dispatcher that normally replaces it with
 * SUCCESS carrying the data or ERROR carrying the cause. Each request writes its own
 * MutableLiveData, and observers reach it through read-only LiveData references assigned in init
 * and returned by the getters. A new call overwrites the stream's previous state, so observers see
 * only the latest request's outcome.
 */
package app.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.broadband2.RetailCampaignQuery
import app.repository.SelfServiceRepository2
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.utils.AddressEvaluteParameters
import com.zenvenor.selfservice.utils.AddressSearchParameters
import com.zenvenor.selfservice.utils.EvaluteAddressResponse
import com.zenvenor.selfservice.utils.OrderBroadbandParameters
import com.zenvenor.selfservice.utils.OrderBroadbandParametersNew
import com.zenvenor.selfservice.utils.OrderBroadbandResponse
import com.zenvenor.selfservice.utils.OrderBroadbandv2Response
import com.zenvenor.selfservice.utils.PotentialCustomerParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BroadbandViewModel(private val repository: SelfServiceRepository2): ViewModel() {

    /**
     * Filled by loadAccountSummary, not loadUserDetails, and returned by getAccountSummary.
     */
    private var userDetails = MutableLiveData<ApiResponseData<RetailCampaignQuery.RetailCampaignData>>()
    private var userDetailsLive: LiveData<ApiResponseData<RetailCampaignQuery.RetailCampaignData>>

    private var addressSearch = MutableLiveData<ApiResponseData<List<Any>>>()
    private var addressSearchLive: LiveData<ApiResponseData<List<Any>>>

    private var addressEvaluation = MutableLiveData<ApiResponseData<EvaluteAddressResponse>>()
    private var addressEvaluationLive: LiveData<ApiResponseData<EvaluteAddressResponse>>

    /**
     * Filled by loadUserDetails and returned by getUserDetails.
     */
    private var accountSummary = MutableLiveData<ApiResponseData<UserDetailsResponse>>()
    private var accountSummaryLive: LiveData<ApiResponseData<UserDetailsResponse>>

    private var subscriptions = MutableLiveData<ApiResponseData<Any>>()
    private var subscriptionsLive: LiveData<ApiResponseData<Any>>

    private var orderBroadband = MutableLiveData<ApiResponseData<OrderBroadbandResponse>>()
    private var orderBroadbandLive: LiveData<ApiResponseData<OrderBroadbandResponse>>

    private var orderBroadbandV2 = MutableLiveData<ApiResponseData<OrderBroadbandv2Response>>()
    private var orderBroadbandV2Live: LiveData<ApiResponseData<OrderBroadbandv2Response>>

    private var potentialCustomer = MutableLiveData<ApiResponseData<OrderBroadbandResponse>>()
    private var potentialCustomerLive: LiveData<ApiResponseData<OrderBroadbandResponse>>

    /**
     * Each read-only field points at the same object as its mutable twin, so values set on the
     * mutable field reach observers of the getter.
     */
    init {
        addressSearchLive = addressSearch
        addressEvaluationLive = addressEvaluation
        accountSummaryLive = accountSummary
        subscriptionsLive = subscriptions
        userDetailsLive = userDetails
        orderBroadbandLive = orderBroadband
        orderBroadbandV2Live = orderBroadbandV2
        potentialCustomerLive = potentialCustomer
    }

    fun evaluateAddress(mParameters: AddressEvaluteParameters) {
        // LiveData setValue must run on the main thread, so this function must be called from it.
        // The coroutine stays on Dispatchers.Main for the same reason.
        addressEvaluation.value = ApiResponseData(status = DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = repository.evaluateAddress(mParameters)
                addressEvaluation.value = ApiResponseData(data = response, status = DataStatus.SUCCESS)
            } catch(ex: Exception) {
                addressEvaluation.value = ApiResponseData(status = DataStatus.ERROR, error = ex)
            }
        }
    }

    fun loadUserDetails() {
        accountSummary.value = ApiResponseData(status = DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.Main) {
            // Cached details are used when present, otherwise they are fetched from the repository flow
            val cachedUserDetails = repository.getCachedUserDetails();
            if(cachedUserDetails != null) {
                accountSummary.value = ApiResponseData(data = cachedUserDetails, status = DataStatus.SUCCESS)
            } else {
                // collect suspends until the flow completes, and each emission replaces the state,
                // so a Success followed by an Error leaves ERROR. An emission that is neither
                // Success nor Error leaves the previous state unchanged.
                repository.getUserDetails().collect { response ->
                    if (response is ApiResponse.Success) {
                        accountSummary.value = ApiResponseData(status = DataStatus.SUCCESS, data = response.body)
                    } else if (response is ApiResponse.Error) {
                        accountSummary.value = ApiResponseData(status = DataStatus.ERROR, error = response.error)
                    }
                }
            }

        }
    }

    fun loadAccountSummary() {
        userDetails.value = ApiResponseData(status = DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The getRepositories result is published as RetailCampaignData to observers of
                // getAccountSummary.
                val response = repository.getRepositories()
                userDetails.value = ApiResponseData(data = response, status = DataStatus.SUCCESS)
            } catch(ex: Exception) {
                userDetails.value = ApiResponseData(status = DataStatus.ERROR, error = ex)
            }
        }
    }

    fun orderBroadband (mParameters: OrderBroadbandParameters) {
        orderBroadband.value = ApiResponseData(status = DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.Main){
            try {
                val response = repository.orderBroadband(mParameters)
                // orderBroadband and submitPotentialCustomer share the OrderBroadbandResponse type
                // but write separate streams.
                orderBroadband.value = ApiResponseData(data = response, status = DataStatus.SUCCESS)
            } catch (ex: Exception){
                orderBroadband.value = ApiResponseData(status = DataStatus.ERROR, error = ex)

            }
        }
    }

    fun orderBroadbandV2(parameters: OrderBroadbandParametersNew?) {
        orderBroadbandV2.value = ApiResponseData(status = DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.Main){
            try {
                // A null parameters argument throws NullPointerException here, inside the try, so
                // it is published as an ERROR state instead of escaping the coroutine.
                val response  = repository.orderBroadbandNew(parameters!!)
                orderBroadbandV2.value = ApiResponseData(data = response, status = DataStatus.SUCCESS)
            } catch (ex: Exception){
                orderBroadbandV2.value = ApiResponseData(status = DataStatus.ERROR, error = ex)
            }
        }
    }

    fun submitPotentialCustomer(mParameters: PotentialCustomerParameters) {
        potentialCustomer.value = ApiResponseData(status = DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.Main){
            try {
                val response  = repository.orderBroadbandPotentialCustomer(mParameters)
                potentialCustomer.value = ApiResponseData(data = response, status = DataStatus.SUCCESS)
            } catch (ex: Exception){
                potentialCustomer.value = ApiResponseData(status = DataStatus.ERROR, error = ex)
            }
        }
    }

    fun searchAddresses(addressSearchParameters: AddressSearchParameters) {
        addressSearch.value = ApiResponseData(status = DataStatus.LOADING)
        viewModelScope.launch(Dispatchers.Main) {
            try{
                val response = repository.searchAddress(addressSearchParameters)
                addressSearch.value = ApiResponseData(status = DataStatus.SUCCESS, data = response)
            }catch(ex: Exception){
                addressSearch.value = ApiResponseData(status = DataStatus.ERROR, error = ex)
                // Only address-search failures are also recorded in Crashlytics as non-fatal
                // exceptions. The other requests only publish the error state.
                FirebaseCrashlytics.getInstance().recordException(ex)

            }
        }

    }

    /**
     * The getters are paired by field, not by name: getUserDetails returns the stream that
     * loadUserDetails fills, and getAccountSummary returns the one that loadAccountSummary fills.
     */
    fun getUserDetails() = accountSummaryLive

    fun getSubscriptions(): LiveData<ApiResponseData<Any>> = subscriptionsLive

    fun getAccountSummary() = userDetailsLive

    fun getAddressEvaluation() = addressEvaluationLive

    fun getOrderBroadband() = orderBroadbandLive

    fun getOrderBroadbandV2() = orderBroadbandV2Live

    fun getAddressSearch() = addressSearchLive
}
