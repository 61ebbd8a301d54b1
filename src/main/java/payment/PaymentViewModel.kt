/*
 * Exposes invoice lists, subscriptions, invoice PDF downloads and Swish payment results to the UI,
 * each as an ApiResponseData tagged with a DataStatus. Most public methods first mark their holder
 * LOADING, then launch a coroutine in viewModelScope that collects a repository flow into a
 * dedicated inner FlowCollector. Each collector turns ApiResponse.Success into SUCCESS with the
 * body and ApiResponse.Error into ERROR with the error. Swish status is polled by the collector
 * calling getSwishStatus again while the payment is unfinished.
 */
package payment

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.repository.InvoiceRepository
import app.repository.SelfServiceRepository3

import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.InvoicesResponse
import com.zenvenor.selfservice.utils.SubscriptionListResponse
import com.zenvenor.selfservice.utils.SwishInitiateParameters
import com.zenvenor.selfservice.utils.SwishInitiateResponse
import com.zenvenor.selfservice.utils.SwishStatusResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class PaymentViewModel(
        val invoiceRepository: InvoiceRepository,
        val subscriptionRepository: SelfServiceRepository3
) : BaseViewModel() {

    private val mutableSwishInitiate = MutableLiveData<ApiResponseData<*>>()
    val swishInitiateResponse = mutableSwishInitiate as LiveData<ApiResponseData<SwishInitiateResponse>>

    private val mutableSwishStatus = MutableLiveData<ApiResponseData<*>>()
    val swishStatusResponse = mutableSwishStatus as LiveData<ApiResponseData<SwishStatusResponse>>

    private val mutableSwishPayment = MutableLiveData<ApiResponseData<*>>()
    private val swishPayment: LiveData<ApiResponseData<*>> = mutableSwishPayment

    /**
     * Starts as LOADING with an empty InvoicesResponse, so the UI has a value before the first
     * emission; getInvoices never sets LOADING again, so a reload keeps showing the previous
     * result until the flow emits.
     */
    private val invoicesState = mutableStateOf<ApiResponseData<*>>(
            ApiResponseData(status = DataStatus.LOADING, data = InvoicesResponse(null, null)))
    val invoicesFlow: State<ApiResponseData<*>> = invoicesState

    private val mutableInvoiceAccount = MutableLiveData<ApiResponseData<*>>()
    /**
     * Filled only by downloadInvoicePdf through InvoiceAccountCollector.
     */
    val downloadPdfResponseAlt = mutableInvoiceAccount as LiveData<ApiResponseData<ResponseBody>>

    private val mutableInvoiceDetail = MutableLiveData<ApiResponseData<*>>()
    /**
     * Filled only by downloadBroadBand through InvoiceDetailCollector.
     */
    val downloadPdfResponse = mutableInvoiceDetail as LiveData<ApiResponseData<ResponseBody>>

    private val subscriptionsState = mutableStateOf<ApiResponseData<*>>(
            ApiResponseData(status = DataStatus.LOADING, data = SubscriptionListResponse(null, null)))
    val subscriptionsFlow: State<ApiResponseData<*>> = subscriptionsState

    fun downloadBroadBand(invoiceNumber: String) {
        // postValue is used because collection runs on Dispatchers.Default; if the result is
        // posted before the main thread delivers this LOADING, observers only see the later value.
        mutableInvoiceDetail.postValue(ApiResponseData(status = DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.Default) {
            invoiceRepository.getBroadbandInvoicePdf(invoiceNumber).collect( InvoiceDetailCollector() )
        }
    }

    fun downloadInvoicePdf(invoiceAccountNumber: String, invoiceNumber: String) {
        mutableInvoiceAccount.postValue(ApiResponseData(status = DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.Default) {
            invoiceRepository.getInvoicePdf(invoiceAccountNumber, invoiceNumber).collect( InvoiceAccountCollector() )
        }
    }

    fun initiateSwishPayment(swishInitiateParameters: SwishInitiateParameters) {
        mutableSwishInitiate.postValue(ApiResponseData(status = DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.Default) {
            invoiceRepository.initiateSwish(swishInitiateParameters).collect( SwishInitiateCollector() )
        }
    }

    /**
     * The delay argument only governs the first wait: getSwishStatus(id, ocr, 3000) waits 3000 ms
     * before its first re-poll, but every later round is started without it and waits the default
     * 1000 ms.
     */
    fun getSwishStatus(id: String, ocr: String, delay: Long = 1000) {
        // Each polling round posts LOADING again, so observers see LOADING between intermediate
        // statuses.
        mutableSwishStatus.postValue(ApiResponseData(status = DataStatus.LOADING))

        viewModelScope.launch(Dispatchers.Default) {
            // A new collector per call carries id and ocr so it can start the next poll itself.
            invoiceRepository.getSwishStatus(id, ocr).collect( SwishStatusCollector( delay, id, ocr ) )
        }
    }

    /**
     * Does not reset to LOADING either. A failed load sets the subscription state to ERROR.
     */
    fun getSubscriptions() {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, which is where
        // the collector writes the Compose State directly.
        viewModelScope.launch {
            subscriptionRepository.getSubscriptions()
                    .collect(SubscriptionsCollector())
        }
    }

    fun getInvoices() {
        // Runs on the main dispatcher like getSubscriptions, so InvoicesCollector can assign
        // invoicesState.value without posting.
        viewModelScope.launch {
            invoiceRepository.getInvoices()
                    .collect(InvoicesCollector())
        }

    }

    /* flow collectors */
    inner class InvoicesCollector : FlowCollector<ApiResponse<*>> {
        /**
         * An error replaces any earlier data with null, so a failed reload discards the previous
         * invoice list.
         */
        override suspend fun emit(value: ApiResponse<*>) {
            when (value) {
                is ApiResponse.Success -> {
                    invoicesState.value = ApiResponseData(status = DataStatus.SUCCESS, data = value.body )
                }
                is ApiResponse.Error -> {
                    invoicesState.value = ApiResponseData(status = DataStatus.ERROR, data = null, error = value.error )
                }
            }
        }
    }

    inner class InvoiceDetailCollector : FlowCollector<ApiResponse<*>> {
        /**
         * Writes only to mutableInvoiceDetail, which backs downloadPdfResponse.
         */
        override suspend fun emit(value: ApiResponse<*>) {
            when (value) {
                is ApiResponse.Success -> {
                    mutableInvoiceDetail.postValue(ApiResponseData(status = DataStatus.SUCCESS,
                            data = value.body))
                }
                is ApiResponse.Error -> {
                    mutableInvoiceDetail.postValue(ApiResponseData(status = DataStatus.ERROR, data = null, error = value.error))
                }
            }
        }
    }

    inner class InvoiceAccountCollector : FlowCollector<ApiResponse<*>> {
        /**
         * Writes only to mutableInvoiceAccount, which backs downloadPdfResponseAlt.
         */
        override suspend fun emit(value: ApiResponse<*>) {
            when (value) {
                is ApiResponse.Success -> {
                    mutableInvoiceAccount.postValue(ApiResponseData(status = DataStatus.SUCCESS,
                            data = value.body))
                }
                is ApiResponse.Error -> {
                    mutableInvoiceAccount.postValue(ApiResponseData(status = DataStatus.ERROR, data = null, error = value.error))
                }
            }
        }
    }

    inner class SwishInitiateCollector : FlowCollector<ApiResponse<*>> {
        /**
         * Delivers the initiate result once; polling for the outcome is started separately through
         * getSwishStatus.
         */
        override suspend fun emit(value: ApiResponse<*>) {
            when (value) {
                is ApiResponse.Success -> {
                    mutableSwishInitiate.postValue(ApiResponseData(status = DataStatus.SUCCESS,
                            data = value.body))
                }
                is ApiResponse.Error -> {
                    mutableSwishInitiate.postValue(ApiResponseData(status = DataStatus.ERROR, data = null, error = value.error))
                }
            }
        }
    }

    /**
     * Holds the polling parameters for one round; a round ends either by posting a final result or
     * by starting the next round.
     */
    inner class SwishStatusCollector(private val delay: Long, private val id: String,private val ocr: String) : FlowCollector<ApiResponse<*>> {

        override suspend fun emit(value: ApiResponse<*>) {
            when (value) {
                is ApiResponse.Success -> {
                    // Requires a successful body to be a SwishStatusResponse; the status string
                    // decides whether to keep polling or to publish a final result.
                    when( (value.body as SwishStatusResponse ).status) {
                        // payment not finished yet: wait, then poll again with the default delay
                        "IN_PROGRESS", "PENDING", "OUTSTANDING_TRANSACTION" -> {
                            // Suspends only this collecting coroutine; the following call launches
                            // a fresh coroutine and this one then returns, so rounds chain one
                            // after another rather than nesting, and all stop when viewModelScope
                            // is cancelled.
                            delay( delay )
                            getSwishStatus( id, ocr )
                        }
                        "SUCCESS" -> {
                            // SUCCESS is the only status that ends polling with
                            // DataStatus.SUCCESS.
                            mutableSwishStatus.postValue( ApiResponseData( status = DataStatus.SUCCESS,
                                data = value.body ) )
                        }
                        "FAILURE" -> {
                            // FAILURE and any unrecognised status both end polling as ERROR, but
                            // they keep the response body as data and set no error, so the UI can
                            // still read the reported status.
                            mutableSwishStatus.postValue( ApiResponseData( status = DataStatus.ERROR,
                                data = value.body ) )
                        }
                        else -> mutableSwishStatus.postValue( ApiResponseData( status = DataStatus.ERROR,
                            data = value.body ) )
                    }
                }
                is ApiResponse.Error -> {
                    // A failed request also ends polling; there is no retry, and data is null
                    // here.
                    mutableSwishStatus.postValue(ApiResponseData(status = DataStatus.ERROR, data = null, error = value.error))
                }
            }
        }
    }

    inner class SubscriptionsCollector : FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            when (value) {
                is ApiResponse.Success -> {
                    // Assigned directly rather than posted because this collector runs on the main
                    // dispatcher started in getSubscriptions.
                    subscriptionsState.value = ApiResponseData(
                            status = DataStatus.SUCCESS, data = value.body)
                }
                is ApiResponse.Error -> {
                    // As with invoices, an error clears any earlier subscription data.
                    subscriptionsState.value = ApiResponseData(status = DataStatus.ERROR, data = null, error = value.error)
                }
            }
        }
    }
}
