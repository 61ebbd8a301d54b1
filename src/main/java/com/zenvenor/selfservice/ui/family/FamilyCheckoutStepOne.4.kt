package com.zenvenor.selfservice.ui.family

import a2.b0_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import app.databinding.ComposeBackgroundBinding
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Fragment for the first family checkout step; it hands the number choices to its listener through
 * a fragment result rather than a return value.
 */
class FamilyCheckoutStepOne:  BaseFragment() {
    private var _binding: ComposeBackgroundBinding? = null

    @Composable
    fun numberPortSelection(
        modifier: Modifier = Modifier,
        transferExisting: Boolean = false,
        socialSecurityNumber: b0_2,
        phoneNumber: b0_2,
        verifiedCallback: (Boolean, Boolean, Boolean) -> Unit,
        callback: () -> Unit
    ) {
        // This runs during composition, so the callback fires on every recomposition, not once.
        // The first flag is set for a number of the user's own, the second for one owned by
        // someone else, and the third is never set here.
        if (transferExisting) {
            verifiedCallback(false, true, false)
        } else {
            verifiedCallback(true, false, false)
        }
        // The title and description switch on the same flag as the callback above, so the text and
        // the reported choice stay in step.
        val title = if (transferExisting) "Behåll nummer, står på en annan" else "Behåll nummer, står på dig"
        val description =
            if (transferExisting)
                "Är du inte ägare av numret? Skriv in uppgifterna till ägeren av numret så att personen kan bekräfta att du tar över numret."
            else "Skriv in mobilnumret du vill flytta från annan operatör eller behålla som Zenvenor kund."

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

                    // Tapping the shown numbers calls callback, whichever variant is displayed.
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
                                // The owner's social security number is needed only when the
                                // number belongs to someone else, so it is shown just in that
                                // case.
                                if (transferExisting) {
                                    ThreeLight(text = socialSecurityNumber.toString())
                                }
                                ThreeLight(text = phoneNumber.toString())
                            }
                        }
                    )

                    // This ready-to-port message is shown in both variants; it does not depend on
                    // transferExisting.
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

    @Composable
    fun checkoutContent(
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
        secondNewNumber: Boolean = false
    ) {
        // A null customerInfo or a null addMultipleSubs both count as a single subscription.
        val multipleSubscriptions = customerInfo?.addMultipleSubs != null && customerInfo.addMultipleSubs

        // With several subscriptions, each one needs a number choice before continuing
        val enable = if (multipleSubscriptions) {
            (secondKeepOwnNumber || secondKeepOtherNumber || secondNewNumber) &&
                    (keepOwnNumber || keepOtherNumber || newNumber)
        } else {
            // With one subscription, only the first set of choices matters; the second-* flags are
            // ignored.
            keepOwnNumber || keepOtherNumber || newNumber
        }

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
                // The weighted spacer pushes the label and the icon to the end of the row.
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
                // handler re-checks enable instead of relying on the image.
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
                            // enable alone is not enough: with a null customerInfo,
                            // multipleSubscriptions is false, so enable can still be true from the
                            // first choices. This check keeps such a tap from sending a result.
                            if (enable && customerInfo != null) {
                                // The listener reads values by these exact key strings, so
                                // renaming any of them breaks the handoff. Null strings are stored
                                // as null values. The second-* entries are sent even for a single
                                // subscription, carrying their defaults.
                                setFragmentResult(
                                    "familyCheckoutStepOne",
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
                                        "secondNewNumber" to secondNewNumber
                                    )
                                )
                            }
                        }
                )
            }
        }
    }
}
