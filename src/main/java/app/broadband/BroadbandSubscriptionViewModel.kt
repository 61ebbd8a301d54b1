/*
 * Exposes three observable request states for a broadband subscription screen: the offers
 * available for one subscription, the result of a plain plan change, and the result of a change
 * made with a campaign. Each public method posts LOADING to its own LiveData, runs the repository
 * call on the IO dispatcher inside viewModelScope, and then posts either SUCCESS with the result
 * or ERROR with the exception, which is also recorded in Crashlytics. The three streams share no
 * state, so they can run side by side. Calling one method twice starts two coroutines that both
 * post to the same LiveData. loadAvailableChanges also trims the response to one subscription and
 * keeps only the products that the repository's product collection also lists.
 */
package app.broadband

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SelfServiceRepository2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.utils.AvailableChangesAndCampaignsResponse
import com.zenvenor.selfservice.utils.BroadbandProduct
import com.zenvenor.selfservice.utils.ChangeBroadbandSubscriptionParameters
import com.zenvenor.selfservice.utils.OrderBroadbandv2Response
import com.zenvenor.selfservice.utils.UpgradeBroadbandCampaignParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BroadbandSubscriptionViewModel(val repository: SelfServiceRepository2) : ViewModel() {

    /**
     * After a success, this response's subscriptions list holds exactly one entry, and that
     * entry's available changes are already filtered.
     */
    private val _subscriptionLiveData =
        MutableLiveData<ApiResponseData<AvailableChangesAndCampaignsResponse>>()
    val subscriptionLiveData: LiveData<ApiResponseData<AvailableChangesAndCampaignsResponse>> =
        _subscriptionLiveData

    /**
     * Carries the repository's Boolean reply to a speed change made without a campaign.
     */
    private val _changeLiveData = MutableLiveData<ApiResponseData<Boolean>>()
    val changeLiveData: LiveData<ApiResponseData<Boolean>> = _changeLiveData

    /**
     * Carries the order response returned when the change is made together with a campaign.
     */
    private val _upgradeLiveData = MutableLiveData<ApiResponseData<OrderBroadbandv2Response>>()
    val upgradeLiveData: LiveData<ApiResponseData<OrderBroadbandv2Response>> = _upgradeLiveData

    fun loadAvailableChanges(subscriptionId: String) {
        // This is posted from the calling thread before the coroutine starts. postValue keeps only
        // the latest pending value, so an observer may never see LOADING if the request finishes
        // before the main thread dispatches it.
        _subscriptionLiveData.postValue(
            ApiResponseData(status = DataStatus.LOADING),
        )

        // The repository calls run on the IO dispatcher, and viewModelScope ties the coroutine's
        // lifetime to this ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val changesAndCampaignResponse = repository
                    .getAvailableChangesAndCampaigns2()
                // The product collection decides which offered products are shown. If the response
                // offers ids A, B and C and the collection holds B, C and D, only B and C survive
                // the filter below.
                val contentfulList = repository.getRepositoryList()
                // If the repository list or its product collection is null, the !! throws here, so
                // the request ends as ERROR rather than showing unfiltered products.
                val allProducts = contentfulList?.productCollection()!!.items()

                // Narrow the response down to the requested subscription
                changesAndCampaignResponse.subscriptions = changesAndCampaignResponse.subscriptions
                    .filter { it.id.toString() == subscriptionId }
                    .take(1)
                    .toMutableList()

                // Ids are matched exactly, so only the first subscription whose id text equals
                // subscriptionId is kept. With no match, the list is empty, which throws here
                // and is posted as ERROR.
                val subscription = changesAndCampaignResponse.subscriptions.first()

                // Only offer products that are also listed in the product collection
                val availableChanges = changesAndCampaignResponse.subscriptions
                    .first()
                    .availableChanges
                    .filter { product ->
                        allProducts.map { item -> item.fragments().broadbandProducts().id() }
                            .contains(product.id)
                    }
                    .map { broadbandData ->
                        with(broadbandData) {
                            // Each kept product is rebuilt with the same fields. Price, category,
                            // both speeds and processingInterval are passed by position, so their
                            // order must match the constructor.
                            BroadbandProduct(
                                id = id,
                                name = name,
                                price,
                                category,
                                downloadSpeed,
                                uploadSpeed,
                                processingInterval,
                                hasCampaign = hasCampaign,
                                changeType = changeType,
                            )
                        }
                    }

                // subscription is the same object that sits in the trimmed list, so this write
                // makes the posted response carry the filtered products.
                subscription.availableChanges = availableChanges.toMutableList()

                _subscriptionLiveData.postValue(
                    ApiResponseData(status = DataStatus.SUCCESS, changesAndCampaignResponse),
                )
            } catch (e: Exception) {
                // Every failure lands here: either repository call, the null check, a missing
                // subscription or the mapping. The data is null, and the exception travels with
                // the state.
                _subscriptionLiveData.postValue(
                    ApiResponseData(DataStatus.ERROR, null, e),
                )
                // The exception is also sent as a non-fatal report.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Runs the same LOADING, then SUCCESS or ERROR, cycle for a change without a campaign, and
     * hands the parameters to the repository unchanged.
     */
    fun changeSubscription(mParameters: ChangeBroadbandSubscriptionParameters) {
        _changeLiveData.postValue(
            ApiResponseData(status = DataStatus.LOADING),
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository
                    .changeBroadbandSubscription(mParameters)
                _changeLiveData.postValue(
                    ApiResponseData(status = DataStatus.SUCCESS, response),
                )
            } catch (e: Exception) {
                _changeLiveData.postValue(
                    ApiResponseData(DataStatus.ERROR, null, e),
                )
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Works like changeSubscription but calls the campaign endpoint. Its result goes only to
     * upgradeLiveData, so observers of changeLiveData never see it.
     */
    fun upgradeCampaign(mParameters: UpgradeBroadbandCampaignParameters) {
        _upgradeLiveData.postValue(
            ApiResponseData(status = DataStatus.LOADING),
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository
                    .changeBroadbandSubscriptionWithCampaign(mParameters)
                _upgradeLiveData.postValue(
                    ApiResponseData(status = DataStatus.SUCCESS, response),
                )
            } catch (e: Exception) {
                _upgradeLiveData.postValue(
                    ApiResponseData(DataStatus.ERROR, null, e),
                )
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
