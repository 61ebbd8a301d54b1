/*
 * Composable block that lays out, in one padded column, an optional personal-number pair, the
 * mobile number, a fixed "Verifierat"/"Ja" pair and a single "Ändra" link. Each pair is a
 * ThreeMedium heading followed by a ThreeLight value, read through h() on the matching constructor
 * field. Tapping the link calls onTermsClick through a LinkClickListener.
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

internal class ContentBlock(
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
                // When showPersonalNumber is false, personalNumber.h() is never called and the
                // block starts with the mobile number.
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
                ThreeMedium("Mobilnummer")
                ThreeLight(phoneNumber.h())
                // The verification pair is constant text, and nothing in this class checks the
                // number.
                Column(
                    Modifier.padding(
                        top = dimensionResource(id = R.dimen.spacing_16),
                        bottom = dimensionResource(id = R.dimen.spacing_8),
                    ),
                    Arrangement.Top,
                    Alignment.Start,
                ) {
                    ThreeMedium("Verifierat")
                    ThreeLight("Ja")
                }
                // Because remember is keyed on onTermsClick, the same LinkClickListener is kept
                // across recompositions, and a new one is built only when a different lambda is
                // passed in.
                LinkText(
                    listOf(
                        LinkTextData(
                            "Ändra",
                            "terms",
                            "https://www.operator.example/villkor-och-prislistor",
                            true,
                            remember(onTermsClick) { LinkClickListener(onTermsClick) },
                        ),
                    ),
                    Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_8)),
                )
            }
        }
}
