/*
 * Exposes subscription self-service operations for one mobile number (msisdn) as observable result
 * states built from ApiResponseData. Each operation method first writes a status into its own
 * MutableLiveData or Compose state. It then launches a coroutine in viewModelScope that calls
 * SelfServiceRepository2, either as a one-shot suspend call inside try/catch or as a flow whose
 * Success and Error emissions are mapped, and publishes the outcome to that same state. Pair each
 * public LiveData with the type it carries rather than its name; for example, simReplaceState
 * holds AddonsResponse and backs addonsData. blockNumber and unblockNumber are coupled: each nulls
 * the other's state when it succeeds.
 */
package selfservice.viewmodel2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.ActivateAddonResponse
import com.zenvenor.selfservice.utils.AddonsResponse
import com.zenvenor.selfservice.utils.CampaignPrizeResponse
import com.zenvenor.selfservice.utils.CreditLimitResponse
import com.zenvenor.selfservice.utils.OrderSurfSimResponse
import com.zenvenor.selfservice.utils.ValidateSurfSimResponse
import com.zenvenor.selfservice.utils.ESimCardResponse
import com.zenvenor.selfservice.utils.SimCardResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.repository.SelfServiceRepository2

/**
 * Holds one observable state per subscription operation. Each public call publishes LOADING first
 * (getAddons excepted), then SUCCESS or ERROR from a coroutine on Dispatchers.IO (the Compose
 * states on the main thread) in viewModelScope. Any Exception thrown by a repository call becomes an ERROR state and is never
 * rethrown to the caller.
 */
class SubscriptionViewModel(
    private val repository: SelfServiceRepository2,
) : BaseViewModel() {
    

    private val profileState = MutableLiveData<Pair<String, ApiResponseData<SimCardResponse>>?>()
    private val profileData : LiveData<Pair<String, ApiResponseData<SimCardResponse>>?> = profileState
    
    /**
     * Holds the sim card detail result paired with the msisdn it was requested for. Written only
     * by loadSimCard and exposed as simCardData.
     */
    private val addonsState = MutableLiveData<Pair<String,ApiResponseData<SimCardResponse>>>()
    val simCardData : LiveData<Pair<String,ApiResponseData<SimCardResponse>>> = addonsState
    
    /**
     * Holds the addon list result. Written only by loadAddons and exposed as addonsData.
     */
    private val simReplaceState = MutableLiveData<ApiResponseData<AddonsResponse>>()
    val addonsData : LiveData<ApiResponseData<AddonsResponse>> = simReplaceState

    /**
     * Written only by toggleAddon. It covers both activation and deactivation results, depending
     * on the flag passed.
     */
    private val addonActivationState = MutableLiveData<ApiResponseData<ActivateAddonResponse>>()
    val addonActivationData  : LiveData<ApiResponseData<ActivateAddonResponse>> = addonActivationState

    
    /**
     * The type allows null, but removeAddon, its only writer, always posts a non-null
     * ApiResponseData.
     */
    private val addonRemovalState = MutableLiveData<ApiResponseData<ActivateAddonResponse>?>()
    val addonRemovalData  : LiveData<ApiResponseData<ActivateAddonResponse>?> = addonRemovalState
    
    private val simLockState = MutableLiveData<Pair<String,ApiResponseData<SimCardResponse>?>>()
    private val simLockData  : LiveData<Pair<String,ApiResponseData<SimCardResponse>?>> = simLockState

    /**
     * Written only by orderSimCard and exposed as simCardOrderResult.
     */
    private val addonPurchaseState = MutableLiveData<ApiResponseData<SimCardResponse>>()
    val simCardOrderResult : LiveData<ApiResponseData<SimCardResponse>> = addonPurchaseState

    /**
     * Written only by orderESim. On success it carries the initiateESim response, not the QR code
     * response.
     */
    private val simReplaceStateLive = MutableLiveData<ApiResponseData<ESimCardResponse>>()
    val eSimOrderResult : LiveData<ApiResponseData<ESimCardResponse>> = simReplaceStateLive


    private val balanceState = MutableLiveData<ApiResponseData<CampaignPrizeResponse>>()
    val campaignPrizeResult : LiveData<ApiResponseData<CampaignPrizeResponse>> = balanceState

    /**
     * Written only by validateSurfSim. Although nullable, only non-null values are posted.
     */
    private val limitState = MutableLiveData<ApiResponseData<ValidateSurfSimResponse>?>()
    val limitData : LiveData<ApiResponseData<ValidateSurfSimResponse>?> = limitState

    /**
     * Written only by orderSurfSim and exposed as surfSimOrderResult.
     */
    private val usageState = MutableLiveData<ApiResponseData<OrderSurfSimResponse>>()
    val surfSimOrderResult : LiveData<ApiResponseData<OrderSurfSimResponse>> = usageState

    /**
     * Holds the blockNumber result keyed by msisdn. unblockNumber sets it to null on success, so
     * null here after a block means a later unblock succeeded.
     */
    private val dataUsageState = MutableLiveData<Pair<String,ApiResponseData<SimCardResponse>>?>()
    val dataUsageData : LiveData<Pair<String,ApiResponseData<SimCardResponse>>?> = dataUsageState

    /**
     * Holds the unblockNumber result keyed by msisdn. blockNumber resets it to null when a block
     * succeeds.
     */
    private val pairState = MutableLiveData<Pair<String,ApiResponseData<SimCardResponse>>?>()
    val pairData : LiveData<Pair<String,ApiResponseData<SimCardResponse>>?> = pairState

    /**
     * Starts as LOADING with an all-null AddonsResponse, so readers never get null before
     * getAddons has emitted.
     */
    val addonsFlow = mutableStateOf(ApiResponseData(DataStatus.LOADING,
        AddonsResponse(null, null, null, null)))

    /**
     * Stays null until observeLimit is first called, so readers must handle null as well as
     * LOADING.
     */
    val simCardFlow = mutableStateOf<ApiResponseData<CreditLimitResponse>?>(null)

    /**
     * Written only by updateCreditLimit and exposed as creditLimitResult.
     */
    private val limitAmountState = MutableLiveData<ApiResponseData<CreditLimitResponse>>()
    val creditLimitResult : LiveData<ApiResponseData<CreditLimitResponse>> = limitAmountState


    fun validateSurfSim(msisdn: String) {

        // postValue only queues the value for the main thread. If SUCCESS is posted before that
        // queued task runs, observers receive only SUCCESS and never see this LOADING.
        limitState.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            // collect suspends until the flow completes, and every emission overwrites limitState,
            // so the last Success or Error emitted wins. An emission that is neither Success nor
            // Error leaves the state unchanged.
            repository.validateSurfSim(msisdn).collect {

                if (it is ApiResponse.Success) {
                    limitState.postValue(
                        ApiResponseData(
                            status = DataStatus.SUCCESS,
                            data = it.body
                        )
                    )
                } else if (it is ApiResponse.Error) {
                    limitState.postValue(ApiResponseData(
                        status = DataStatus.ERROR, error = it.error))
                }

            }
        }
    }

    /**
     * Runs two repository calls in sequence. initiateQrCode runs only if initiateESim returned
     * without throwing.
     */
    fun orderESim(msisdn: String, email:String) {

        simReplaceStateLive.postValue(ApiResponseData(DataStatus.LOADING))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val replaceSimResponse = repository.initiateESim(msisdn)
                // Suspends 200 ms between the two calls. Cancelling viewModelScope during this
                // wait stops the coroutine before initiateQrCode is sent.
                delay(200)

                // The return value is discarded. If this call throws, ERROR is published even
                // though initiateESim already succeeded.
                repository.initiateQrCode(msisdn, email)

                simReplaceStateLive.postValue(
                        ApiResponseData(
                                status = DataStatus.SUCCESS,
                                data = replaceSimResponse
                        )
                )

            } catch (e: Exception) {

                simReplaceStateLive.postValue(ApiResponseData(
                        status = DataStatus.ERROR, error = e))

            }
        }
    }

    fun orderSimCard(msisdn: String) {

        // The explicit type argument is required here because the LOADING constructor alone gives
        // no data to infer SimCardResponse from.
        addonPurchaseState.postValue(ApiResponseData<SimCardResponse>(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responses = repository.orderNewSimCard2(msisdn) 
                addonPurchaseState.postValue(ApiResponseData(
                    DataStatus.SUCCESS, data = responses))

            } catch (e: Exception) {
                addonPurchaseState.postValue(
                    ApiResponseData<SimCardResponse>(
                    status = DataStatus.ERROR, error = e))
            }
        }
    }

    fun orderSurfSim(msisdn: String) {

        usageState.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            // Same collection rules as validateSurfSim, writing to usageState.
            repository.orderSurfSim(msisdn).collect {

                if (it is ApiResponse.Success) {
                    usageState.postValue(
                        ApiResponseData(
                            status = DataStatus.SUCCESS,
                            data = it.body
                        )
                    )
                } else if (it is ApiResponse.Error) {
                    usageState.postValue(ApiResponseData(
                        status = DataStatus.ERROR, error = it.error))
                }


            }
        }
    }

    fun updateCreditLimit(msisdn: String, limitAmount:String) {

        // Writes data = null explicitly. This is the same shape as the other LOADING values, which
        // omit data.
        limitAmountState.postValue(ApiResponseData(
            status = DataStatus.LOADING, data = null
        ))
        viewModelScope.launch(Dispatchers.IO) {
            // Same collection rules as validateSurfSim, writing to limitAmountState.
            repository.setCreditLimit(msisdn, limitAmount = limitAmount).collect {

                if (it is ApiResponse.Success) {
                    limitAmountState.postValue(
                        ApiResponseData(
                            status = DataStatus.SUCCESS,
                            data = it.body
                        )
                    )
                } else if (it is ApiResponse.Error) {
                    limitAmountState.postValue(ApiResponseData(
                        status = DataStatus.ERROR, error = it.error))
                }


            }
        }
    }

    fun unblockNumber(msisdn: String) {
        // Pairing with msisdn lets observers tell which number the state refers to when unblock
        // calls for different numbers overlap.
        pairState.postValue(
            Pair(
                msisdn, ApiResponseData(DataStatus.LOADING)
            ))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.unblockSimCard2(msisdn)
                // On success this clears the blockNumber state first, so at most one of pairState
                // and dataUsageState holds a fresh result. On failure the other state is left as
                // it was.
                dataUsageState.postValue(null)
                pairState.postValue(
                        Pair(
                                msisdn,
                                ApiResponseData(
                                        status = DataStatus.SUCCESS,
                                        data = response
                                )
                        )
                )

            } catch (e: Exception) {
                // The failed msisdn is kept in the pair, so observers can match the error to the
                // number that caused it.
                pairState.postValue(
                    Pair(
                        msisdn,
                        ApiResponseData(
                            status = DataStatus.ERROR, error = e)))
            }
        }
    }

    /**
     * Uses the same repository calls as toggleAddon, chosen by the activate flag, so activate =
     * true here activates rather than removes. Results go only to addonRemovalState, so removal
     * and activation observers never see each other's states.
     */
    fun removeAddon( msisdn: String, addonCode : String, subcategory: String?, activate: Boolean) {

        // LOADING goes to addonRemovalState regardless of the activate flag, because this method's
        // output channel is fixed.
        addonRemovalState.postValue( ApiResponseData<ActivateAddonResponse>(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = if (activate) {
                        repository.activateAddons2(
                                msisdn,
                                addonCode,
                                subcategory
                        )
                    } else {
                        repository.deactivateAddons2(
                                msisdn,
                                addonCode,
                                subcategory
                        )
                    }
                addonRemovalState.postValue(
                        ApiResponseData(
                                status = DataStatus.SUCCESS,
                                data = response
                        )
                )

            } catch (e: Exception) {
                addonRemovalState.postValue(
                        ApiResponseData(
                                status = DataStatus.ERROR, error = e
                        )
                )
            }
        }
    }
    /**
     * Shares its branch logic with removeAddon. activate = true calls activateAddons2 and false
     * calls deactivateAddons2, with results only in addonActivationState.
     */
    fun toggleAddon( msisdn: String, addonCode : String, subcategory: String?, activate: Boolean) {

        addonActivationState.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = if (activate) {
                        repository.activateAddons2(
                                msisdn,
                                addonCode,
                                subcategory
                        )
                    } else {
                        repository.deactivateAddons2(
                                msisdn,
                                addonCode,
                                subcategory
                        )
                    }
                addonActivationState.postValue(
                        ApiResponseData(
                                status = DataStatus.SUCCESS,
                                data = response
                        )
                )
            } catch (e: Exception) {
                addonActivationState.postValue(
                        ApiResponseData(
                                status = DataStatus.ERROR, error = e
                        )
                )
            }
        }
    }

    fun blockNumber(msisdn: String) {

        // Sets LOADING for this msisdn but leaves pairState as it was until the block call
        // succeeds.
        dataUsageState.postValue(
            Pair(
                msisdn, ApiResponseData(DataStatus.LOADING)
            ))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.blockSimCard2(msisdn)
                // Mirror of unblockNumber. On success the pair state is cleared before this result
                // is published. On failure pairState is left untouched.
                pairState.postValue(null)
                dataUsageState.postValue(
                        Pair(
                                msisdn,
                                ApiResponseData(
                                        status = DataStatus.SUCCESS,
                                        data = response
                                )
                        )
                )

            } catch (e: Exception) {
                dataUsageState.postValue(
                        Pair(
                                msisdn,
                                ApiResponseData(
                                        status = DataStatus.ERROR, error = e
                                )
                        )
                )


            }
        }
    }

    /**
     * One-shot addon fetch into simReplaceState. getAddons uses a different repository call,
     * getPremiumAddons, and writes to addonsFlow instead.
     */
    fun loadAddons(msisdn: String) {

        simReplaceState.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val addonsRespons = repository.getAddons(msisdn)

                simReplaceState.postValue(
                    ApiResponseData(
                    status = DataStatus.SUCCESS,
                    data = addonsRespons
                ))


            } catch (e: Exception) {

                simReplaceState.postValue(
                    ApiResponseData(
                    status = DataStatus.ERROR, error = e))
            }
        }
    }
    /**
     * Does not reset addonsFlow to LOADING. A repeat call keeps showing the previous SUCCESS or
     * ERROR until the first new emission; only the very first call starts from the initial LOADING
     * value.
     */
    fun getAddons(msisdn: String) {

        // Compose state, so written on the main thread; the calls themselves suspend off it.
        viewModelScope.launch {
            // Each Success or Error emission replaces addonsFlow.value. An emission of any other
            // kind is ignored and leaves the current value in place.
            repository.getPremiumAddons(msisdn).collect {

                if (it is ApiResponse.Success) {

                    addonsFlow.value = ApiResponseData(
                        status = DataStatus.SUCCESS,
                        data = it.body
                    )

                } else if (it is ApiResponse.Error) {
                    // The explicit AddonsResponse type argument keeps the ERROR value assignable
                    // to the state's type, since no data is supplied.
                    addonsFlow.value = ApiResponseData<AddonsResponse>(
                        status = DataStatus.ERROR, error = it.error)
                }

            }
        }
    }
    fun loadSimCard(msisdn: String) {

        // Concurrent calls are not serialised. loadSimCard("A") followed by loadSimCard("B")
        // launches two coroutines, and whichever finishes last ends up in addonsState; the first
        // element of the pair tells which number it is.
        addonsState.postValue(Pair(msisdn, ApiResponseData(DataStatus.LOADING)))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getSimCardDetail(msisdn)

                addonsState.postValue(Pair(
                    msisdn,
                    ApiResponseData(
                    status = DataStatus.SUCCESS,
                    data = response)))

            } catch (e: Exception) {
                addonsState.postValue(
                    Pair(
                        msisdn,
                        ApiResponseData(
                        status = DataStatus.ERROR, error = e)))

            }
        }
    }
    /**
     * Feeds simCardFlow from getCreditLimit. Its sibling updateCreditLimit reports through
     * limitAmountState, so a successful update does not refresh this state by itself.
     */
    fun observeLimit(msisdn: String) {

        // Written synchronously before launch on the caller's thread, so the state reads LOADING
        // as soon as this returns. A previous result is replaced immediately.
        simCardFlow.value = ApiResponseData(DataStatus.LOADING, null)
        // Compose state, so written on the main thread; the calls themselves suspend off it.
        viewModelScope.launch {
            repository.getCreditLimit(msisdn).collect {

                if (it is ApiResponse.Success) {
                    simCardFlow.value =
                        ApiResponseData(
                            status = DataStatus.SUCCESS,
                            data = it.body
                        )

                } else if (it is ApiResponse.Error) {
                    // Sets data = null explicitly on error, so any earlier SUCCESS body is dropped
                    // rather than kept alongside the error.
                    simCardFlow.value =
                        ApiResponseData( error = it.error, status = DataStatus.ERROR, data = null)

                }

            }
        }
    }
}
