package com.zenvenor.selfservice.ui.family

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.Input
import com.zenvenor.selfservice.ui.ButtonComponentOnlyIcon
import com.zenvenor.selfservice.utils.isValidPhoneNumber
import com.zenvenor.selfservice.utils.isValidSSN

import app.databinding.ComposeBackgroundBinding

import app.theme.ColorPalette

class FamilyCheckoutStepOne : BaseFragment() {

    /**
     * Assigned in created(). Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ComposeBackgroundBinding

    override fun created(view: View) {
        // Binding happens first, before reload() and before the Compose content is set up.
        binding = ComposeBackgroundBinding.bind(boundView)
        reload()
        setupComposeContent()
    }

    /**
     * Form where the current owner's social security number and the phone number to keep are entered.
     */
    @Composable
    fun renderContent(
        modifier: Modifier = Modifier,
        phoneNumber: TextFieldValue,
        socialSecurityNumber: TextFieldValue,
        response: ApiResponseData? = null,
        validateCallBack: (TextFieldValue) -> Unit,
        callback: (TextFieldValue, TextFieldValue) -> Unit
    ) {
        // A null response, or any status other than LOADING, hides the button's loader.
        val isLoading = response?.getStatus() == DataStatus.LOADING
        // The border is drawn after clipping with the same 8dp corner shape, so the outline
        // follows the rounded edge. The 8dp padding comes last, which keeps the inner content off
        // the 4dp border.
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

                    Row(
                        Modifier.padding(top = dimensionResource(R.dimen.spacing_16))
                    ) {
                        // callback always takes the phone number first and the social security
                        // number second. Each field passes its own new value in its slot and the
                        // other field's current value in the other, so swapping the order would
                        // mix up the two fields.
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

                    Row(
                        Modifier.padding(top = dimensionResource(R.dimen.spacing_8))
                    ) {
                        // Weights 2 and 0.6 split the row so the input gets 2 / 2.6 ≈ 77% of the
                        // width and the tick button about 23%.
                        Column(
                            Modifier.weight(2f)
                        ) {
                            // This field stays disabled until the social security number
                            // validates, so the number to keep can only be entered after the owner
                            // is identified. Done on the keyboard calls the same validateCallBack
                            // as the tick button.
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

                        // The 8dp top padding is there to line the button up with the input field
                        // next to it.
                        Column(
                            Modifier
                                .weight(0.6f)
                                .padding(start = 8.dp, top = 8.dp)
                        ) {
                            // Enabled only when both checks return exactly true. The click sends
                            // only the phone number to validateCallBack, not the social security
                            // number.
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
}
