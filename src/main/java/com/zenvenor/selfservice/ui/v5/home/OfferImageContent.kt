/*
 * Composable function object that draws an offer as an image with a button, with an optional
 * badge, inside a full-width Box aligned to the top start.
 */
package com.zenvenor.selfservice.ui.v5.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.zenvenor.selfservice.ui.ImageAndButton
import com.zenvenor.selfservice.ui.InformationTag
import com.zenvenor.selfservice.utils.Offers

class OfferImageContent(
    private val offers: Offers,
    private val fragment: OverviewFragment
) : @Composable() () -> Unit {
    @Composable
    override operator fun invoke() {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // A null or empty badgeText skips the tag, and any other text is shown as the badge.
            offers.badgeText.takeIf { !it.isNullOrEmpty() }?.let { tag ->
                InformationTag(
                    title = tag,
                    background = ColorPalette.badgeBackground,
                    shape = RoundedCornerShape(topStart = 6.dp, bottomEnd = 4.dp))
            }

            // The button callback passes this same offer to the fragment's click handler, as
            // OfferCardContent does for its card.
            ImageAndButton(title = offers.title, imgUrl = offers.image_url, onButtonClick = {
                fragment.handleOfferClickStatic(offer = offers)
            })
        }
    }
}
