package com.zenvenor.selfservice.ui.family

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.ButtonComponentOnlyIcon
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.Input
import com.zenvenor.selfservice.ui.LinkText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.isValidCode
import app.databinding.ComposeBackgroundBinding
import app.theme.ColorPalette as AppColors

class FamilyCheckoutStepOne : BaseFragment() {

    private lateinit var binding: ComposeBackgroundBinding

    // Verification-code step: the number card, the code field with its submit button and the help links.
    @Composable
    fun ShowVerifyCodeStep(
        modifier: Modifier = Modifier,
        isOtherOwner: Boolean = false,
        showOtherDuplicateOwner: Boolean = false,
        socialSecurityNumber: TextFieldValue,
        phoneNumber: TextFieldValue,
        verifyCodeCallBack: (TextFieldValue, TextFieldValue) -> Unit,
        callback: () -> Unit
    ) {
        // remember keeps the typed code across recompositions only. It starts empty again when
        // this composable leaves the composition, for example on a configuration change.
        val code = remember { mutableStateOf(TextFieldValue("")) }
        // isOtherOwner also decides whether the social security number appears in the card below,
        // so the texts and the card stay consistent.
        val (title, subtitle) = if (isOtherOwner) {
            "Behåll nummer, står på en annan" to "Är du inte ägare av numret? Skriv in uppgifterna till ägaren av numret så att personen kan bekräfta att du tar över numret."
        } else {
            "Behåll nummer, står på dig" to "Skriv in mobilnumret du vill flytta från annan operatör eller behålla som Exempelmobil kund."
        }

        // Modifier order matters here. Clipping comes first so the 4dp border follows the rounded
        // corners, and the padding comes after the border so the inner content sits 8dp inside it.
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
                        // Only the text is shown; the selection and composition of the
                        // TextFieldValue are ignored.
                        ThreeLight(phoneNumber.text)
                        // The social security number is shown only when verifying on behalf of
                        // another owner.
                        if (isOtherOwner) {
                            ThreeLight(socialSecurityNumber.text)
                        }
                    }
                    Column {
                        Row {
                            // The icon is decorative, so accessibility services skip it. The text
                            // beside it carries the message.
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
                        // The weights split the row 2 to 0.6. The field gets about 77% of the
                        // width and the button about 23%, e.g. 200dp and 60dp of a 260dp row.
                        Column(modifier = Modifier.weight(2f)) {
                            val validCode = isValidCode(code.value.text)
                            // While showOtherDuplicateOwner is set, this always yields false, so
                            // the field is reported invalid whatever the code holds. Otherwise it
                            // follows isValidCode directly.
                            val show = if (showOtherDuplicateOwner) {
                                !showOtherDuplicateOwner && isValidCode(code.value.text) == true
                            } else {
                                validCode
                            }
                            // The keyboard Done action calls verifyCodeCallBack without checking
                            // the code. Only the tick button is gated on isValidCode. Both paths
                            // pass the phone number but never the social security number.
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
                    // Only the second segment carries a click handler, and tapping it invokes
                    // callback.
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
}
