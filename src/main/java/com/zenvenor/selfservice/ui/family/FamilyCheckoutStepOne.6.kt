package com.zenvenor.selfservice.ui.family

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.databinding.ComposeBackgroundBinding
import app.theme.AppTheme
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.OuterCard

class FamilyCheckoutStepOne : BaseFragment() {

    private var binding: ComposeBackgroundBinding? = null

    /**
     * Keeps no state of its own. The email value and callback go straight through to
     * emailFieldContent, so the caller owns the current text.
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
            // fillMaxWidth gives the inner column the full width, so CenterHorizontally centres
            // the icon, title and card on screen rather than within their own widths.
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
                // With zero elevation the card casts no shadow, so only its card background colour
                // sets it apart.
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

}
