/*
 * Holds two Compose states: campaignsState for the claimed-campaign list and purchaseState for a
 * prize claim or purchase. Each action first sets its state to LOADING. It then launches in
 * viewModelScope on the IO dispatcher and collects a repository flow, and a collector turns each
 * ApiResponse into SUCCESS or ERROR. loadClaimedCampaign, activatePrize, claimedCampaignsState and
 * claimCampaignState only forward to the other members. An accepted claim also clears the
 * session's pendingCampaign.
 */
package app.campaign2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import session.UserSession
import kotlinx.coroutines.flow.FlowCollector
import app.repository.SelfServiceRepository2
import com.zenvenor.selfservice.utils.CampaignPrizeResponse as ClaimCampaignResponse
import com.zenvenor.selfservice.utils.UnlimitedClaimedCampaignResponse as UnlimitedCampaignResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import androidx.compose.runtime.mutableStateOf

class UnlimitedViewModel(
    private val service: UserSession?,
    private val repository: SelfServiceRepository2
) : ViewModel() {

    val purchaseState = mutableStateOf(ApiResponseData<ClaimCampaignResponse>(status = DataStatus.LOADING, data = null))
    /**
     * Starts with an empty list rather than null, so a list UI can render before the first
     * emission.
     */
    val campaignsState = mutableStateOf(ApiResponseData<List<UnlimitedCampaignResponse?>?>(status = DataStatus.LOADING, data = emptyList()))

    fun loadCampaigns(subscriptionId: Int) {
        // Resetting before the launch makes a reload show LOADING again instead of the previous
        // result.
        campaignsState.value = ApiResponseData(status = DataStatus.LOADING, data = emptyList())
        viewModelScope.launch(Dispatchers.IO) {
            // Every emission of the flow updates campaignsState, and these writes happen on the IO
            // dispatcher.
            repository.getClaimedSubscriptionData(subscriptionId).collect(CampaignsCollector())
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
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPrize(
                campaignId,
                subscriptionId, longitude, latitude,
                promoCode
            ).collect(PurchaseCollector())

        }
    }

    /** The numbers that already claimed the campaign, as the free-surf screen names the load and its state. */
    fun loadClaimedCampaign(campaignId: Int) = loadCampaigns(campaignId)

    /**
     * Returns the same state object, so observers of either name see the same updates.
     */
    fun claimedCampaignsState() = campaignsState

    /** Claims the campaign's prize for one number; the server answers whether that number may still claim it. */
    fun claimCampaign(campaignId: Int, prizeId: Int, msisdn: String) {
        purchaseState.value = ApiResponseData(status = DataStatus.LOADING, data = null)
        viewModelScope.launch(Dispatchers.IO) {
            // The call reuses getPrize: prizeId goes in the second slot, both coordinates are
            // null, and msisdn goes where purchase passes promoCode. Because it shares
            // purchaseState with purchase, whichever call emits last sets the visible result.
            repository.getPrize(campaignId, prizeId, null, null, msisdn).collect(PurchaseCollector())
        }
    }

    fun activatePrize(campaignId: Int, prizeId: Int, msisdn: String) = claimCampaign(campaignId, prizeId, msisdn)

    fun claimCampaignState() = purchaseState

    /**
     * A Success publishes its body, which may be null, after the delay. An Error publishes its
     * error with null data. Any other ApiResponse subtype leaves the state unchanged.
     */
    private inner class CampaignsCollector : FlowCollector<ApiResponse<List<UnlimitedCampaignResponse?>?>> {
        override suspend fun emit(data: ApiResponse<List<UnlimitedCampaignResponse?>?>) {
            if (data is ApiResponse.Success) {
                // wait 2 seconds before publishing the result
                delay(2000)

                campaignsState.value = ApiResponseData(
                    status = DataStatus.SUCCESS,
                    data = data.body
                )
            } else if (data is ApiResponse.Error) {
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
            // Both a Success response and body.success equal to true are needed. A Success with a
            // null body falls to the next branch, which builds an exception with a null message.
            if (data is ApiResponse.Success && data.body?.success == true) {
                // The pending campaign is cleared only for an accepted claim, and nothing happens
                // when there is no session.
                service?.pendingCampaign = null
                purchaseState.value = ApiResponseData(
                    status = DataStatus.SUCCESS,
                    data = data.body
                )
            } else if (data is ApiResponse.Success) {
                // The server refused the claim, for instance because the number has already claimed the prize.
                purchaseState.value = ApiResponseData(DataStatus.ERROR, null, IllegalStateException(data.body?.errorMessage))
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
