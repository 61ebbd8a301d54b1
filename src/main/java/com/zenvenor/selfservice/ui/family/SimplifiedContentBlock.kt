/*
 * Composable block like ContentBlock without the verification pair. In one padded column it shows
 * an optional personal-number pair, the mobile number and an "Ändra" link whose click runs
 * onTermsClick through LinkClickHandler.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.LinkText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium

internal class SimplifiedContentBlock(
    private val showPersonalNumber: Boolean,
    private val phoneNumber: b0_2,
    private val onTermsClick: () -> Unit,
    private val personalNumber: b0_2,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            Modifier.padding(dimensionResource(id = R.dimen.spacing_16)),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // personalNumber.h() is read only when showPersonalNumber is true; otherwise the
            // column opens with the mobile number.
            if (showPersonalNumber) {
                Column(
                    Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_8)),
                    Arrangement.Top,
                    Alignment.Start,
                ) {
                    ThreeMedium("Ägarens personnummer")
                    ThreeLight(personalNumber.h())
                }
            }
            // The mobile number is always shown, followed directly by the link, with only the
            // link's own vertical padding between them.
            ThreeMedium("Mobilnummer")
            ThreeLight(phoneNumber.h())
            // The handler is remembered per onTermsClick value, so recomposition reuses it until
            // the callback instance changes.
            LinkText(
                listOf(
                    LinkTextData(
                        "Ändra",
                        "terms",
                        "https://www.operator.example/villkor-och-prislistor",
                        true,
                        remember(onTermsClick) { LinkClickHandler(onTermsClick) },
                    ),
                ),
                Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_8)),
            )
        }
    }
}
