/*
 * Runs repository calls and publishes each outcome as an ApiResponseData with a LOADING, SUCCESS
 * or ERROR status. Every public load or update method launches a coroutine in viewModelScope and
 * collects a flow from the one shared repository; most map ApiResponse.Success to SUCCESS with the
 * body, map ApiResponse.Error to ERROR with null data and the error, and ignore any other variant.
 * Results leave by one of two channels: LiveData, posted with postValue from Dispatchers.IO, or
 * Compose MutableState, written on the scope's default dispatcher. Most repository calls therefore
 * have a pair of methods, one for each channel, and the user-details pair reads the repository
 * cache before calling the service.
 */
package selfservice.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.repository.SelfServiceRepository

import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.ConfigurePushResponse
import com.zenvenor.selfservice.utils.FeedbackParameters
import com.zenvenor.selfservice.utils.InitiateFeedbackParameters
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.MiniShopProducts
import cache.CacheStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel con LiveData y estados para las respuestas del repositorio.
 */
class SelfServiceViewModel(
    private val accountRepository: SelfServiceRepository
) : BaseViewModel() {

    /**
     * Most LiveData fields come in pairs: the mutable holder stays private and a read-only
     * LiveData view is exposed, so only this ViewModel's methods can publish. Observers get only
     * the latest value.
     */
    private val profileMutableLiveData = MutableLiveData<ApiResponseData<Any>>()
    val profileData: LiveData<ApiResponseData<Any>> = profileMutableLiveData

    /**
     * Starts at LOADING, so anything that reads it before refreshUserDetails finishes sees a
     * loading status rather than null. refreshUserDetails is its only writer in this class, and
     * the userDetails getter returns this same object.
     */
    val userDetailsState: MutableState<ApiResponseData<Any>> = mutableStateOf(
        ApiResponseData(DataStatus.LOADING, null)
    )

    /** The checkout's user details: the state refreshUserDetails writes. */
    val userDetails get() = userDetailsState

    /** The checkout's cart: the mini-shop product the detail screen put in the cache. */
    val products get() = mutableStateOf(listOfNotNull(CacheStore.getInstance().cache["cache_minishop_product"] as? MiniShopProducts))

    /**
     * profileState, summaryState and devicesState also start at LOADING. loadSummary and
     * loadDevices never set them back to LOADING, so when either runs a second time the previous
     * result stays visible until the new one arrives.
     */
    val profileState: MutableState<ApiResponseData<Any>> = mutableStateOf(
        ApiResponseData(DataStatus.LOADING, null)
    )

    val summaryState: MutableState<ApiResponseData<Any>> = mutableStateOf(
        ApiResponseData(DataStatus.LOADING, null)
    )

    val devicesState: MutableState<ApiResponseData<Any>> = mutableStateOf(
        ApiResponseData(DataStatus.LOADING, null)
    )

    /**
     * settingsState, prefsState and detailsState start null, which means no update has been asked
     * for yet. Their update methods set LOADING first, so null only appears before the first call.
     */
    val settingsState: MutableState<ApiResponseData<Any>?> = mutableStateOf(null)

    val prefsState: MutableState<ApiResponseData<Any>?> = mutableStateOf(null)

    val detailsState: MutableState<ApiResponseData<Any>?> = mutableStateOf(null)

    private val feedbackMutableLiveData = MutableLiveData<ApiResponseData<Any>>()
    val feedbackData: LiveData<ApiResponseData<Any>> = feedbackMutableLiveData

    private val accountMutableLiveData = MutableLiveData<ApiResponseData<Any>>()
    val accountData: LiveData<ApiResponseData<Any>> = accountMutableLiveData

    private val prefsMutableLiveData = MutableLiveData<ApiResponseData<Any>>()
    val prefsData: LiveData<ApiResponseData<Any>> = prefsMutableLiveData

    private val billingMutableLiveData = MutableLiveData<ApiResponseData<Any>>()
    val billingData: LiveData<ApiResponseData<Any>> = billingMutableLiveData

    private val preferencesMutableLiveData = MutableLiveData<ApiResponseData<Any>>()
    val preferencesData: LiveData<ApiResponseData<Any>> = preferencesMutableLiveData

    private val settingsMutableLiveData = MutableLiveData<ApiResponseData<Any>>()
    val settingsData: LiveData<ApiResponseData<Any>> = settingsMutableLiveData

    private val devicesMutableLiveData = MutableLiveData<ApiResponseData<Any>>()
    val devicesData: LiveData<ApiResponseData<Any>> = devicesMutableLiveData

    /**
     * Written only by logout, which sends its outcome here.
     */
    private val ordersMutableLiveData = MutableLiveData<ApiResponseData<Any>>()
    private val ordersData: LiveData<ApiResponseData<Any>> = ordersMutableLiveData

    /**
     * Stays null until updatePushConsent gets a Success. An Error response leaves whatever value
     * it already holds.
     */
    val pushConsentState: MutableState<ApiResponseData<Any>?> = mutableStateOf(null)

    /**
     * Returns the constructor's repository. Every method below makes its calls through this
     * getter.
     */
    val repository: SelfServiceRepository get() = accountRepository

    fun loadUserDetails(){
        // The LOADING post happens before the launch. LiveData keeps only the latest pending
        // postValue, so if a cached result is posted before the main thread delivers LOADING,
        // observers may see only the SUCCESS.
        profileMutableLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            // Si hay datos en caché se usan sin consultar el servicio
            val cachedUserDetails = repository
                .getCachedUserDetails()

            // Only a null from getCachedUserDetails leads to fetchUserDetails. Each emission of
            // that flow then overwrites profileData, so if the flow emits several times, the last
            // Success or Error is what observers keep.
            if (cachedUserDetails != null)
                profileMutableLiveData.postValue(ApiResponseData(
                    DataStatus.SUCCESS, cachedUserDetails))
            else
                repository
                .fetchUserDetails()
                .collect { response ->
                when (response) {
                    is ApiResponse.Success ->
                        profileMutableLiveData.postValue(ApiResponseData(
                            DataStatus.SUCCESS, (
                                    response.body)))
                    is ApiResponse.Error ->
                        profileMutableLiveData.postValue(ApiResponseData(
                                DataStatus.ERROR, null, response.error
                        ))
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Follows the same cache-then-service rule as loadUserDetails but writes userDetailsState
     * directly. There is no IO dispatcher here, so LOADING is set synchronously before the call
     * returns, and the later writes run on the scope's default dispatcher.
     */
    fun refreshUserDetails(){
        userDetailsState.value = ApiResponseData(DataStatus.LOADING, null)
        viewModelScope.launch {
            // Si hay datos en caché se usan sin consultar el servicio
            val cachedUserDetails = repository
                .getCachedUserDetails()

            if (cachedUserDetails != null)
                userDetailsState.value = ApiResponseData(
                    DataStatus.SUCCESS, cachedUserDetails)
            else
                repository
                    .fetchUserDetails()
                    .collect { response ->
                        when (response) {
                            is ApiResponse.Success ->
                                userDetailsState.value =
                                    ApiResponseData(
                                        DataStatus.SUCCESS,
                                        response.body
                                    )

                            is ApiResponse.Error ->
                                userDetailsState.value =
                                    ApiResponseData(
                                        DataStatus.ERROR,
                                        null,
                                        response.error
                                    )

                            else -> {
                            }
                        }
                    }
        }
    }

    /**
     * The result of repository.logout is published on ordersMutableLiveData, starting with
     * LOADING. Success carries the response body unchanged.
     */
    fun logout() {
        ordersMutableLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            repository.logout().collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        ordersMutableLiveData.postValue(ApiResponseData(
                            DataStatus.SUCCESS, response.body
                        ))
                    }
                    is ApiResponse.Error -> {
                        ordersMutableLiveData.postValue(ApiResponseData(
                            DataStatus.ERROR, null, response.error
                        ))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The four strings are passed unchanged into FeedbackParameters, in the order platform,
     * version, comment, rating, and then wrapped in InitiateFeedbackParameters. Nothing is checked
     * here, so empty strings reach sendFeedback as they are.
     */
    fun submitFeedback(platform: String, version: String, comment: String, rating: String) {
        feedbackMutableLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            val params = InitiateFeedbackParameters(
                FeedbackParameters(
                    platform,
                    version,
                    comment,
                    rating
                )
            )

            repository.sendFeedback(params).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        feedbackMutableLiveData.postValue(ApiResponseData(
                            DataStatus.SUCCESS, response.body
                        ))
                    }
                    is ApiResponse.Error -> {
                        feedbackMutableLiveData.postValue(ApiResponseData(
                            DataStatus.ERROR, null, response.error
                        ))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The LiveData counterpart of updateSettingsState: both send the same list to updateOptOuts.
     * This one publishes right away, with no delay, on settingsData.
     */
    fun updateSettings(mInitiateconcentsParameters: List<Any>) {
        settingsMutableLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateOptOuts(mInitiateconcentsParameters).collect { response ->
                when (response) {
                    is ApiResponse.Success -> settingsMutableLiveData.postValue(ApiResponseData(
                        DataStatus.SUCCESS, response.body
                    ))
                    is ApiResponse.Error -> settingsMutableLiveData.postValue(ApiResponseData(
                        DataStatus.ERROR, null, response.error
                    ))
                    else -> {}
                }
            }
        }
    }

    /**
     * Calls the same getConsentDetails as loadCurrentPreferences but posts to accountData from the
     * IO dispatcher.
     */
    fun loadConsentDetails() {
        accountMutableLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            repository.getConsentDetails().collect { response ->
                when (response) {
                    is ApiResponse.Success -> accountMutableLiveData.postValue(ApiResponseData(
                        DataStatus.SUCCESS, response.body
                    ))
                    is ApiResponse.Error -> accountMutableLiveData.postValue(ApiResponseData(
                        DataStatus.ERROR, null, response.error
                    ))
                    else -> {}
                }
            }
        }
    }

    /**
     * The Compose-state counterpart of loadConsentDetails: it makes the same getConsentDetails
     * call and writes to profileState, setting LOADING first.
     */
    fun loadCurrentPreferences() {
        profileState.value = ApiResponseData(DataStatus.LOADING, null)
        viewModelScope.launch {
            repository.getConsentDetails().collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        profileState.value = ApiResponseData(
                            DataStatus.SUCCESS, response.body
                        )
                    }
                    is ApiResponse.Error -> {
                        profileState.value = ApiResponseData(
                            DataStatus.ERROR, null, response.error
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Calls getObjections, as loadSummary does, but posts to billingData after a LOADING post.
     */
    fun loadBilling() {
        billingMutableLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            repository.getObjections().collect { response ->
                when (response) {
                    is ApiResponse.Success -> billingMutableLiveData.postValue(ApiResponseData(
                        DataStatus.SUCCESS, response.body
                    ))
                    is ApiResponse.Error -> billingMutableLiveData.postValue(ApiResponseData(
                        DataStatus.ERROR, null, response.error
                    ))
                    else -> {}
                }
            }
        }
    }

    /**
     * No LOADING is written here. summaryState shows LOADING only from its initial value, and on
     * later calls it shows the previous result until the new one replaces it.
     */
    fun loadSummary() {
        viewModelScope.launch {
            repository.getObjections().collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        summaryState.value = ApiResponseData(
                            DataStatus.SUCCESS, response.body
                        )
                    }
                    is ApiResponse.Error -> {
                        summaryState.value  = ApiResponseData(
                            DataStatus.ERROR, null, response.error
                        )
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Calls the same getOptOuts as loadDevices but posts to prefsData through the IO dispatcher.
     */
    fun loadCurrentPrefs() {
        prefsMutableLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOptOuts().collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        prefsMutableLiveData.postValue(ApiResponseData(
                            DataStatus.SUCCESS,
                            response.body
                        ))

                    }
                    is ApiResponse.Error -> prefsMutableLiveData.postValue(ApiResponseData(
                        DataStatus.ERROR,
                        null,
                        response.error
                    ))

                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the list to updateObjections and records the result in prefsState. updateDevices makes
     * the same call without the delay.
     */
    fun updatePrefs(mInitiateconcentsParameters: List<Any>) {
        prefsState.value = ApiResponseData(DataStatus.LOADING, null)
        viewModelScope.launch {
            repository.updateObjections(mInitiateconcentsParameters).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // Espera un segundo antes de publicar el resultado
                        delay(1000)
                        prefsState.value = ApiResponseData(
                            DataStatus.SUCCESS,
                            response.body
                        )
                    }

                    is ApiResponse.Error -> {
                        // The same one-second hold applies to errors, so LOADING lasts at least a
                        // second whichever way the call ends. The delay suspends the collector, so
                        // a later emission is handled only after it ends. If viewModelScope is
                        // cancelled during the wait, nothing is published.
                        delay(1000)
                        prefsState.value = ApiResponseData(
                            DataStatus.ERROR,
                            null,
                            response.error
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the list to updateObjections, as updatePrefs does, but posts at once to devicesData
     * instead of waiting a second.
     */
    fun updateDevices(mInitiateconcentsParameters: List<Any>) {
        devicesMutableLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateObjections(mInitiateconcentsParameters).collect { response ->
                when (response) {
                    is ApiResponse.Success -> devicesMutableLiveData.postValue(ApiResponseData(
                        DataStatus.SUCCESS, response.body
                    ))
                    is ApiResponse.Error -> devicesMutableLiveData.postValue(ApiResponseData(
                        DataStatus.ERROR, null, response.error
                    ))
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the list to updateConsentDetails and writes detailsState after the same one-second
     * hold used by updatePrefs. For example, a Success that arrives after 200 ms is shown at about
     * 1200 ms.
     */
    fun updateDetails(mInitiateconcentsParameters: List<Any>) {
        detailsState.value = ApiResponseData(DataStatus.LOADING, null)
        viewModelScope.launch {
            repository.updateConsentDetails(mInitiateconcentsParameters).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // Espera un segundo antes de publicar el resultado
                        delay(1000)
                        detailsState.value = ApiResponseData(
                            DataStatus.SUCCESS,
                            response.body
                        )
                    }
                    is ApiResponse.Error -> {
                        // The error path waits too, so a quick failure is not shown sooner than a
                        // success would be.
                        delay(1000)
                        detailsState.value = ApiResponseData(
                            DataStatus.ERROR,
                            null,
                            response.error
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The Compose-state counterpart of updateSettings, using the same updateOptOuts call. The
     * one-second hold on both branches means settingsState stays LOADING for at least a second
     * after a response arrives.
     */
    fun updateSettingsState(mInitiateconcentsParameters: List<Any>) {
        settingsState.value = ApiResponseData(DataStatus.LOADING, null)
        viewModelScope.launch {
            repository.updateOptOuts(mInitiateconcentsParameters).collect { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // Espera un segundo antes de publicar el resultado
                        delay(1000)
                        settingsState.value = ApiResponseData(
                            DataStatus.SUCCESS, response.body
                        )
                    }
                    is ApiResponse.Error -> {
                        delay(1000)
                        settingsState.value = ApiResponseData(
                            DataStatus.ERROR, null, response.error
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The LiveData counterpart of updateDetails: the same updateConsentDetails call, posted to
     * preferencesData with no delay.
     */
    fun updatePreferences(mInitiateconcentsParameters: List<Any>) {
        preferencesMutableLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateConsentDetails(mInitiateconcentsParameters).collect { response ->
                when (response) {
                    is ApiResponse.Success -> preferencesMutableLiveData.postValue(ApiResponseData(
                        DataStatus.SUCCESS, response.body
                    ))
                    is ApiResponse.Error -> preferencesMutableLiveData.postValue(ApiResponseData(
                        DataStatus.ERROR, null, response.error
                    ))
                    else -> {}
                }
            }
        }
    }

    /**
     * Writes the getOptOuts result to devicesState without first setting LOADING. The field's
     * initial LOADING is the only loading status shown.
     */
    fun loadDevices() {
        viewModelScope.launch {
            repository.getOptOuts().collect { response ->
                when (response) {
                    is ApiResponse.Success -> devicesState.value = ApiResponseData(
                        DataStatus.SUCCESS, response.body
                    )
                    is ApiResponse.Error -> devicesState.value = ApiResponseData(
                        DataStatus.ERROR, null, response.error
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * Sets no LOADING status, and on an Error it neither writes the session nor touches
     * pushConsentState. Only a Success has any visible effect.
     */
    fun updatePushConsent(pushConsent: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.configurePush(pushConsent).collect { response ->
                when(response) {
                    is ApiResponse.Success -> {
                        // The cast expects the Success body to be a ConfigurePushResponse. Any
                        // other type throws ClassCastException, which stops the coroutine before
                        // the session or the state is written.
                        val pushConsentResponse =
                            response.body as ConfigurePushResponse
                        // Guarda el consentimiento en sesión; false si la respuesta no lo trae
                        pushConsentResponse.pushConsent?.let {
                            addToSession("cache_push_bool_consent", it)
                        }
                            ?: addToSession("cache_push_bool_consent", false)

                        // The session is written before this line, so anything reacting to SUCCESS
                        // finds the stored consent already in place. The state keeps the whole
                        // response body, not just the Boolean.
                        pushConsentState.value = ApiResponseData(
                            DataStatus.SUCCESS, response.body
                        )
                    }
                    is ApiResponse.Error -> {

                    }
                    else -> {}
                }
            }
        }
    }
}
