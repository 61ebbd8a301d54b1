/*
 * Builds the first step of a family checkout as Compose UI inside a fragment. The step has an
 * e-mail field, prefilled from loaded user details, and a number choice for one subscription, or
 * for two when the cached customer information asks for it. For each subscription the user keeps
 * an own number, keeps a number held by another person, or takes a new number. FamilyCheckout
 * reads the cached FamilyCustomerInformation and the FamilyViewModel response states, and
 * renderCheckoutContent keeps every field and flag in remembered state that it hands down to
 * renderFamilyStepOne and updates through two callbacks. CheckoutContent turns those flags into a
 * Bundle that it stores in StepOneViewModel.result after each composition, and it can also post
 * that Bundle as the fragment result "familyCheckoutStepOne". Both the Continue button and the
 * result listener end in navigateToFamilySecondStep, which reads the Bundle and runs
 * SubmitSubscriptionAction.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenvenor.selfservice.ui.family

import androidx.fragment.app.setFragmentResultListener
import cache.CacheStore
import com.zenvenor.selfservice.utils.isValidEmail
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.databinding.ComposeBackgroundBinding
import app.family.FamilyViewModel
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.ColorPalette as AppColors
import app.theme.Typefaces as AppTypography
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BottomStickLayout
import com.zenvenor.selfservice.ui.ButtonComponentOnlyIcon
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.Checkbox
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.HeaderTabComponent
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.Input
import com.zenvenor.selfservice.ui.LinkText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.ui.OrderInfoSection
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.PrimaryButton
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.FamilySmsSentResponse
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.isValidCode
import com.zenvenor.selfservice.utils.isValidPhoneNumber
import com.zenvenor.selfservice.utils.isValidSSN
import com.zenvenor.selfservice.utils.navigateToPreviousFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment for the first family checkout step; it hands the number choices to its listener through
 * a fragment result rather than a return value.
 */
// First step of the family checkout: account email and the forms for one or two subscriptions.
class FamilyCheckoutStepOne : BaseFragment() {

    //region STATES/VARIABLES
    private val stepOneViewModel: StepOneViewModel by viewModel()
    //endregion

    //region METHODS
    private fun setupComposeContent() {
        // The composition is attached to a view from the binding, so created must assign binding
        // before this runs. DisposeOnViewTreeLifecycleDestroyed disposes the composition when the
        // view tree's lifecycle is destroyed, and the remembered form state goes with it.
        binding.composeContainer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // BottomStickLayout pins the Continue button below the form. The button's
                    // enabled state comes from stepOneViewModel.isContinueEnabled. A tap calls
                    // navigateToFamilySecondStep, which returns without doing anything while
                    // stepOneViewModel.result is null.
                    BottomStickLayout(validButton = {
                        PrimaryButton(
                            text = stringResource(R.string.continuation),
                            isEnabled = stepOneViewModel.isContinueEnabled,
                            onClick = {
                                navigateToFamilySecondStep()
                            }
                        )
                    }) {
                        // FamilyCheckout is the whole form. Through CheckoutContent's SideEffect
                        // it is also the part that writes stepOneViewModel.result, which the
                        // button above reads.
                        FamilyCheckout()
                    }
                }
            }
        }
    }
    //endregion

    //region COMPOSABLE
    @Composable
    fun NewNumberChoice(modifier: Modifier = Modifier) {
        // Shown in place of the new-number card once that choice is picked. It uses the same frame
        // as AnotherOwnerNumberInput, NumberPortSelection and showVerifyCodeStep: a 4 dp green
        // border with 8 dp padding around a light green panel. It holds only text and takes no
        // input, so a new number needs no further step.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(
                    border = BorderStroke(4.dp, Color(0xFF59CC9E)),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The panel sits inside the border's 8 dp padding. Clipping to MaterialTheme's medium
            // shape rounds the corners of its background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .background(color = Color(0xFFD7EFE9))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    FourMedium(
                        text = "Nytt nummer",
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing0))
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    ThreeMedium(text = "Nytt nummer efter best\u00e4llning")
                    ThreeLight(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_4)),
                        text = "Du kommer f\u00e5 ett nytt nummer tillsammans med det nya simkortet vi skickar till dig senare."
                    )
                }
            }
        }
    }
    //endregion


    private lateinit var binding: ComposeBackgroundBinding

    /**
     * The order matters here. binding is a lateinit that setupComposeContent reads, and reload
     * starts the user-details load that the e-mail field waits on.
     */
    override fun created(view: View) {
        binding = ComposeBackgroundBinding.bind(boundView)
        reload()
        setupComposeContent()
        // setFragmentResult and setFragmentResultListener, when called on a fragment, both use its
        // parent fragment manager, so this fragment receives the result its own CheckoutContent
        // icon posts. The listener replaces stepOneViewModel.result with the posted Bundle and
        // navigates at once. The icon and the Continue button therefore lead to the same
        // navigation.
        setFragmentResultListener("familyCheckoutStepOne") { _, result ->
            stepOneViewModel.result = result
            navigateToFamilySecondStep()
        }
    }

    /**
     * Form where the current owner's social security number and the phone number to keep are entered.
     */
    @Composable
    fun AnotherOwnerNumberInput(
        modifier: Modifier = Modifier,
        phoneNumber: TextFieldValue,
        socialSecurityNumber: TextFieldValue,
        response: ApiResponseData<*>? = null,
        validateCallBack: (TextFieldValue) -> Unit,
        callback: (TextFieldValue, TextFieldValue) -> Unit
    ) {
        // Only a LOADING status shows the tick button's loader; null and every other status leave
        // it off. In renderFamilyStepOne this response is data2, the requestOtp state that both
        // subscription forms share.
        val isLoading = response?.status == DataStatus.LOADING
        Column(
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(BorderStroke(4.dp, Color(0xFF59CC9E)), RoundedCornerShape(8.dp))
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .background(Color(0xFFD7EFE9))
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    FourMedium(
                        "Behåll nummer, står på en annan",
                        Modifier.padding(dimensionResource(R.dimen.spacing0))
                    )

                    ThreeLight(
                        "Är du inte ägare av numret? Skriv in uppgifterna till ägeren av numret så att personen kan bekräfta att du tar över numret.",
                        Modifier.padding(top = dimensionResource(R.dimen.spacing_4))
                    )

                    // The social security number row comes first because the phone field below
                    // stays disabled until that number is valid.
                    Row(
                        Modifier.padding(top = dimensionResource(R.dimen.spacing_16))
                    ) {
                        // Each edit sends both values up through callback, with only the edited
                        // value replaced. The field shows whatever the parent passes back, so an
                        // edit appears only once renderCheckoutContent has stored it.
                        Input(
                            value = socialSecurityNumber,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 8.dp),
                            isValid = isValidSSN(socialSecurityNumber.text),
                            label = stringResource(R.string.personnummer),
                            errorMessage = stringResource(R.string.minishop_phone_number_error_message),
                            hint = stringResource(R.string.hint_edit_text_personnummer),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Next
                            ),
                            textColor = ColorPalette.fieldTextColor,
                            onValueChange = { callback(phoneNumber, it) }
                        )
                    }

                    // Phone field and tick button share this row.
                    Row(
                        Modifier.padding(top = dimensionResource(R.dimen.spacing_8))
                    ) {
                        Column(
                            Modifier.weight(2f)
                        ) {
                            // Enabled only after isValidSSN accepts the social security number.
                            // The Done action and the tick button both hand the current number to
                            // validateCallBack. In renderFamilyStepOne that callback sets
                            // otherOwnerNumberEntered and calls viewModel.requestOtp with the
                            // number's text.
                            Input(
                                value = phoneNumber,
                                enabled = isValidSSN(socialSecurityNumber.text) == true,
                                isValid = isValidPhoneNumber(phoneNumber.text),
                                label = "Mobilnummer",
                                errorMessage = stringResource(R.string.minishop_phone_number_error_message),
                                hint = "070XXXXXXX",
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.NumberPassword,
                                    imeAction = ImeAction.Done
                                ),
                                textColor = ColorPalette.fieldTextColor,
                                onDone = { validateCallBack(phoneNumber) },
                                onValueChange = { callback(it, socialSecurityNumber) }
                            )
                        }

                        // The tick column's weight of 0.6 against the field's 2 gives it 0.6 /
                        // 2.6, about 23 percent of the row width.
                        Column(
                            Modifier
                                .weight(0.6f)
                                .padding(start = 8.dp, top = 8.dp)
                        ) {
                            // Enabled only when both the phone number and the social security
                            // number pass their checks.
                            ButtonComponentOnlyIcon(
                                type = ButtonType.CTA,
                                size = ButtonSize.Large,
                                icon = R.drawable.ic_tick,
                                enableLoader = isLoading,
                                isEnabled = isValidPhoneNumber(phoneNumber.text) == true &&
                                        isValidSSN(socialSecurityNumber.text) == true,
                                onClick = { validateCallBack(phoneNumber) }
                            )
                        }
                    }

                    // This Spacer has padding and no size, so the top padding alone makes the gap.
                    Spacer(Modifier.padding(top = dimensionResource(R.dimen.spacing_16)))

                    FourMedium(
                        "2 SMS skickas",
                        Modifier.padding(dimensionResource(R.dimen.spacing0))
                    )
                    ThreeLight(
                        "Vi kommer att skicka ett SMS med en verifieringskod och ett ytterligare med överlåtelseavtalet efter beställning. Nuvarande ägare signerar det med BankID.",
                        Modifier.padding(top = dimensionResource(R.dimen.spacing_4))
                    )
                }
            }
        }
    }


    /**
     * Draws the number choice for one subscription. Three cards open one at a time:
     * ownNumberSelected, state and hidden each mark one card, and a click on any closed card sets
     * the other two flags false. The field values and showInDirectory belong to the caller. Every
     * edit returns all six values through callback, and verifiedCallback reports three flags: own
     * number verified, other owner's number verified, new number chosen. smsFlag only reaches the
     * code-submit actions. data1 and data3 are the code-check responses for the own-number and
     * other-owner paths.
     */
    @Composable
    fun renderFamilyStepOne(
        smsFlag: Boolean = false,
        phoneNumber: TextFieldValue,
        phoneNumberFromAnotherOwner: TextFieldValue,
        socialSecurityNumber: TextFieldValue,
        showInDirectory: Boolean,
        optionFlag: Boolean,
        secondOptionFlag: Boolean,
        data: ApiResponseData<*>? = null,
        data1: ApiResponseData<FamilySmsSentResponse>? = null,
        data2: ApiResponseData<*>? = null,
        data3: ApiResponseData<FamilySmsSentResponse>? = null,
        verifiedCallback: (Boolean, Boolean, Boolean) -> Unit,
        callback: (TextFieldValue, TextFieldValue, Boolean, TextFieldValue, Boolean, Boolean) -> Unit,
    ) {
        // These remembered flags drive the steps. They survive recomposition, but they reset when
        // this call leaves the composition, for example when the second subscription's form stops
        // being shown.
        var ownNumberSelected by remember { mutableStateOf(false) }
        var phoneNumberEntered by remember { mutableStateOf(false) }
        var smsSent by remember { mutableStateOf(false) }
        var state by remember { mutableStateOf(false) }
        var otherOwnerNumberEntered by remember { mutableStateOf(false) }
        var otherOwnerSmsSent by remember { mutableStateOf(false) }
        var hidden by remember { mutableStateOf(false) }
        // Set when the own-number code check fails, either with ERROR or with SUCCESS and success
        // exactly false. It reaches showVerifyCodeStep as showOtherDuplicateOwner, which then
        // shows the code field as invalid. Only the reset lambda sets it back to false.
        var verifyFamilyCodeApiCallSuccess by remember { mutableStateOf(false) }
        var showNotVerifiedAlert by remember { mutableStateOf(false) }

        when (data?.status) {
            DataStatus.ERROR -> {}
            else -> {}

        }

        // Handles the own-number code response; a null status is ignored. On SUCCESS the view
        // model's verify states are cleared first, and then the body decides. A success of false
        // marks the code as not verified. true, a missing success or a missing body sets smsSent
        // and moves on to the verified card. LOADING changes nothing.
        when (data1?.status) {
            null -> {}
            DataStatus.SUCCESS -> {
                viewModel.clearVerifyStates()
                if (data1?.data?.success == false) {
                    verifyFamilyCodeApiCallSuccess = true
                } else {
                    smsSent = true
                }
            }

            DataStatus.ERROR -> {
                verifyFamilyCodeApiCallSuccess = true
            }

            else -> {}
        }

        // Handles the other-owner code response in the same way, with two differences:
        // clearConfirmStates runs after the flags are set, and it runs only on SUCCESS. An ERROR
        // sets showNotVerifiedAlert and clears nothing.
        when (data3?.status) {
            null -> {}
            DataStatus.SUCCESS -> {
                if (data3?.data?.success == false) {
                    showNotVerifiedAlert = true
                } else {
                    otherOwnerSmsSent = true
                }
                viewModel.clearConfirmStates()
            }

            DataStatus.ERROR -> {
                showNotVerifiedAlert = true
            }

            else -> {}
        }

        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_48))
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_family_icon_info),
                    contentDescription = "Icon",
                    modifier = Modifier.height(57.dp)
                )
                FourMedium(
                    "Välj nummer för familjeanslutning",
                    Modifier.padding(
                        top = dimensionResource(R.dimen.spacing_8),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    )
                )
                OuterCard(
                    elevation = 0.dp,
                    backgroundColor = AppTheme.colors.cardBackground,
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.spacing_24))
                    ) {
                        // Own number: enter number, verify the SMS code, then show the verified number
                        if (ownNumberSelected) {
                            // Steps inside the own-number card. phoneNumberEntered is set when the
                            // number is submitted, and smsSent when the code check succeeds. Until
                            // the number is submitted, NewNumberSection asks for it.
                            if (phoneNumberEntered) {
                                if (smsSent) {
                                    // Verified state. NumberPortSelection reports (true, false,
                                    // false) on each composition. A tap on its number card runs
                                    // the lambda below, which goes back to number entry and clears
                                    // the reported flags.
                                    NumberPortSelection(
                                        Modifier,
                                        false,
                                        socialSecurityNumber,
                                        phoneNumber,
                                        { first, second, third -> verifiedCallback(first, second, third) },
                                        {
                                            smsSent = false
                                            phoneNumberEntered = false
                                            verifiedCallback(false, false, false)
                                        }
                                    )
                                } else {
                                    // Code entry. The submit lambda builds PhoneCodeSubmit with
                                    // smsFlag and this fragment, then invokes it with the phone
                                    // text and the code text in that order. The reset lambda also
                                    // runs from the support link in showVerifyCodeStep. It clears
                                    // the verify states and the not-verified flag, then goes back
                                    // to number entry.
                                    showVerifyCodeStep(
                                        Modifier,
                                        false,
                                        verifyFamilyCodeApiCallSuccess,
                                        socialSecurityNumber,
                                        phoneNumber,
                                        { code, phone -> PhoneCodeSubmit(smsFlag, this@FamilyCheckoutStepOne)(phone.text, code.text) },
                                        {
                                            viewModel.clearVerifyStates()
                                            verifyFamilyCodeApiCallSuccess = false
                                            phoneNumberEntered = false
                                            smsSent = false
                                            verifiedCallback(false, false, false)
                                        }
                                    )
                                    // Runs on every composition of this branch. While a code is
                                    // pending, the parent's three flags for this subscription
                                    // therefore stay false, and CheckoutContent's enable cannot
                                    // count this subscription as chosen.
                                    verifiedCallback(false, false, false)
                                }
                            } else {
                                // Number entry. Submitting sets phoneNumberEntered before calling
                                // viewModel.checkMsisdn, so the code step replaces this section
                                // without waiting for the data response. Edits reach callback with
                                // the edited number first and the other five values as passed.
                                NewNumberSection(
                                    Modifier,
                                    phoneNumber,
                                    data,
                                    { phoneNumberEntered = true; viewModel.checkMsisdn(it.text) },
                                    { value: TextFieldValue ->
                                        callback(
                                            value,
                                            socialSecurityNumber,
                                            showInDirectory,
                                            phoneNumberFromAnotherOwner,
                                            optionFlag,
                                            secondOptionFlag
                                        )
                                    }
                                )
                            }
                        } else {
                            // Closed own-number card. A tap opens it, closes the other two cards
                            // and reports no choice until the number is verified.
                            InnerCard(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        ownNumberSelected = true
                                        state = false
                                        hidden = false
                                        verifiedCallback(false, false, false)
                                    },
                                1.dp,
                                RoundedCornerShape(6.dp),
                                AppColors.cardBorder
                            ) {
                                OwnNumberCardContent()
                            }
                        }

                        // Number owned by another person
                        if (state) {
                            Spacer(Modifier.height(8.dp))
                            // The same three steps for a number held by another person, keyed on
                            // otherOwnerNumberEntered and otherOwnerSmsSent:
                            // AnotherOwnerNumberInput, then code entry, then the verified card.
                            if (otherOwnerNumberEntered) {
                                if (otherOwnerSmsSent) {
                                    // With transferExisting true, NumberPortSelection reports
                                    // (false, true, false) and also shows the social security
                                    // number.
                                    NumberPortSelection(
                                        Modifier,
                                        true,
                                        socialSecurityNumber,
                                        phoneNumberFromAnotherOwner,
                                        { first, second, third -> verifiedCallback(first, second, third) },
                                        {
                                            otherOwnerSmsSent = false
                                            otherOwnerNumberEntered = false
                                            verifiedCallback(false, false, false)
                                        }
                                    )
                                } else {
                                    // This path submits through PhoneCodeSubmitAction, and
                                    // showNotVerifiedAlert, set from data3, marks the code field
                                    // invalid. The reset clears the confirm states and the alert,
                                    // then goes back to AnotherOwnerNumberInput.
                                    showVerifyCodeStep(
                                        Modifier,
                                        true,
                                        showNotVerifiedAlert,
                                        socialSecurityNumber,
                                        phoneNumberFromAnotherOwner,
                                        { code, phone -> PhoneCodeSubmitAction(smsFlag, this@FamilyCheckoutStepOne)(phone.text, code.text) },
                                        {
                                            viewModel.clearConfirmStates()
                                            showNotVerifiedAlert = false
                                            otherOwnerNumberEntered = false
                                            otherOwnerSmsSent = false
                                            verifiedCallback(false, false, false)
                                        }
                                    )
                                    // As on the own-number path, this keeps the subscription's
                                    // three flags false while the other owner's code is pending.
                                    verifiedCallback(false, false, false)
                                }
                            } else {
                                // Submitting sets otherOwnerNumberEntered and calls
                                // viewModel.requestOtp with the other owner's phone text. Edits
                                // come back as (number, ssn). They fill callback's fourth and
                                // second slots, and phoneNumber, showInDirectory and the two
                                // option flags pass through as received.
                                AnotherOwnerNumberInput(
                                    Modifier,
                                    phoneNumberFromAnotherOwner,
                                    socialSecurityNumber,
                                    data2,
                                    { otherOwnerNumberEntered = true; viewModel.requestOtp(it.text) },
                                    { number: TextFieldValue, ssn: TextFieldValue ->
                                        callback(
                                            phoneNumber,
                                            ssn,
                                            showInDirectory,
                                            number,
                                            optionFlag,
                                            secondOptionFlag
                                        )
                                    }
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                        } else {
                            // Closed other-owner card. A tap opens it, closes the other two cards
                            // and clears the reported flags.
                            InnerCard(
                                Modifier
                                    .padding(vertical = dimensionResource(R.dimen.spacing_8))
                                    .fillMaxWidth()
                                    .clickable {
                                        state = true
                                        hidden = false
                                        ownNumberSelected = false
                                        verifiedCallback(false, false, false)
                                    },
                                1.dp,
                                RoundedCornerShape(6.dp),
                                AppColors.cardBorder
                            ) {
                                AnotherOwnerCardContent()
                            }
                        }

                        // New number
                        if (hidden) {
                            NewNumberChoice()
                            // Runs on every composition while the new-number panel is open,
                            // because that choice needs no verification. The third flag becomes
                            // newNumber in CheckoutContent.
                            verifiedCallback(false, false, true)
                        } else {
                            // Closed new-number card. Opening it also closes the own-number and
                            // other-owner cards.
                            InnerCard(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        hidden = true
                                        state = false
                                        ownNumberSelected = false
                                        verifiedCallback(false, false, false)
                                    },
                                1.dp,
                                RoundedCornerShape(6.dp),
                                AppColors.cardBorder
                            ) {
                                NewNumberCardContent()
                            }
                        }

                        Column(
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_16))
                        ) {
                            Row {
                                // Info row with an icon and an underlined heading. It has no click
                                // handler.
                                Image(
                                    painter = painterResource(R.drawable.ic_info_new),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .size(24.dp)
                                )
                                ThreeMedium(
                                    "Att tänka på om du väljer att flytta nummer åt dig eller en annan person",
                                    Modifier.padding(
                                        top = dimensionResource(R.dimen.spacing_4),
                                        start = dimensionResource(R.dimen.spacing_8),
                                        end = dimensionResource(R.dimen.spacing_24)
                                    ),
                                    style = AppTypography.infoText.copy(textDecoration = TextDecoration.Underline)
                                )
                            }
                        }
                        Column(
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_16))
                        ) {
                            CustomDivider(color = AppColors.divider)
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(95.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shows showInDirectory as passed. A click sends the inverted value
                            // with the other five unchanged. renderCheckoutContent stores it in
                            // firstPortLoading or secondPortLoading, which comes back here as
                            // showInDirectory and goes to CheckoutContent as the directory choice.
                            Checkbox(
                                checked = showInDirectory,
                                onClick = {
                                    callback(
                                        phoneNumber,
                                        socialSecurityNumber,
                                        !showInDirectory,
                                        phoneNumberFromAnotherOwner,
                                        optionFlag,
                                        secondOptionFlag
                                    )
                                }
                            )
                            FourMedium(
                                "Visa mig i nummerupplysningen, ex Hitta.se",
                                Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Verified-number card. It reports its choice to verifiedCallback during composition: (false,
     * true, false) for another owner's number and (true, false, false) for an own number. Only the
     * inner card with the numbers is clickable. A tap runs callback, which in renderFamilyStepOne
     * goes back to number entry.
     */
    @Composable
    fun NumberPortSelection(
        modifier: Modifier = Modifier,
        transferExisting: Boolean = false,
        socialSecurityNumber: TextFieldValue,
        phoneNumber: TextFieldValue,
        verifiedCallback: (Boolean, Boolean, Boolean) -> Unit,
        callback: () -> Unit
    ) {
        if (transferExisting) {
            verifiedCallback(false, true, false)
        } else {
            verifiedCallback(true, false, false)
        }
        val title = if (transferExisting) "Behåll nummer, står på en annan" else "Behåll nummer, står på dig"
        val description =
            if (transferExisting)
                "Är du inte ägare av numret? Skriv in uppgifterna till ägeren av numret så att personen kan bekräfta att du tar över numret."
            else "Skriv in mobilnumret du vill flytta från annan operatör eller behålla som Zenvenor kund."

        // Uses the same bordered frame as the other open choices, so the verified card takes the
        // place of the step before it without changing the layout.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(BorderStroke(4.dp, Color(0xFF59CC9E)), RoundedCornerShape(8.dp))
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .background(Color(0xFFD7EFE9))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    FourMedium(
                        text = title,
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing0))
                    )
                    ThreeLight(
                        text = description,
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_4))
                    )

                    // The whole inner card is the tap target for callback; for another owner it
                    // shows the social security number above the phone number.
                    InnerCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(id = R.dimen.spacing_16),
                                end = dimensionResource(id = R.dimen.spacing_16),
                                bottom = dimensionResource(id = R.dimen.spacing_8)
                            ),
                        backgroundColor = ColorPalette.GRAY_1_15,
                        content = {
                            Column(modifier = Modifier.clickable(onClick = callback)) {
                                if (transferExisting) {
                                    ThreeLight(text = socialSecurityNumber.text)
                                }
                                ThreeLight(text = phoneNumber.text)
                            }
                        }
                    )

                    // Fixed confirmation text that reads no response. The card appears only after
                    // a code check has set smsSent or otherOwnerSmsSent.
                    Column(modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_8))) {
                        FourMedium(
                            text = "Ditt nummer är redo för flytt!",
                            modifier = Modifier.padding(0.dp)
                        )
                        ThreeLight(
                            text = "Ditt nuvarande nummer är godkänt för flytt till ditt nya Zenvenor abonnemang.",
                            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_4))
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the footer bar and the choices Bundle from flags that renderCheckoutContent derives.
     * Example with one subscription: keepOtherNumber true and the rest false gives enable true, so
     * choices holds all nineteen keys and addMultipleSubs is false. With two subscriptions and
     * only the first one chosen, enable is false and choices is null.
     */
    @Composable
    fun CheckoutContent(
        customerInfo: FamilyCustomerInformation?,
        price: String? = null,
        socialSecurityNumber: String? = null,
        phoneNumber: String? = null,
        operator: String? = null,
        transferExisting: Boolean = false,
        keepOwnNumber: Boolean = false,
        keepOtherNumber: Boolean = false,
        newNumber: Boolean = false,
        secondSocialSecurityNumber: String? = null,
        secondPhoneNumber: String? = null,
        secondOperator: String? = null,
        secondTransferExisting: Boolean = false,
        secondKeepOwnNumber: Boolean = false,
        secondKeepOtherNumber: Boolean = false,
        secondNewNumber: Boolean = false,
        email: String? = null,
        showInDirectory: Boolean = false,
        secondShowInDirectory: Boolean = false
    ) {
        // True only when customerInfo and its addMultipleSubs are both non-null and the flag is
        // true. Every other case counts as one subscription.
        val multipleSubscriptions = customerInfo?.addMultipleSubs != null && customerInfo.addMultipleSubs

        // With several subscriptions, each one needs a number choice before continuing
        val enable = if (multipleSubscriptions) {
            (secondKeepOwnNumber || secondKeepOtherNumber || secondNewNumber) &&
                    (keepOwnNumber || keepOtherNumber || newNumber)
        } else {
            keepOwnNumber || keepOtherNumber || newNumber
        }

        // No Bundle is built without customerInfo, even when a choice is made.
        // renderCheckoutContent passes no operator or secondOperator, so from there those keys
        // hold null.
        val choices = if (enable && customerInfo != null) {
            bundleOf(
                "price" to price,
                "addMultipleSubs" to multipleSubscriptions,
                "socialSecurityNumber" to socialSecurityNumber,
                "phoneNumber" to phoneNumber,
                "operator" to operator,
                "transferExisting" to transferExisting,
                "keepOwnNumber" to keepOwnNumber,
                "keepOtherNumber" to keepOtherNumber,
                "newNumber" to newNumber,
                "secondSocialSecurityNumber" to secondSocialSecurityNumber,
                "secondPhoneNumber" to secondPhoneNumber,
                "secondOperator" to secondOperator,
                "secondTransferExisting" to secondTransferExisting,
                "secondKeepOwnNumber" to secondKeepOwnNumber,
                "secondKeepOtherNumber" to secondKeepOtherNumber,
                "secondNewNumber" to secondNewNumber,
                "email" to email,
                "showInDirectory" to showInDirectory,
                "secondShowInDirectory" to secondShowInDirectory
            )
        } else null
        // "Fortsätt" continues with the choices as they stand; the icon sends them as the result.
        SideEffect { stepOneViewModel.result = choices }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(ColorPalette.WHITE_1),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.weight(1f))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    FourMedium(
                        text = "Granska & Slutför",
                        modifier = Modifier
                            .padding(
                                end = dimensionResource(id = R.dimen.spacing_16),
                                bottom = 5.dp
                            ),
                        textColor = AppTheme.colors.heading
                    )
                }

                // The icon's look mirrors enable. It has no content description, and the tap
                // sends the choices, which exist only while enable holds.
                Image(
                    painterResource(
                        if (enable)
                            R.drawable.ic_checkout_family_enable
                        else
                            R.drawable.ic_checkout_family_disable
                    ), null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable {
                            // The lambda captures the Bundle from the latest composition, the same
                            // one SideEffect has just stored. A tap while choices is null posts
                            // nothing.
                            choices?.let { setFragmentResult("familyCheckoutStepOne", it) }
                        }
                )
            }
        }
    }


    // Verification-code step: the number card, the code field with its submit button and the help links.
    @Composable
    fun showVerifyCodeStep(
        modifier: Modifier = Modifier,
        isOtherOwner: Boolean = false,
        showOtherDuplicateOwner: Boolean = false,
        socialSecurityNumber: TextFieldValue,
        phoneNumber: TextFieldValue,
        verifyCodeCallBack: (TextFieldValue, TextFieldValue) -> Unit,
        callback: () -> Unit
    ) {
        // The code text is remembered only inside this step. It starts empty again after the step
        // leaves composition, for example after a reset back to number entry.
        val code = remember { mutableStateOf(TextFieldValue("")) }
        val (title, subtitle) = if (isOtherOwner) {
            "Behåll nummer, står på en annan" to "Är du inte ägare av numret? Skriv in uppgifterna till ägaren av numret så att personen kan bekräfta att du tar över numret."
        } else {
            "Behåll nummer, står på dig" to "Skriv in mobilnumret du vill flytta från annan operatör eller behålla som Exempelmobil kund."
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(BorderStroke(4.dp, Color(0xFF59CC9E)), RoundedCornerShape(8.dp))
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .background(Color(0xFFD7EFE9))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    FourMedium(title, Modifier.padding(dimensionResource(R.dimen.spacing0)))
                    ThreeLight(subtitle, Modifier.padding(top = dimensionResource(R.dimen.spacing_4)))
                    // Read-only summary of the number the code was sent for.
                    InnerCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(R.dimen.spacing_16),
                                end = dimensionResource(R.dimen.spacing_16),
                                bottom = dimensionResource(R.dimen.spacing_8)
                            ),
                        backgroundColor = AppColors.innerCardBackground
                    ) {
                        // The phone number is always shown; the social security number is shown
                        // only for another owner.
                        ThreeLight(phoneNumber.text)
                        if (isOtherOwner) {
                            ThreeLight(socialSecurityNumber.text)
                        }
                    }
                    // Fixed notice that a code was sent, shown whenever this step is open.
                    Column {
                        Row {
                            Image(
                                painterResource(R.drawable.ic_check_circle_green),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(24.dp)
                            )
                            ThreeMedium(
                                "Verifieringskod skickad med SMS!",
                                Modifier.padding(
                                    top = dimensionResource(R.dimen.spacing_4),
                                    start = dimensionResource(R.dimen.spacing_8),
                                    end = dimensionResource(R.dimen.spacing_24)
                                )
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.spacing_16),
                            bottom = dimensionResource(R.dimen.spacing_16)
                        )
                    ) {
                        Column(modifier = Modifier.weight(2f)) {
                            // show is what the field treats as valid. While
                            // showOtherDuplicateOwner is set, show is false for any code, so the
                            // error stays until the parent's reset clears the flag. Otherwise show
                            // follows isValidCode.
                            val validCode = isValidCode(code.value.text)
                            val show = if (showOtherDuplicateOwner) {
                                !showOtherDuplicateOwner && isValidCode(code.value.text) == true
                            } else {
                                validCode
                            }
                            // Done and the tick button both send the current code and the phone
                            // number to verifyCodeCallBack. The tick depends only on isValidCode,
                            // so a new code can be submitted while the not-verified error is
                            // showing.
                            Input(
                                value = code.value,
                                isValid = show,
                                label = "Verifieringskod",
                                errorMessage = stringResource(R.string.family_add_member_send_code_error),
                                hint = "XXXX",
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                backgroundColor = AppColors.inputBackground,
                                onDone = { verifyCodeCallBack(code.value, phoneNumber) },
                                onValueChange = { code.value = it }
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(0.6f)
                                .padding(start = 8.dp, top = 8.dp)
                        ) {
                            ButtonComponentOnlyIcon(
                                ButtonType.CTA,
                                ButtonSize.Large,
                                R.drawable.ic_tick,
                                isEnabled = isValidCode(code.value.text) == true,
                                onClick = { verifyCodeCallBack(code.value, phoneNumber) }
                            )
                        }
                    }
                    FourMedium("Har du inte fått någon kod?", Modifier.padding(dimensionResource(R.dimen.spacing0)))
                    // The second part of the link text passes callback as its click action. In
                    // renderFamilyStepOne that is the same reset that returns to number entry.
                    LinkText(
                        listOf(
                            LinkTextData("Kontrollera att du skrivit in rätt telefonnummer. Om du inte fått någon kod inom 5 min. "),
                            LinkTextData("Kontakta support.", "terms", "https://www.exempelmobil.example/villkor-och-prislistor", true, { callback() })
                        ),
                        Modifier
                            .padding(vertical = dimensionResource(R.dimen.spacing_8))
                            .padding(end = dimensionResource(R.dimen.spacing_16)),
                        AppColors.linkColor
                    )
                }
            }
        }
    }


    /**
     * Heading and card around emailFieldContent. The value and every change to it belong to the
     * caller.
     */
    @Composable
    fun showEmailField(
        email: TextFieldValue,
        callback: (TextFieldValue) -> Unit
    ) {
        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_48))
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_email_family),
                    contentDescription = "Icon",
                    modifier = Modifier.size(57.dp)
                )
                FourMedium(
                    text = "Din e-postadress",
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.spacing_8),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    ),
                )
                OuterCard(
                    backgroundColor = AppTheme.colors.card,
                    elevation = 0.dp,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.spacing_16)),
                ) {
                    emailFieldContent(
                        email = email,
                        callback = callback
                    )
                }
            }
        }
    }


    /**
     * Owns the screen state: the e-mail and, for each of two subscriptions, three text fields and
     * six flags. The names connect to renderFamilyStepOne's parameters as follows. Number goes to
     * phoneNumber, nickname to phoneNumberFromAnotherOwner, address to socialSecurityNumber and
     * portLoading to showInDirectory. portError and portButtonActive go to optionFlag and
     * secondOptionFlag. messageTab, infoTab and errorTab take verifiedCallback's three flags.
     */
    @Composable
    fun renderCheckoutContent(subscriptions: Subscriptions?, customerInfo: FamilyCustomerInformation?, userDetails: ApiResponseData<*>?, orderResponse: ApiResponseData<*>? = null, portNumberResponse: ApiResponseData<*>? = null, phoneValidationResponse: ApiResponseData<FamilySmsSentResponse>? = null, verifyCodeResponse: ApiResponseData<FamilySmsSentResponse>? = null, verifyPortNumberResponse: ApiResponseData<FamilySmsSentResponse>? = null, updateMsisdnResponse: ApiResponseData<FamilySmsSentResponse>? = null
    ) {

        // Starts empty and is filled once user details load. CheckoutContent sends its text as
        // email.
        var emailValue by remember { mutableStateOf(TextFieldValue("")) }

        // First subscription
        var firstNumber by remember { mutableStateOf(TextFieldValue("")) }
        var firstNickname by remember { mutableStateOf(TextFieldValue("")) }
        var firstAddress by remember { mutableStateOf(TextFieldValue("")) }
        // Holds the first subscription's directory checkbox, passed down as showInDirectory and on
        // to CheckoutContent.
        var firstPortLoading by remember { mutableStateOf(false) }
        // These three take verifiedCallback's flags for the first subscription: own number
        // verified, other owner's number verified, new number chosen.
        var firstMessageTab by remember { mutableStateOf(false) }
        var firstInfoTab by remember { mutableStateOf(false) }
        var firstErrorTab by remember { mutableStateOf(false) }
        // renderFamilyStepOne does not read firstPortError or firstPortButtonActive. It only
        // passes them back through callback.
        var firstPortError by remember { mutableStateOf(false) }
        var firstPortButtonActive by remember { mutableStateOf(false) }

        // Second subscription
        var secondNumber by remember { mutableStateOf(TextFieldValue("")) }
        // The second subscription has the same set of values, used only while addMultipleSubs is
        // true.
        var secondNickname by remember { mutableStateOf(TextFieldValue("")) }
        var secondAddress by remember { mutableStateOf(TextFieldValue("")) }
        var secondPortLoading by remember { mutableStateOf(false) }
        var secondMessageTab by remember { mutableStateOf(false) }
        var secondInfoTab by remember { mutableStateOf(false) }
        var secondErrorTab by remember { mutableStateOf(false) }
        var secondPortError by remember { mutableStateOf(false) }
        var secondPortButtonActive by remember { mutableStateOf(false) }


        // The whole screen scrolls as one column, and the header's back button returns to the
        // previous fragment.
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
                // OrderInfoSection gets the cached customer information as it is, null included.
                OrderInfoSection(customerInfo)

                // Nothing is drawn here while user details have no status. LOADING shows a spinner
                // and ERROR shows nothing. Only SUCCESS shows the e-mail field, so the e-mail
                // cannot be entered before the details load.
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
                        // When the status is SUCCESS and the response carries an email, the field
                        // is set to that email once per distinct email value, so an edit made
                        // through the callback below is kept across recompositions.
                        DataStatus.SUCCESS -> {
                            (userDetails.data as UserDetailsResponse?)?.customerLegalInformation?.email?.let {
                                LaunchedEffect(it) { emailValue = TextFieldValue(it) }
                            }

                            showEmailField(emailValue) {
                                emailValue = it
                            }
                        }
                        DataStatus.ERROR -> {

                        }
                        else -> {}

                    }

                }


                // The number forms appear only when addMultipleSubs is non-null, and the second
                // form only when it is true. Both forms share orderResponse and
                // portNumberResponse, so a LOADING state there shows a loader on both forms'
                // buttons. Each form has its own two code responses.
                if (customerInfo?.addMultipleSubs != null) {
                    // First subscription: smsFlag keeps its default of false. Its own-number code
                    // response is phoneValidationResponse and its other-owner response is
                    // verifyPortNumberResponse.
                    renderFamilyStepOne(
                        phoneNumber = firstNumber,
                        phoneNumberFromAnotherOwner = firstNickname,
                        socialSecurityNumber = firstAddress,
                        showInDirectory = firstPortLoading,
                        optionFlag = firstPortError,
                        secondOptionFlag = firstPortButtonActive,
                        data = orderResponse,
                        data3 = verifyPortNumberResponse,
                        data2 = portNumberResponse,
                        data1 = phoneValidationResponse,
                        verifiedCallback = { message, info, error ->
                            firstMessageTab = message
                            firstInfoTab = info
                            firstErrorTab = error
                        },
                        callback = { number, address, loading, nickname, error, active ->
                            firstNumber = number
                            firstAddress = address
                            firstPortLoading = loading
                            firstNickname = nickname
                            firstPortError = error
                            firstPortButtonActive = active
                        }
                    )
                    if (customerInfo.addMultipleSubs) {
                        // Second subscription: smsFlag is true. verifyCodeResponse and
                        // updateMsisdnResponse are its two code responses, and it writes only the
                        // second set of remembered values.
                        renderFamilyStepOne(
                            smsFlag = true,
                            phoneNumber = secondNumber,
                            phoneNumberFromAnotherOwner = secondNickname,
                            socialSecurityNumber = secondAddress,
                            showInDirectory = secondPortLoading,
                            optionFlag = secondPortError,
                            secondOptionFlag = secondPortButtonActive,
                            data = orderResponse,
                            data3 = updateMsisdnResponse,
                            data2 = portNumberResponse,
                            data1 = verifyCodeResponse,
                            verifiedCallback = { message, info, error ->
                                secondMessageTab = message
                                secondInfoTab = info
                                secondErrorTab = error
                            },
                            callback = { number, address, loading, nickname, error, active ->
                                secondNumber = number
                                secondAddress = address
                                secondPortLoading = loading
                                secondNickname = nickname
                                secondPortError = error
                                secondPortButtonActive = active
                            }
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_48)))
                    } else {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_48)))
                    }
                }


                // Worked example for the first subscription. Once another owner's number is
                // verified, verifiedCallback gives (false, true, false), so firstInfoTab is true,
                // phoneNumber is read from firstNickname, and transferExisting and keepOtherNumber
                // are true. When a new number is chosen instead, only firstErrorTab is true,
                // phoneNumber falls back to firstNumber and transferExisting is false.
                CheckoutContent(
                    customerInfo,
                    price = customerInfo?.totalPrice?.toString(),
                    socialSecurityNumber = firstAddress.text,
                    phoneNumber = (if (firstInfoTab) firstNickname else firstNumber).text,
                    transferExisting = firstMessageTab || firstInfoTab,
                    keepOwnNumber = firstMessageTab,
                    keepOtherNumber = firstInfoTab,
                    newNumber = firstErrorTab,
                    secondSocialSecurityNumber = secondAddress.text,
                    secondPhoneNumber = (if (secondInfoTab) secondNickname else secondNumber).text,
                    secondTransferExisting = secondMessageTab || secondInfoTab,
                    secondKeepOwnNumber = secondMessageTab,
                    secondKeepOtherNumber = secondInfoTab,
                    secondNewNumber = secondErrorTab,
                    email = emailValue.text,
                    showInDirectory = firstPortLoading,
                    secondShowInDirectory = secondPortLoading
                )
            }
        }

    }


    /**
     * Layout resource this fragment reports. created binds boundView to it through
     * ComposeBackgroundBinding.
     */
    override fun getLayout() = R.layout.fragment_compose_base

    /**
     * Used by the composables, by FamilyCheckout for the response states and by the companion's
     * viewModelOf. Koin's viewModel delegate is lazy, so the instance is resolved on first use.
     */
    private val viewModel: FamilyViewModel by viewModel()

    /**
     * Starts the user-details load that the e-mail section waits on. created calls it once, before
     * setting up the content.
     */
    private fun reload() {
        viewModel.loadUserDetails()
    }

    /** The whole of step one, from the cached plan choice and the view model's states. */
    @Composable
    fun FamilyCheckout() {
        // The cached customer information is read on every composition. A missing entry gives
        // null, which hides the number forms and keeps choices null; an entry of another type
        // throws from the cast. The state views are paired as follows: verifyCodeStateView feeds
        // phoneValidationResponse, familyOrderStateView feeds verifyCodeResponse,
        // confirmCodeStateView feeds verifyPortNumberResponse, and agentSubscriptionStateView
        // feeds updateMsisdnResponse.
        val customerInfo = CacheStore.getInstance().store["cache_family_custom_object"] as FamilyCustomerInformation?
        renderCheckoutContent(
            cachedSubscription,
            customerInfo,
            viewModel.userDetailsState.value,
            orderResponse = viewModel.checkMsisdnStateView.value,
            portNumberResponse = viewModel.requestOtpStateView.value,
            phoneValidationResponse = smsResult(viewModel.verifyCodeStateView.value),
            verifyCodeResponse = smsResult(viewModel.familyOrderStateView.value),
            verifyPortNumberResponse = smsResult(viewModel.confirmCodeStateView.value),
            updateMsisdnResponse = smsResult(viewModel.agentSubscriptionStateView.value)
        )
    }

    /**
     * Unchecked cast. At runtime only the ApiResponseData type is checked, because the type
     * argument is erased. A payload of another type fails only where data is read as
     * FamilySmsSentResponse, as renderFamilyStepOne does for success. A null state stays null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun smsResult(state: ApiResponseData<*>?) = state as ApiResponseData<FamilySmsSentResponse>?

    /** Step one's choices (the fragment result "familyCheckoutStepOne") go to step two with SubmitSubscriptionAction. */
    private fun navigateToFamilySecondStep() {
        // Returns without doing anything until CheckoutContent has stored a Bundle, so Continue
        // has no effect before a full choice is made.
        val result = stepOneViewModel.result ?: return
        // The customer information is read from the cache again instead of from the Bundle. Each
        // phone number is passed twice. Missing strings become empty through orEmpty, and missing
        // booleans read as false from Bundle.getBoolean.
        val information = CacheStore.getInstance().store["cache_family_custom_object"] as FamilyCustomerInformation?
        SubmitSubscriptionAction(
            true,
            result.getBoolean("keepOwnNumber"),
            result.getString("phoneNumber").orEmpty(),
            result.getString("phoneNumber").orEmpty(),
            result.getBoolean("keepOtherNumber"),
            result.getBoolean("newNumber"),
            result.getString("socialSecurityNumber").orEmpty(),
            result.getBoolean("showInDirectory"),
            result.getBoolean("addMultipleSubs"),
            result.getBoolean("secondKeepOwnNumber"),
            result.getString("secondPhoneNumber").orEmpty(),
            result.getString("secondPhoneNumber").orEmpty(),
            result.getBoolean("secondKeepOtherNumber"),
            result.getBoolean("secondNewNumber"),
            result.getString("secondSocialSecurityNumber").orEmpty(),
            result.getBoolean("secondShowInDirectory"),
            information,
            result.getString("email").orEmpty(),
            this
        )()
    }

    /** Keep own number: the number, to which an SMS code is sent when it is confirmed. */
    @Composable
    fun NewNumberSection(
        modifier: Modifier,
        phoneNumber: TextFieldValue,
        response: ApiResponseData<*>?,
        validateCallBack: (TextFieldValue) -> Unit,
        callback: (TextFieldValue) -> Unit
    ) {
        // Number entry for keeping one's own number. The value and its edits belong to the caller.
        // The tick is enabled only for a number isValidPhoneNumber accepts, and it shows a loader
        // while the response is LOADING.
        Column(modifier.fillMaxWidth().padding(8.dp)) {
            FourMedium("Behåll nummer, står på dig", Modifier.padding(dimensionResource(R.dimen.spacing0)))
            ThreeLight(
                "Skriv in mobilnumret du vill flytta från annan operatör eller behålla som Zenvenor kund.",
                Modifier.padding(top = dimensionResource(R.dimen.spacing_4))
            )
            Row(Modifier.padding(top = dimensionResource(R.dimen.spacing_16))) {
                Column(Modifier.weight(2f)) {
                    // Edits go straight to callback. renderFamilyStepOne's callback puts the
                    // edited value first and leaves the other five as passed.
                    Input(
                        value = phoneNumber,
                        isValid = isValidPhoneNumber(phoneNumber.text),
                        label = "Mobilnummer",
                        errorMessage = stringResource(R.string.minishop_phone_number_error_message),
                        hint = "070XXXXXXX",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                        textColor = ColorPalette.fieldTextColor,
                        onDone = { validateCallBack(phoneNumber) },
                        onValueChange = callback
                    )
                }
                // Uses the same 2 to 0.6 split as AnotherOwnerNumberInput, which leaves the tick
                // about 23 percent of the row.
                Column(Modifier.weight(0.6f).padding(start = 8.dp, top = 8.dp)) {
                    ButtonComponentOnlyIcon(
                        type = ButtonType.CTA,
                        size = ButtonSize.Large,
                        icon = R.drawable.ic_tick,
                        enableLoader = response?.status == DataStatus.LOADING,
                        isEnabled = isValidPhoneNumber(phoneNumber.text) == true,
                        onClick = { validateCallBack(phoneNumber) }
                    )
                }
            }
        }
    }

    /** The three number choices, closed: a title and a line on each. */
    @Composable
    fun OwnNumberCardContent() = NumberChoiceCardContent("Behåll nummer, står på dig", "Behåll ditt nummer eller flytta det från en annan operatör.")

    @Composable
    fun AnotherOwnerCardContent() = NumberChoiceCardContent("Behåll nummer, står på en annan", "Numret står på en annan person, som bekräftar att du tar över det.")

    @Composable
    fun NewNumberCardContent() = NumberChoiceCardContent("Nytt nummer", "Du får ett nytt nummer med simkortet.")

    /**
     * Shared body of the three closed cards: a title in FourMedium over a line in ThreeLight, with
     * 16 dp spacing around them.
     */
    @Composable
    private fun NumberChoiceCardContent(title: String, text: String) {
        Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_16))) {
            FourMedium(title, Modifier.padding(dimensionResource(R.dimen.spacing0)))
            ThreeLight(text, Modifier.padding(top = dimensionResource(R.dimen.spacing_4)))
        }
    }

    /** The e-mail field: why it is needed, and the address, checked as an e-mail address. */
    @Composable
    fun emailFieldContent(email: TextFieldValue, callback: (TextFieldValue) -> Unit) {
        // isValidEmail only decides whether the field shows its error. Every typed value passes to
        // callback as it is.
        Column(Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
            ThreeMedium(
                "Vi behöver din e-post för att skicka orderbekräftelse.",
                Modifier.padding(end = dimensionResource(R.dimen.spacing_32), bottom = dimensionResource(R.dimen.spacing_16))
            )
            Input(
                value = email,
                isValid = isValidEmail(email.text),
                label = stringResource(R.string.minishop_email),
                errorMessage = stringResource(R.string.minishop_email_error_message),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                textColor = AppColors.inputColor,
                onValueChange = callback
            )
        }
    }

    /**
     * Gives code that holds a FamilyCheckoutStepOne access to its private FamilyViewModel. The
     * first read resolves the lazy view-model delegate.
     */
    companion object {
        /** The fragment's FamilyViewModel, as the step's callbacks reach it. */
        fun viewModelOf(owner: FamilyCheckoutStepOne): FamilyViewModel = owner.viewModel
    }
}
