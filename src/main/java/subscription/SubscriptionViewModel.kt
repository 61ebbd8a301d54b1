/*
 * Runs subscription lookups, changes and upgrades through the repository on the IO dispatcher and
 * reports each through its own LiveData of ApiResponseData carrying a status. Lookups and changes
 * post LOADING at once, then SUCCESS with the response or ERROR with the caught exception.
 * Upgrades post whatever ResponseCollector maps from the repository's flow. Each getter returns
 * the read-only view of one MutableLiveData, so observers cannot post to it.
 */
package subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.utils.AvailableChangeSubscriptionsResponse
import com.zenvenor.selfservice.utils.ChangeSubscriptionParameters
import com.zenvenor.selfservice.utils.ChangeSubscriptionResponse
import com.zenvenor.selfservice.utils.UpgradeSubscriptionParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.SelfServiceRepository2

class SubscriptionViewModel(private val repository: SelfServiceRepository2) : ViewModel() {

    private val availableChanges = MutableLiveData<ApiResponseData<AvailableChangeSubscriptionsResponse>>()
    private val availableChangesLiveData: LiveData<ApiResponseData<AvailableChangeSubscriptionsResponse>> = availableChanges

    private val changeResult = MutableLiveData<ApiResponseData<ChangeSubscriptionResponse>>()
    private val changeResultLiveData: LiveData<ApiResponseData<ChangeSubscriptionResponse>> = changeResult

    /**
     * Internal rather than private so ResponseCollector can post to it.
     */
    internal val upgradeResult = MutableLiveData<ApiResponseData<Any>>()
    private val upgradeResultLiveData: LiveData<ApiResponseData<Any>> = upgradeResult

    fun loadAvailableChanges(msisdn: String) {
        // postValue rather than setValue, because this and the results posted later from IO
        // threads may be set from any thread.
        availableChanges.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getAvailableChangeSubscriptions(msisdn)
                availableChanges.postValue(ApiResponseData(DataStatus.SUCCESS, response))
            } catch (e: Exception) {
                availableChanges.postValue(ApiResponseData(DataStatus.ERROR, error = e))
                // Only failures of this lookup are also recorded with Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun changeSubscription(mParameters: ChangeSubscriptionParameters) {
        changeResult.postValue(ApiResponseData(DataStatus.LOADING))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.changeSubscription(mParameters)
                changeResult.postValue(ApiResponseData(DataStatus.SUCCESS, response))
            } catch (e: Exception) {
                changeResult.postValue(ApiResponseData(DataStatus.ERROR, error = e))
            }
        }
    }

    /**
     * No LOADING state is posted; ResponseCollector maps each response as the flow emits it, until
     * the flow completes or viewModelScope is cancelled.
     */
    fun upgradeSubscription(upgradeSubscriptionParameters: UpgradeSubscriptionParameters) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.upgradeSubscriptionWithCampaign(
                upgradeSubscriptionParameters
            ).collect(ResponseCollector(this@SubscriptionViewModel))
        }
    }

    /**
     * Returns the same object as availableChanges, typed as read-only LiveData.
     */
    fun getAvailableChangesLiveData(): LiveData<ApiResponseData<AvailableChangeSubscriptionsResponse>> {
        return availableChangesLiveData
    }

    fun getChangeResultLiveData(): LiveData<ApiResponseData<ChangeSubscriptionResponse>> {
        return changeResultLiveData
    }

    fun getUpgradeResultLiveData(): LiveData<ApiResponseData<Any>> {
        return upgradeResultLiveData
    }

}
