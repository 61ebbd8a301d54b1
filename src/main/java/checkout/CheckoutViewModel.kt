/*
 * Holds two Compose state values for a checkout screen: a product result that starts as LOADING
 * with an empty product response, and a submit result that starts as null. loadProducts and
 * submitOrder each launch a coroutine in viewModelScope, collect the repository's flow and turn
 * each Success or Error into an ApiResponseData with status SUCCESS or ERROR. The UI reads the
 * holders through the getters, and clearSubmitState returns the submit result to null so the next
 * screen state shows no outcome.
 */
package checkout

import androidx.lifecycle.viewModelScope
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.MiniShopProductResponse
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderParameters
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderResponse
import androidx.compose.runtime.mutableStateOf
import app.repository.SelfServiceRepository2 as SelfServiceRepository
import kotlinx.coroutines.launch

class CheckoutViewModel(private val repository: SelfServiceRepository): BaseViewModel() {
    private val productState = mutableStateOf(
        ApiResponseData( DataStatus.LOADING, MiniShopProductResponse( null))
    )
    /**
     * Null means no order has been submitted since creation or since the last clearSubmitState.
     */
    private val submitState = mutableStateOf<ApiResponseData<MiniShopSubmitOrderResponse>?>(null)



    fun submitOrder(miniShopParameters: MiniShopSubmitOrderParameters) {
        // Compose state, so written on the main thread; the calls themselves suspend off it.
        viewModelScope.launch {
            // LOADING is written before collecting; each later emission overwrites it, so the last
            // one wins.
            submitState.value = ApiResponseData(DataStatus.LOADING, null)
            // An emission that matches neither branch leaves the state unchanged.
            repository.submitMiniShopOrder(miniShopParameters).collect { response ->
                if (response is ApiResponse.Success)
                    submitState.value = ApiResponseData(DataStatus.SUCCESS, response.body)
                else if (response is ApiResponse.Error)
                    submitState.value = ApiResponseData(DataStatus.ERROR, null, response.error)
            }
        }
    }

    fun getProductState() = productState

    fun loadProducts() {
        // Compose state, so written on the main thread; the calls themselves suspend off it.
        viewModelScope.launch {
            // No LOADING is written here, so a repeat load keeps the previous result until the
            // first emission.
            repository.getMiniShopProducts().collect { response ->
                when(response) {
                    is ApiResponse.Success -> {
                        productState.value = ApiResponseData(DataStatus.SUCCESS, response.body)
                    }
                    is ApiResponse.Error -> {
                        productState.value = ApiResponseData(DataStatus.ERROR, null, response.error)
                    }
                }
            }
        }
    }

    fun getSubmitState() = submitState

    /**
     * Returns the same holder as getSubmitState.
     */
    val checkoutResponse get() = submitState

    fun getRepository(): SelfServiceRepository = repository

    fun clearSubmitState() {
        submitState.value = null
    }
}
