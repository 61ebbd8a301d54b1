/*
 * Composable function object that draws one offer card inside a full-width Box. It adds an
 * optional badge and an optional urgency tag, then asks the fragment to render the card body.
 * Clicks on the body go back to the fragment's handleOfferClickStatic with the same offer.
 */
package com.zenvenor.selfservice.ui.v5.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.InformationTag
import com.zenvenor.selfservice.ui.UrgencyTag
import com.zenvenor.selfservice.utils.Offers

class OfferCardContent(
    private val offers: Offers,
    private val fragment: OverviewFragment
) : @Composable() () -> Unit {
    @Composable
    override operator fun invoke() {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Badge overlay
            offers.badgeText.takeIf { !it.isNullOrEmpty() }?.let { tag ->
                InformationTag(
                    title = tag,
                    background = ColorPalette.badgeBackground,
                    shape = RoundedCornerShape(topStart = 6.dp, bottomEnd = 4.dp))
            }

            // fewLeft is compared with true, so a null or false value shows no urgency tag.
            offers.fewLeft.takeIf { it == true }?.let {
                // The full-width Row with End arrangement pushes the tag to the right edge, while
                // the badge sits at the Box's default top-start corner.
                Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.End) {
                    UrgencyTag(Modifier.padding(top = 3.dp, end = 12.dp),
                        title = stringResource(R.string.minishop_few_left))

                }
            }
            // Renders the actual offer content
            fragment.renderOfferCardStatic(
                offer = offers, onOfferClick = { fragment.handleOfferClickStatic(offers) })
        }
    }
}
