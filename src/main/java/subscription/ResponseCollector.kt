/*
 * Collects upgrade responses from a flow and posts each Success body or Error to the view model's
 * upgradeResult LiveData with a SUCCESS or ERROR status. Any other response kind is dropped
 * without posting, and postValue lets collection run off the main thread.
 */
package subscription

import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus

import kotlinx.coroutines.flow.FlowCollector

internal class ResponseCollector(private val viewModel: SubscriptionViewModel) : FlowCollector<ApiResponse<Any>> {
    override suspend fun emit(value: ApiResponse<Any>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: ApiResponse<Any>) {
        when (response) {
            is ApiResponse.Success -> viewModel.upgradeResult.postValue(ApiResponseData(DataStatus.SUCCESS, response.body))
            is ApiResponse.Error -> viewModel.upgradeResult.postValue(ApiResponseData(DataStatus.ERROR, error = response.error))
            else -> {}
        }
    }
}
