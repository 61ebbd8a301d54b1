package com.zenvenor.selfservice.ui.family

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.Checkbox
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.FamilySmsSentResponse
import databinding.FragmentFamilyCheckoutStepOneBinding
import app.theme.ColorPalette as AppColors
import app.theme.AppTheme
import app.theme.Typefaces as AppTypography

/**
 * Fragment whose composable drives step one of the family checkout, where the user picks how the
 * number is supplied.
 */
class FamilyCheckoutStepOne : BaseFragment() {

    private var binding: FragmentFamilyCheckoutStepOneBinding? = null

    /**
     * Offers three choices: own number, a number owned by another person, or a new number. Opening
     * one card closes the other two. All field values are hoisted. callback always receives the
     * full set in the order phone number, social security number, showInDirectory, other owner's
     * number, optionFlag, secondOptionFlag, so each edit passes the current values of the rest
     * unchanged. verifiedCallback reports three flags, and the third is true only while the
     * new-number choice is open.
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
        // Remembered flags survive recomposition but reset when this composable leaves the
        // composition.
        var ownNumberSelected by remember { mutableStateOf(false) }
        var phoneNumberEntered by remember { mutableStateOf(false) }
        var smsSent by remember { mutableStateOf(false) }
        var state by remember { mutableStateOf(false) }
        var otherOwnerNumberEntered by remember { mutableStateOf(false) }
        var otherOwnerSmsSent by remember { mutableStateOf(false) }
        var hidden by remember { mutableStateOf(false) }
        var verifyFamilyCodeApiCallSuccess by remember { mutableStateOf(false) }
        var showNotVerifiedAlert by remember { mutableStateOf(false) }

        when (data?.status) {
            DataStatus.ERROR -> {}
            else -> {}

        }

        // Runs during composition, not in an effect, so it repeats on every recomposition while
        // data1 keeps its status.
        when (data1?.status) {
            null -> {}
            DataStatus.SUCCESS -> {
                // Called before the result is read. data1 is a captured parameter, so the checks
                // below still see this response.
                viewModel.resetSmsSent()
                // Only an explicit false counts as failure. Null data or a null success flag is
                // treated as an SMS sent.
                if (data1?.data?.success == false) {
                    // Set on a false success flag and on ERROR, and passed to showVerifyCodeStep.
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

        // Same handling as data1 for the other owner's SMS, but the reset call comes after the
        // result is read.
        when (data3?.status) {
            null -> {}
            DataStatus.SUCCESS -> {
                // As above, a null data or success flag counts as sent.
                if (data3?.data?.success == false) {
                    showNotVerifiedAlert = true
                } else {
                    otherOwnerSmsSent = true
                }
                viewModel.resetAnotherOwnerSmsSent()
            }

            // ERROR sets the alert but, unlike SUCCESS, does not call resetAnotherOwnerSmsSent.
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
                            // Own-number flow: enter the number, then the code step, then
                            // NumberPortSelection once smsSent is true.
                            if (phoneNumberEntered) {
                                if (smsSent) {
                                    // false marks the own-number variant. The other-owner branch
                                    // passes true.
                                    NumberPortSelection(
                                        Modifier,
                                        false,
                                        socialSecurityNumber,
                                        phoneNumber,
                                        { first, second, third -> verifiedCallback(first, second, third) },
                                        {
                                            // Going back returns to number entry and clears the
                                            // reported verification.
                                            smsSent = false
                                            phoneNumberEntered = false
                                            verifiedCallback(false, false, false)
                                        }
                                    )
                                } else {
                                    // The third argument carries the failure flag set from data1.
                                    showVerifyCodeStep(
                                        Modifier,
                                        false,
                                        verifyFamilyCodeApiCallSuccess,
                                        socialSecurityNumber,
                                        phoneNumber,
                                        { viewModel.sendSms(smsFlag) },
                                        {
                                            // Clears the SMS state and failure flag so a fresh
                                            // number entry starts clean.
                                            viewModel.resetSmsSent()
                                            verifyFamilyCodeApiCallSuccess = false
                                            phoneNumberEntered = false
                                            smsSent = false
                                            verifiedCallback(false, false, false)
                                        }
                                    )
                                    // Emitted on every composition of this branch, so verification
                                    // stays cleared while the code step is shown.
                                    verifiedCallback(false, false, false)
                                }
                            } else {
                                // Only the phone number is replaced in callback. Every other value
                                // is passed through as received.
                                NewNumberSection(
                                    Modifier,
                                    phoneNumber,
                                    data,
                                    { phoneNumberEntered = true },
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
                            InnerCard(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Opening this choice closes the other two. Progress flags
                                        // such as phoneNumberEntered are kept, so reopening
                                        // resumes at the same step.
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
                            if (otherOwnerNumberEntered) {
                                if (otherOwnerSmsSent) {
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
                                    // The third argument carries showNotVerifiedAlert, set from
                                    // data3.
                                    showVerifyCodeStep(
                                        Modifier,
                                        true,
                                        showNotVerifiedAlert,
                                        socialSecurityNumber,
                                        phoneNumberFromAnotherOwner,
                                        { viewModel.sendAnotherOwnerSms(smsFlag) },
                                        {
                                            // Clears the other-owner SMS state and alert so number
                                            // entry starts again.
                                            viewModel.resetAnotherOwnerSmsSent()
                                            showNotVerifiedAlert = false
                                            otherOwnerNumberEntered = false
                                            otherOwnerSmsSent = false
                                            verifiedCallback(false, false, false)
                                        }
                                    )
                                    // Emitted on every composition of this branch, keeping
                                    // verification cleared until the code is confirmed.
                                    verifiedCallback(false, false, false)
                                }
                            } else {
                                // Replaces both the other owner's number and the social security
                                // number in callback. The own phone number is passed through
                                // unchanged.
                                AnotherOwnerNumberInput(
                                    Modifier,
                                    phoneNumberFromAnotherOwner,
                                    socialSecurityNumber,
                                    data2,
                                    { otherOwnerNumberEntered = true },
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
                            InnerCard(
                                Modifier
                                    .padding(vertical = dimensionResource(R.dimen.spacing_8))
                                    .fillMaxWidth()
                                    .clickable {
                                        // Closes the own-number and new-number choices. The
                                        // other-owner progress flags are left as they are.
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
                            // Emitted on every composition while this choice is open. It is the
                            // only place that reports the third flag as true.
                            verifiedCallback(false, false, true)
                        } else {
                            InnerCard(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Closes the other two choices and first clears the
                                        // reported flags. The next composition then reports the
                                        // third flag as true.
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
                            // The checked state is hoisted. Clicking only sends the negated value
                            // through callback, so the box changes when the caller passes the new
                            // showInDirectory back.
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
}
