/*
 * Holds the Compose state for a family-subscription flow and fills it from FamilyRepository flows.
 * Each public action launches a coroutine in viewModelScope, usually sets its state to LOADING
 * first, and collects one repository flow with its own inner collector. Each collector turns
 * ApiResponse.Success into SUCCESS with the body, and ApiResponse.Error into ERROR with null data
 * and the error. Any other emission leaves the state as it was. verifyFamilyCode feeds four
 * different states and sendFamilySms feeds two, chosen by which action ran. A state keeps its last
 * value until the next call to that action or a clear method replaces it.
 */
package app.family

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseViewModel
import com.zenvenor.selfservice.utils.FamilySubmitOrderParameters
import com.zenvenor.selfservice.utils.ValidateFamilyAllowedSubscriptionResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.repository.FamilyRepository
import app.repository.SelfServiceRepository3

/**
 * Screens read the states below and call the actions, and results arrive asynchronously.
 * subscriptionRepository is held but no method shown here calls it.
 */
class FamilyViewModel(
    val familyRepository: FamilyRepository,
    private val subscriptionRepository: SelfServiceRepository3
) : BaseViewModel() {
    /**
     * Starts as LOADING with a response built from two nulls rather than null data. A screen
     * reading validateFamilyState before any check therefore gets a non-null data object.
     * checkFamilyAllowed never resets this state, so a repeated check shows the previous result
     * until the new one arrives.
     */
    private val _validateState: MutableState<ApiResponseData<*>> =
        mutableStateOf(
            ApiResponseData(
                DataStatus.LOADING,
                ValidateFamilyAllowedSubscriptionResponse(null, null)
            )
        )
    /**
     * This is the same object as _validateState, typed read-only.
     */
    val validateStateView: State<ApiResponseData<*>> =
        _validateState

    /**
     * Starts as LOADING, so the details screen shows progress until loadUserDetails completes.
     */
    val _userDetailsState: MutableState<ApiResponseData<*>> = mutableStateOf(ApiResponseData(DataStatus.LOADING, null))

    /**
     * Null means no subscription request has run yet, unlike the LOADING start of the user-details
     * state.
     */
    val _subscriptionState: MutableState<ApiResponseData<*>?> = mutableStateOf(null)

    val _requestOtpState: MutableState<ApiResponseData<*>?> = mutableStateOf(null)
    /**
     * This is the same object as _requestOtpState, so a write through either name changes the one
     * state the screen observes.
     */
    val requestOtpStateView: MutableState<ApiResponseData<*>?> = _requestOtpState

    val _agentSubscriptionState: MutableState<ApiResponseData<*>?> = mutableStateOf(null)
    /**
     * This is the same object as _agentSubscriptionState, which is written by
     * confirmSubscriptionCode.
     */
    val agentSubscriptionStateView: MutableState<ApiResponseData<*>?> = _agentSubscriptionState

    val _confirmCodeState: MutableState<ApiResponseData<*>?> = mutableStateOf(null)
    /**
     * This is the same object as _confirmCodeState, which is written by confirmFamilyCode.
     */
    val confirmCodeStateView: MutableState<ApiResponseData<*>?> = _confirmCodeState

    val _checkMsisdnState: MutableState<ApiResponseData<*>?> = mutableStateOf(null)
    /**
     * This is the same object as _checkMsisdnState, which is written by checkMsisdn.
     */
    val checkMsisdnStateView: MutableState<ApiResponseData<*>?> = _checkMsisdnState

    val _verifyCodeState: MutableState<ApiResponseData<*>?> = mutableStateOf(null)
    /**
     * This is the same object as _verifyCodeState, which is written by submitFamilyCode.
     */
    val verifyCodeStateView: MutableState<ApiResponseData<*>?> = _verifyCodeState

    val _familyOrderState: MutableState<ApiResponseData<*>?> = mutableStateOf(null)
    /**
     * This is the same object as _familyOrderState, which is written by verifyCode.
     */
    val familyOrderStateView: MutableState<ApiResponseData<*>?> = _familyOrderState

    /**
     * Null means no order is in progress; submitFamilyOrder and clearFamilyOrderState move it
     * between null, LOADING and a result.
     */
    val _familyOrderSubmitState: MutableState<ApiResponseData<*>?> = mutableStateOf(null)

    /** The names the screens read the states by. */
    @Suppress("UNCHECKED_CAST")
    val validateFamilyState = _validateState as State<ApiResponseData<ValidateFamilyAllowedSubscriptionResponse>>
    /**
     * The screens read these read-only aliases, while the collectors write through the underscored
     * fields.
     */
    val userDetailsState: State<ApiResponseData<*>> = _userDetailsState
    val subscriptionListState: State<ApiResponseData<*>?> = _subscriptionState
    val orderSubmitState: State<ApiResponseData<*>?> = _familyOrderSubmitState

    /**
     * Resets to LOADING on every call, so a reload shows progress again even after an earlier
     * SUCCESS.
     */
    fun loadUserDetails() {
        _userDetailsState.value = ApiResponseData(DataStatus.LOADING, null)
        // Each collector receives this reference and writes its result into this view model's
        // fields.
        val currentViewModel = this
        // Compose states, so written on the main thread; the calls themselves suspend off it.
        viewModelScope.launch {
            // A cached value avoids the network call entirely. Only a null result falls through to
            // fetchUserDetails.
            val cachedDetails = familyRepository.getCachedUserDetails()
            if (cachedDetails != null) {
                // A cache hit becomes SUCCESS straight away, and no ERROR is possible on this
                // path.
                _userDetailsState.value = ApiResponseData(DataStatus.SUCCESS, cachedDetails)
            } else {
                val flow = familyRepository.fetchUserDetails()
                flow.collect(UserDetailsCollector(currentViewModel))
            }
        }
    }

    /** The confirmation screen's load: the customer's details, read again. */
    fun load() = loadUserDetails()

    /**
     * Sets LOADING before the launch, so the screen sees it at once, before the coroutine starts.
     */
    fun loadSubscriptions(msisdn: String) {
        _subscriptionState.value = ApiResponseData(DataStatus.LOADING, null)
        val currentViewModel = this
        viewModelScope.launch {
            // The subscriptions come from orderSurfSim for the given msisdn. Their body ends up in
            // subscriptionListState.
            val flow = familyRepository.orderSurfSim(msisdn)
            flow.collect(SubscriptionCollector(currentViewModel))
        }
    }

    /**
     * Sets no LOADING state, so the result replaces whatever _validateState last held.
     */
    fun checkFamilyAllowed(msisdn: String) {
        val currentViewModel = this
        viewModelScope.launch {
            val flow = familyRepository.validateFamilySubscription(msisdn)
            flow.collect(ValidateCollector(currentViewModel))
        }
    }

    /**
     * Sets requestOtp's state to LOADING, then sends the SMS through sendFamilySms. The outcome
     * lands in requestOtpStateView.
     */
    fun requestOtp(msisdn: String) {
        val currentViewModel = this
        viewModelScope.launch {
            _requestOtpState.value = ApiResponseData(DataStatus.LOADING, null)
            // This writes the same object as the line above, with an equal LOADING value.
            requestOtpStateView.value = ApiResponseData(DataStatus.LOADING, null)
            val flow = familyRepository.sendFamilySms(msisdn)
            flow.collect(OtpCollector(currentViewModel))
        }
    }

    /**
     * Uses the same sendFamilySms call as requestOtp but keeps its outcome in _checkMsisdnState.
     * The two screens' states therefore stay independent.
     */
    fun checkMsisdn(msisdn: String) {
        val currentViewModel = this
        viewModelScope.launch {
            _checkMsisdnState.value = ApiResponseData(DataStatus.LOADING, null)
            val flow = familyRepository.sendFamilySms(msisdn)
            flow.collect(MsisdnCollector(currentViewModel))
        }
    }

    /**
     * The verification result goes into _familyOrderState, read through familyOrderStateView.
     * submitFamilyCode makes the same repository call but writes _verifyCodeState.
     */
    fun verifyCode(msisdn: String, code: String) {
        val currentViewModel = this
        viewModelScope.launch {
            _familyOrderState.value = ApiResponseData(DataStatus.LOADING, null)
            val flow = familyRepository.verifyFamilyCode(msisdn, code)
            flow.collect(VerifyCodeCollector(currentViewModel))
        }
    }

    /**
     * This is the same verifyFamilyCode call as verifyCode, but it is tracked in _verifyCodeState,
     * exposed as verifyCodeStateView.
     */
    fun submitFamilyCode(msisdn: String, code: String) {
        val currentViewModel = this
        viewModelScope.launch {
            _verifyCodeState.value = ApiResponseData(DataStatus.LOADING, null)
            val flow = familyRepository.verifyFamilyCode(msisdn, code)
            flow.collect(FamilyCodeCollector(currentViewModel))
        }
    }

    /**
     * The order result appears in orderSubmitState. Calling again while a request runs starts a
     * second collection, and whichever finishes last sets the state.
     */
    fun submitFamilyOrder(familyOrderParameters: FamilySubmitOrderParameters) {
        val currentViewModel = this
        viewModelScope.launch {
            _familyOrderSubmitState.value = ApiResponseData(DataStatus.LOADING, null)
            val flow = familyRepository.submitFamilyOrder(familyOrderParameters)
            flow.collect(FamilyOrderCollector(currentViewModel))
        }
    }

    /**
     * Verifies the code for the agent-subscription screen. Its result lives in
     * _agentSubscriptionState, apart from the other three verifyFamilyCode states.
     */
    fun confirmSubscriptionCode(msisdn: String, code: String) {
        val currentViewModel = this
        viewModelScope.launch {
            agentSubscriptionStateView.value = ApiResponseData(DataStatus.LOADING, null)
            _agentSubscriptionState.value = ApiResponseData(DataStatus.LOADING, null)
            val flow = familyRepository.verifyFamilyCode(msisdn, code)
            flow.collect(SubscriptionConfirmCollector(currentViewModel))
        }
    }

    /**
     * Verifies the code for the family confirmation screen and reports in _confirmCodeState.
     */
    fun confirmFamilyCode(msisdn: String, code: String) {
        val currentViewModel = this
        viewModelScope.launch {
            confirmCodeStateView.value = ApiResponseData(DataStatus.LOADING, null)
            _confirmCodeState.value = ApiResponseData(DataStatus.LOADING, null)
            val flow = familyRepository.verifyFamilyCode(msisdn, code)
            flow.collect(FamilyConfirmCollector(currentViewModel))
        }
    }

    /**
     * Returns the submit state to null, its starting value. A later submitFamilyOrder sets LOADING
     * again.
     */
    fun clearFamilyOrderState() {
        _familyOrderSubmitState.value = null
    }

    /**
     * Clears the two states written by confirmSubscriptionCode and confirmFamilyCode, so each
     * screen starts from null next time.
     */
    fun clearConfirmStates() {
        _agentSubscriptionState.value = null
        _confirmCodeState.value = null
    }

    /**
     * Clears the states written by verifyCode and submitFamilyCode.
     */
    fun clearVerifyStates() {
        _familyOrderState.value = null
        _verifyCodeState.value = null
    }

    /**
     * Every emission overwrites _userDetailsState. If the flow emits several values, the last
     * Success or Error wins.
     */
    private inner class UserDetailsCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>) {
            if (response is ApiResponse.Success) {
                viewModel._userDetailsState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                // On error the data is set to null, so a screen loses any details it showed
                // before.
                viewModel._userDetailsState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }

    /**
     * This works like UserDetailsCollector, but it targets _subscriptionState.
     */
    private inner class SubscriptionCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>) {
            if (response is ApiResponse.Success) {
                viewModel._subscriptionState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                viewModel._subscriptionState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }

    /**
     * Accepts nullable emissions. A null matches neither branch, so the state keeps its previous
     * value.
     */
    private inner class ValidateCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>?> {
        override suspend fun emit(value: ApiResponse<*>?) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>?) {
            if (response is ApiResponse.Success) {
                viewModel._validateState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                // The ERROR value replaces the initial placeholder response with null data.
                viewModel._validateState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }

    /**
     * Writes the OTP request outcome. A null emission changes nothing.
     */
    private inner class OtpCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>?> {
        override suspend fun emit(value: ApiResponse<*>?) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>?) {
            if (response is ApiResponse.Success) {
                viewModel._requestOtpState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                viewModel._requestOtpState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }

    /**
     * Maps sendFamilySms results into _checkMsisdnState only.
     */
    private inner class MsisdnCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>) {
            if (response is ApiResponse.Success) {
                viewModel._checkMsisdnState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                viewModel._checkMsisdnState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }

    /**
     * Writes verifyCode results into _familyOrderState.
     */
    private inner class VerifyCodeCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>) {
            if (response is ApiResponse.Success) {
                viewModel._familyOrderState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                viewModel._familyOrderState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }

    /**
     * Writes submitFamilyCode results into _verifyCodeState. A null emission leaves LOADING in
     * place.
     */
    private inner class FamilyCodeCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>?> {
        override suspend fun emit(value: ApiResponse<*>?) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>?) {
            if (response is ApiResponse.Success) {
                viewModel._verifyCodeState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                viewModel._verifyCodeState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }

    /**
     * Writes confirmSubscriptionCode results into _agentSubscriptionState.
     */
    private inner class SubscriptionConfirmCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>?> {
        override suspend fun emit(value: ApiResponse<*>?) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>?) {
            if (response is ApiResponse.Success) {
                viewModel._agentSubscriptionState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                viewModel._agentSubscriptionState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }

    /**
     * Writes confirmFamilyCode results into _confirmCodeState.
     */
    private inner class FamilyConfirmCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>?> {
        override suspend fun emit(value: ApiResponse<*>?) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>?) {
            if (response is ApiResponse.Success) {
                viewModel._confirmCodeState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                viewModel._confirmCodeState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }

    /**
     * Writes the order outcome. If the flow emits only null or other kinds, the state stays
     * LOADING until clearFamilyOrderState runs.
     */
    private inner class FamilyOrderCollector(private val viewModel: FamilyViewModel) : FlowCollector<ApiResponse<*>?> {
        override suspend fun emit(value: ApiResponse<*>?) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: ApiResponse<*>?) {
            if (response is ApiResponse.Success) {
                viewModel._familyOrderSubmitState.value = ApiResponseData(
                    DataStatus.SUCCESS,
                    response.body
                )
            } else if (response is ApiResponse.Error) {
                viewModel._familyOrderSubmitState.value = ApiResponseData(
                    DataStatus.ERROR,
                    null,
                    (response as ApiResponse.Error).error
                )
            }
        }
    }
}
