/*
 * Connects SelfServiceRepository3 flows to the UI. Each public load or set method launches a
 * coroutine on Dispatchers.IO and collects a repository flow with its own private FlowCollector.
 * That collector maps each Success to SUCCESS with the body, and each Error to ERROR with null
 * data and the error. Results reach observers in one of three ways: read-only LiveData fed by
 * postValue or setValue, Compose mutableStateOf holders that collectors assign directly, or, for
 * the email check, a caller's callback on Dispatchers.Main. Each collector writes to one fixed
 * target; for example loadUserDetails fills campaignsV2 and loadShopList fills personalization.
 */
package subscription2

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.repository.SelfServiceRepository3
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponse.Error
import com.zenvenor.selfservice.data.ApiResponse.Success
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.EmailInfoResponse
import com.zenvenor.selfservice.utils.MiniShopProductResponse
import com.zenvenor.selfservice.utils.Offers
import com.zenvenor.selfservice.utils.SubscriptionListResponse
import com.zenvenor.selfservice.utils.UserDetailsResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.mutableStateOf

/**
 * Every coroutine runs in viewModelScope, so any collection still running stops when the view
 * model is cleared.
 */
class SubscriptionViewModel(repository: SelfServiceRepository3) : BaseViewModel() {

    val repository: SelfServiceRepository3

    /**
     * Kotlin runs this block before the property initializers further down, so repository is set
     * before any LiveData or state holder exists.
     */
    init {
        this.repository = repository
    }


    /**
     * Posts LOADING to campaigns, then collects getCampaigns on IO, and each emission replaces the
     * value. postValue keeps only the latest pending value, so a response that arrives before the
     * main thread runs can reach observers as SUCCESS without LOADING ever being delivered.
     */
    fun loadSubscriptions() {
        mSubscriptionsSrc.postValue(ApiResponseData(DataStatus.LOADING))

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.getCampaigns()
            flow.collect(SubscriptionsCollector(this@SubscriptionViewModel))
        }

    }

    /**
     * Requests getCampaignsV2, not user details, and publishes LOADING and then each result to
     * campaignsV2 through mUserDetailsSrc.
     */
    fun loadUserDetails() {
        mUserDetailsSrc.postValue(ApiResponseData(DataStatus.LOADING))

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.getCampaignsV2()
            flow.collect(UserDetailsCollector(this@SubscriptionViewModel))
        }

    }

    /**
     * Each value the flow emits overwrites campaignsV2. An ERROR carries null data plus the
     * error.
     */
    private class UserDetailsCollector(private val viewModel: SubscriptionViewModel):
        FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            when (value) {
                is Success -> {
                    val response = value.body
                    viewModel.mUserDetailsSrc.postValue(ApiResponseData(DataStatus.SUCCESS, response))
                }
                is Error -> {
                    viewModel.mUserDetailsSrc.postValue(
                        ApiResponseData(DataStatus.ERROR, null, value.error))
                }
            }
        }
    }


    /**
     * Passes productId unchanged to getClaimedSubscriptions, and results land in
     * mProductDetailSrc, read through unlimitedClaimedCampaigns. Two calls with different ids run
     * as separate coroutines, and whichever emits last sets the value.
     */
    fun loadProduct(productId: Int) {
        mProductDetailSrc.postValue(ApiResponseData(DataStatus.LOADING))

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.getClaimedSubscriptions(productId)
            flow.collect(ProductCollector(this@SubscriptionViewModel))
        }

    }
    /**
     * The when is a statement, so an ApiResponse that is neither Success nor Error posts nothing
     * and the LOADING value stays.
     */
    private class ProductCollector(private val viewModel: SubscriptionViewModel):
        FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            when (value) {
                is Success -> {
                    val response = value.body
                    viewModel.mProductDetailSrc.postValue(ApiResponseData(DataStatus.SUCCESS, response))
                }
                is Error -> {
                    viewModel.mProductDetailSrc.postValue(
                        ApiResponseData(DataStatus.ERROR, null, value.error))
                }
            }
        }
    }

    /**
     * Feeds campaigns, so observers of campaigns see loadSubscriptions results only.
     */
    private class SubscriptionsCollector(private val viewModel: SubscriptionViewModel) :
        FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            when (value) {
                is Success -> {
                    val response = value.body
                    viewModel.mSubscriptionsSrc.postValue(ApiResponseData(DataStatus.SUCCESS, response))
                }
                is Error -> {
                    viewModel.mSubscriptionsSrc.postValue(
                        ApiResponseData(DataStatus.ERROR, null, value.error)
                    )
                }
            }
        }
    }

    /**
     * Publishes to no LiveData or state. The outcome goes only to callback, once per flow
     * emission, so a flow that emits twice calls it twice.
     */
    fun checkEmailConflict(callback: (Boolean, Any?) -> Unit) {

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.getEmailInfo()
            flow.collect(EmailConflictCollector(callback))
        }

    }

    private class EmailConflictCollector(private val callback: (Boolean, Any?) -> Unit) :
        FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {

            // the callback runs on a different dispatcher than the request
            withContext(Dispatchers.Main) {
                when (value) {
                    is Success -> {
                        // If a Success body is not an EmailInfoResponse, the cast throws
                        // ClassCastException, which propagates out of collect.
                        val response = value.body as EmailInfoResponse
                        // Comparing with true maps null to false: conflict=null gives
                        // callback(false, emails), and conflict=true gives callback(true, emails).
                        val isConflict = response.conflict == true
                        callback(isConflict, response.emails)
                    }
                    else -> callback(false, null)
                }
            }

        }
    }

    /**
     * Uses value, not postValue, for LOADING, and LiveData.setValue throws off the main thread, so
     * callers must invoke this on the main thread. The results then come from getPersonalization
     * into personalization.
     */
    fun loadShopList() {
        // Set at once, so a screen that observes again sees LOADING, not the last list a second time.
        mFlagSrc.value = ApiResponseData(DataStatus.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.getPersonalization()
            flow.collect(ShopListCollector(this@SubscriptionViewModel))
        }

    }
    private class ShopListCollector(private val viewModel: SubscriptionViewModel) :
        FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            // An Error posts ERROR with null data, replacing LOADING after a failed request.
            if (value is Success) {
                val response = value.body
                viewModel.mFlagSrc.postValue(ApiResponseData(DataStatus.SUCCESS, response))
            } else if (value is Error) {
                viewModel.mFlagSrc.postValue(ApiResponseData(DataStatus.ERROR, null, value.error))
            }
        }
    }

    /**
     * Receives LOADING from loadSubscriptions and every getCampaigns result, and is exposed only
     * through campaigns.
     */
    private var mSubscriptionsSrc = MutableLiveData<ApiResponseData<*>>()


    /**
     * Sets no LOADING first. A repeat call therefore leaves the previous SUCCESS or ERROR in
     * miniShopState until the new response replaces it.
     */
    fun loadMiniShop() {

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.getMiniShopProducts()
            flow.collect(MiniShopCollector(this@SubscriptionViewModel))
        }

    }
    private class MiniShopCollector (private val viewModel: SubscriptionViewModel) :
        FlowCollector<ApiResponse<MiniShopProductResponse>> {
        override suspend fun emit(value: ApiResponse<MiniShopProductResponse>) {
            if (value is Success) {
                val response = value.body
                // Assigns the Compose state directly from the IO coroutine instead of posting, and
                // each emission replaces the whole ApiResponseData.
                viewModel.miniShopState.value = ApiResponseData(DataStatus.SUCCESS, response)
            } else if (value is Error) {
                viewModel.miniShopState.value = ApiResponseData(DataStatus.ERROR, null, value.error)
            }
        }
    }


    /**
     * Collects getPushConfig into pushConsentState. Nothing is set before the request, so the
     * state stays null until the first reply.
     */
    fun loadState() {

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.getPushConfig()
            flow.collect(ShopStateCollector(this@SubscriptionViewModel))
        }

    }
    private class ShopStateCollector(private val viewModel: SubscriptionViewModel) :
        FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            if (value is Success) {
                val response = value.body
                viewModel.pushConsentState.value = ApiResponseData(DataStatus.SUCCESS, response)
            } else if (value is Error) {
                viewModel.pushConsentState.value = ApiResponseData(DataStatus.ERROR, null, value.error)
            }
        }
    }

    /**
     * Collects getSubscriptions into subscriptionState. Until the first reply, that state reads
     * LOADING with an all-null SubscriptionListResponse.
     */
    fun loadFlag() {

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.getSubscriptions()
            flow.collect(ListCollector(this@SubscriptionViewModel))
        }

    }
    private class ListCollector(private val viewModel: SubscriptionViewModel) :
        FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            // Errors are published as ERROR with null data.
            if (value is Success) {
                val response = value.body
                viewModel.subscriptionState.value = ApiResponseData(DataStatus.SUCCESS, response)
            } else if (value is Error) {
                viewModel.subscriptionState.value = ApiResponseData(DataStatus.ERROR, null, value.error)
            }
        }
    }

    /**
     * Collects getUserDetails into userDetailsState, which holds the bare response, not an
     * ApiResponseData wrapper.
     */
    fun loadShopState() {

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.getUserDetails()
            flow.collect(StateCollector(this@SubscriptionViewModel))
        }

    }
    private class StateCollector(private val viewModel: SubscriptionViewModel) :
        FlowCollector<ApiResponse<UserDetailsResponse>> {
        override suspend fun emit(value: ApiResponse<UserDetailsResponse>) {
            // Only a Success changes userDetailsState. After an Error it keeps its previous value,
            // which at first is the all-null UserDetailsResponse.
            if (value is Success) {
                val response = value.body
                viewModel.userDetailsState.value = response
            } else if (value is Error) {
            }
        }
    }

    /**
     * Sends value to postConfigurePush and records only the server reply in productState. The flag
     * itself is not stored in this class.
     */
    fun setFlag(value: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {
            val flow = repository.postConfigurePush(value)
            flow.collect(FlagCollector(this@SubscriptionViewModel))
        }

    }
    private class FlagCollector(private val viewModel: SubscriptionViewModel) :
        FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            // productState stays null until the first setFlag response, success or error.
            if (value is Success) {
                val response = value.body
                viewModel.productState.value = ApiResponseData(DataStatus.SUCCESS, response)
            } else if (value is Error) {
                viewModel.productState.value = ApiResponseData(DataStatus.ERROR, null, value.error)
            }
        }
    }
    /**
     * Must stay below mSubscriptionsSrc. Property initializers run top to bottom, so placing this
     * above its source would capture null. The same holds for campaignsV2 and personalization.
     */
    val campaigns : LiveData<ApiResponseData<*>> = mSubscriptionsSrc
    private var mUserDetailsSrc = MutableLiveData<ApiResponseData<*>>()
    /**
     * Filled by loadUserDetails, so it carries getCampaignsV2 results.
     */
    val campaignsV2 : LiveData<ApiResponseData<*>> = mUserDetailsSrc
    private var mProductSrc = MutableLiveData<ApiResponseData<*>>()
    private var mProduct: LiveData<ApiResponseData<*>> = mProductSrc
    private var mProductDetailSrc = MutableLiveData<ApiResponseData<*>>()
    private var mProductDetail: LiveData<ApiResponseData<*>> = mProductDetailSrc
    private var mEmailInfoSrc = MutableLiveData<ApiResponseData<*>>()
    private var mEmailInfo: LiveData<ApiResponseData<*>> = mEmailInfoSrc
    private val mConflictSrc = MutableLiveData<Boolean?>()
    private val mConflict: LiveData<Boolean?> = mConflictSrc
    private var mShopSrc = MutableLiveData<ApiResponseData<*>>()
    private var mShop: LiveData<ApiResponseData<*>> = mShopSrc
    private var mShopListSrc = MutableLiveData<List<*>>()
    private var mShopList: LiveData<List<*>> = mShopListSrc
    private var mStateSrc = MutableLiveData<Any?>()
    private var mState: LiveData<Any?> = mStateSrc
    private var mFlagSrc = MutableLiveData<ApiResponseData<*>>()
    /**
     * Exposes mFlagSrc read-only. It holds LOADING from loadShopList and then each
     * getPersonalization result.
     */
    val personalization: LiveData<ApiResponseData<*>> = mFlagSrc


    /**
     * The getter returns the same mProductDetail object on every access, which is the LiveData
     * that loadProduct fills.
     */
    val unlimitedClaimedCampaigns: LiveData<ApiResponseData<*>>
        get() = mProductDetail

    /**
     * Starts as LOADING with a SubscriptionListResponse of six nulls, so the UI can read fields
     * before loadFlag answers. ListCollector then replaces it with SUCCESS or ERROR.
     */
    val subscriptionState = mutableStateOf(ApiResponseData<Any?>(DataStatus.LOADING,
        SubscriptionListResponse(null, null, null, null, null,
            null)))

    /**
     * Placeholder with four nulls, which is replaced only by a successful loadShopState.
     */
    val userDetailsState = mutableStateOf(UserDetailsResponse(null, null,
        null, null
    ))
    val shopListState = mutableStateOf(emptyList<Int>())

    /**
     * Starts as LOADING with MiniShopProductResponse(null), which stays until MiniShopCollector
     * receives a Success or Error.
     */
    val miniShopState = mutableStateOf(
        ApiResponseData<MiniShopProductResponse?>(DataStatus.LOADING, MiniShopProductResponse(null))
    )
    val productState = mutableStateOf<ApiResponseData<*>?>(null)
    /**
     * Null means loadState has not yet received a reply. After that it always holds SUCCESS or
     * ERROR.
     */
    val pushConsentState = mutableStateOf<ApiResponseData<*>?>(null)
    /**
     * The home carousel's offers, filled by the fragment from content, campaigns and
     * personalization.
     */
    val offers = mutableStateOf(emptyList<Offers>())
}
