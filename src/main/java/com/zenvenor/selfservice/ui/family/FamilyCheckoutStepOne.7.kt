package com.zenvenor.selfservice.ui.family

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.HeaderTabComponent
import com.zenvenor.selfservice.ui.OrderInfoSection
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.navigateToPreviousFragment
import app.databinding.ComposeBackgroundBinding
import app.theme.AppTheme
import app.theme.ColorPalette

// First step of the family checkout: account email and the forms for one or two subscriptions.
class FamilyCheckoutStepOne : BaseFragment() {

    private lateinit var binding: ComposeBackgroundBinding

    /**
     * The response parameters default to null, so callers can pass only the ones available at that
     * point in the checkout.
     */
    @Composable
    fun renderCheckoutContent(subscriptions: Subscriptions?, customerInfo: FamilyCustomerInformation?, userDetails: ApiResponseData?, orderResponse: ApiResponseData? = null, portNumberResponse: ApiResponseData? = null, phoneValidationResponse: ApiResponseData? = null, verifyCodeResponse: ApiResponseData? = null, verifyPortNumberResponse: ApiResponseData? = null, updateMsisdnResponse: ApiResponseData? = null
    ) {

        // The state is held with remember, so it survives recomposition but not recreation of the
        // fragment or a configuration change.
        var emailValue by remember { mutableStateOf(TextFieldValue("")) }

        // First subscription
        var firstNumber by remember { mutableStateOf(TextFieldValue("")) }
        var firstNickname by remember { mutableStateOf(TextFieldValue("")) }
        var firstAddress by remember { mutableStateOf(TextFieldValue("")) }
        // The first form's state lives here, not inside renderFamilyStepOne. The form reads these
        // values and reports changes back through its callbacks.
        var firstPortLoading by remember { mutableStateOf(false) }
        var firstMessageTab by remember { mutableStateOf(false) }
        var firstInfoTab by remember { mutableStateOf(false) }
        var firstErrorTab by remember { mutableStateOf(false) }
        var firstPortError by remember { mutableStateOf(false) }
        var firstPortButtonActive by remember { mutableStateOf(false) }

        // Second subscription
        var secondNumber by remember { mutableStateOf(TextFieldValue("")) }
        var secondNickname by remember { mutableStateOf(TextFieldValue("")) }
        var secondAddress by remember { mutableStateOf(TextFieldValue("")) }
        var secondPortLoading by remember { mutableStateOf(false) }
        var secondMessageTab by remember { mutableStateOf(false) }
        var secondInfoTab by remember { mutableStateOf(false) }
        var secondErrorTab by remember { mutableStateOf(false) }
        var secondPortError by remember { mutableStateOf(false) }
        var secondPortButtonActive by remember { mutableStateOf(false) }


        // The outer column scrolls vertically, so one or two forms plus the checkout content can
        // exceed the screen height.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Header
            HeaderTabComponent(isBackButtonVisible = true) {
                navigateToPreviousFragment()
            }
            Column(
                modifier = Modifier.background(AppTheme.colors.background)
            ) {
                OrderInfoSection(customerInfo)

                // If userDetails or its status is null, nothing is shown here, and the email field
                // is not shown either.
                userDetails?.status?.let { status ->
                    when (status) {
                        DataStatus.LOADING -> {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .padding(top = dimensionResource(R.dimen.spacing_36))
                                    .align(Alignment.CenterHorizontally)
                                    .size(48.dp),
                                color = ColorPalette.primary
                            )
                        }
                        // This assignment runs during composition whenever the status is SUCCESS
                        // and the response carries an email. Each time this branch recomposes, the
                        // field is set back to that email, including after the edit made through
                        // the callback below.
                        DataStatus.SUCCESS -> {
                            (userDetails.data as UserDetailsResponse?)?.customerLegalInformation?.email?.let {
                                emailValue = TextFieldValue(it)
                            }

                            showEmailField(emailValue) {
                                emailValue = it
                            }
                        }
                        // On ERROR, and for any other status, no email field is rendered.
                        DataStatus.ERROR -> {

                        }
                        else -> {}

                    }

                }


                // addMultipleSubs is a nullable flag. Null shows no subscription form, false shows
                // only the first form, and true shows both. The null check also lets the plain
                // Boolean test below compile.
                if (customerInfo?.addMultipleSubs != null) {
                    renderFamilyStepOne(
                        firstColumnOneCellValue = firstNumber,
                        firstColumnTwoCellValue = firstNickname,
                        secondColumnTwoCellValue = firstAddress,
                        portNumberLoading = firstPortLoading,
                        portNumberError = firstPortError,
                        portNumberButtonActive = firstPortButtonActive,
                        completeProfileResponse = orderResponse,
                        portPreValidationResponse = verifyPortNumberResponse,
                        verifyCodeResponse = portNumberResponse,
                        completePortNumberResponse = phoneValidationResponse,
                        onMessageTap = { message, info, error ->
                            firstMessageTab = message
                            firstInfoTab = info
                            firstErrorTab = error
                        },
                        onPortContinueClicked = { number, address, loading, nickname, error, active ->
                            firstNumber = number
                            firstAddress = address
                            firstPortLoading = loading
                            firstNickname = nickname
                            firstPortError = error
                            firstPortButtonActive = active
                        }
                    )
                    if (customerInfo.addMultipleSubs) {
                        // Both forms share orderResponse and portNumberResponse. The other two
                        // responses differ: the second form takes updateMsisdnResponse and
                        // verifyCodeResponse where the first takes verifyPortNumberResponse and
                        // phoneValidationResponse.
                        renderFamilyStepOne(
                            supportCellIsVisible = true,
                            firstColumnOneCellValue = secondNumber,
                            firstColumnTwoCellValue = secondNickname,
                            secondColumnTwoCellValue = secondAddress,
                            portNumberLoading = secondPortLoading,
                            portNumberError = secondPortError,
                            portNumberButtonActive = secondPortButtonActive,
                            completeProfileResponse = orderResponse,
                            portPreValidationResponse = updateMsisdnResponse,
                            verifyCodeResponse = portNumberResponse,
                            completePortNumberResponse = verifyCodeResponse,
                            onMessageTap = { message, info, error ->
                                secondMessageTab = message
                                secondInfoTab = info
                                secondErrorTab = error
                            },
                            onPortContinueClicked = { number, address, loading, nickname, error, active ->
                                secondNumber = number
                                secondAddress = address
                                secondPortLoading = loading
                                secondNickname = nickname
                                secondPortError = error
                                secondPortButtonActive = active
                            }
                        )
                        // Both branches add the same spacer, so the gap below the last form does
                        // not depend on how many forms are shown.
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_48)))
                    } else {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_48)))
                    }
                }


                // Arguments are positional, so this order must match CheckoutContent's parameter
                // list. Only the text of each field is passed on.
                CheckoutContent(
                    customerInfo,
                    emailValue.text,
                    firstNumber.text,
                    firstNickname.text,
                    firstAddress.text,
                    firstPortLoading,
                    firstMessageTab,
                    firstInfoTab,
                    firstErrorTab,
                    secondNumber.text,
                    secondNickname.text,
                    secondAddress.text,
                    secondPortLoading,
                    secondMessageTab,
                    secondInfoTab,
                    secondErrorTab
                )
            }
        }

    }
}
