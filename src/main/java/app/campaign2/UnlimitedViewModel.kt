package app.campaign2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus

import de.h_2
import de.u0_2
import de.z0_2

import session.UserSession

import h0.v1_2

import kotlinx.coroutines.flow.FlowCollector

import app.repository.SelfServiceRepository2

class UnlimitedViewModel(
    private val service: UserSession?,
    private val repository: SelfServiceRepository2
) : ViewModel() {

    /**
     * Both states start as LOADING, so observers see loading until the first collector result
     * arrives.
     */
    val purchaseState = v1_2.e(ApiResponseData<ClaimCampaignResponse>(status = DataStatus.LOADING, data = null))
    val campaignsState = v1_2.e(ApiResponseData<List<UnlimitedCampaignResponse?>?>(status = DataStatus.LOADING, data = emptyList()))

    fun loadCampaigns(subscriptionId: Int) {
        // Each reload resets to LOADING with an empty list, dropping the previous result until the
        // new one is published.
        campaignsState.value = ApiResponseData(status = DataStatus.LOADING, data = emptyList())
        h_2.d(viewModelScope, z0_2.b()) {
            repository.getClaimedSubscriptionData(subscriptionId = subscriptionId).collect(CampaignsCollector())
        }
    }

    fun purchase(
        campaignId: Int,
        subscriptionId: Int,
        latitude: Double? = null,
        longitude: Double? = null,
        promoCode: String? = null
    ) {
        purchaseState.value = ApiResponseData(status = DataStatus.LOADING, data = null)
        h_2.d(viewModelScope, z0_2.b()) {
            repository.getPrize(
                campaignId = campaignId,
                subscriptionId = subscriptionId,
                promoCode = promoCode
            ).collect(PurchaseCollector())

        }
    }

    private inner class CampaignsCollector : FlowCollector<ApiResponse<List<UnlimitedCampaignResponse?>?>> {
        override suspend fun emit(data: ApiResponse<List<UnlimitedCampaignResponse?>?>) {
            // Only Success and Error change the state; any other response leaves it at LOADING.
            if (data is ApiResponse.Success) {
                // wait 2 seconds before publishing the result
                u0_2.a(2000)

                campaignsState.value = ApiResponseData(
                    status = DataStatus.SUCCESS,
                    data = data.body
                )
            } else if (data is ApiResponse.Error) {
                // An error sets the data to null instead of keeping the earlier list.
                campaignsState.value = ApiResponseData(
                    status = DataStatus.ERROR,
                    data = null,
                    error = data.error
                )
            }
        }
    }

    private inner class PurchaseCollector : FlowCollector<ApiResponse<ClaimCampaignResponse?>> {
        override suspend fun emit(data: ApiResponse<ClaimCampaignResponse?>) {
            if (data is ApiResponse.Success) {
                // Runs before SUCCESS is published, so anything reacting to SUCCESS sees it
                // already done; does nothing when no session was given.
                service?.s(null)
                purchaseState.value = ApiResponseData(
                    status = DataStatus.SUCCESS,
                    data = data.body
                )
            } else if (data is ApiResponse.Error) {
                purchaseState.value = ApiResponseData(
                    status = DataStatus.ERROR,
                    data = null,
                    error = data.error
                )
            }
        }
    }
}
