/*
 * Draws the Compose pieces for a subscription or an offer: a data-left readout with a bar, a
 * bordered subscription card with an action button, and an offer price. Each function takes all
 * its data as parameters and holds no state of its own. Text styles, the progress bar and the
 * button come from shared components in this package. The amount, bar fill and icon come from
 * helpers in utils that map the balance, display name and type. The card only passes its button
 * click upward through onClick.
 */
package com.zenvenor.selfservice.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.Typefaces
import com.zenvenor.selfservice.utils.Offers
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.getSubscriptionDataNew
import com.zenvenor.selfservice.utils.getSubscriptionDataPercentageFloat
import com.zenvenor.selfservice.utils.getSubscriptionImageNew

// The components that show a subscription or an offer.

/** The data left of a subscription: the amount as text over a bar of what is left. */
@Composable
fun ProgressSurf(modifier: Modifier = Modifier, subscription: Subscriptions, context: Context) {
    Column(modifier.fillMaxWidth()) {
        // Both the text here and the bar fill below are derived from the same balance, so they
        // describe one amount.
        FourMedium(context.getSubscriptionDataNew(subscription.balance), Modifier.padding(bottom = 8.dp))
        // A single bar segment runs from 0f up to the fraction derived from the balance, drawn in
        // the progress colour.
        CustomLinearProgressIndicator(listOf(ProgressLine(0f, getSubscriptionDataPercentageFloat(subscription.balance), ColorPalette.progressColor)))
    }
}

/** A subscription in a bordered box: its name, alias and number, a description and a button. */
@Composable
fun ContentWithBorder(
    subscription: Subscriptions?,
    title: String,
    name: String?,
    alias: String?,
    description: String,
    buttonText: String,
    msisdn: String,
    buttonEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Modifier order matters: the first 16 dp padding sits outside the border as a margin, and the
    // second sits inside it as spacing around the content.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .border(1.dp, ColorPalette.cardBorder, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        ThreeLight(title)
        Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // With a null subscription, both display name and type are passed as null, and the
            // helper picks the icon from those.
            Image(painterResource(getSubscriptionImageNew(subscription?.displayName, subscription?.subscriptionType)), null, Modifier.size(32.dp))
            Column(Modifier.padding(start = 16.dp)) {
                // The alias wins over the name, and the text is empty when both are null.
                FourMedium(alias ?: name.orEmpty())
                ThreeLight(msisdn)
            }
        }
        ThreeLight(description, Modifier.padding(bottom = 16.dp))
        // The button fills the card's width and stays clickable unless buttonEnabled is false.
        ButtonComponent(ButtonType.CTA, ButtonSize.Medium, text = buttonText, modifier = Modifier.fillMaxWidth(), isEnabled = buttonEnabled, onClick = onClick)
    }
}

/** The price of an offer, with the regular price struck through when it differs. */
@Composable
fun PriceInfoOffers(offer: Offers) {
    Column {
        // A null current price shows as empty text rather than failing.
        FiveXtrabold(offer.currentPrice.orEmpty(), textColor = AppTheme.colors.textPrimary)
        // The struck-through regular price appears only when one is set and differs, e.g. current
        // "99 kr" with actual "149 kr" shows both, while equal prices show only the current one.
        if (offer.actualPrice != null && offer.actualPrice != offer.currentPrice) {
            ThreeLight(
                offer.actualPrice.orEmpty(),
                textColor = ColorPalette.textSecondary,
                style = Typefaces.threeLight().copy(textDecoration = TextDecoration.LineThrough)
            )
        }
    }
}
