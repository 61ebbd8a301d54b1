/*
 * Looks up the push-notification content for the app's preferences and lays it out centred: an
 * optional image, title, subtitle, description and two buttons. The content or any of its fields
 * may be missing; each missing text becomes an empty string, so the sheet still draws, with blank
 * texts and blank button labels. Only the accept button calls checkForPermission. The decline
 * button and the cross both call onClosed, and this composable never dismisses itself.
 */
package app.buyback.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import coil.compose.rememberAsyncImagePainter
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.SevenMedium
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.ui.XButton
import com.zenvenor.selfservice.utils.getContentfulPushNotification
import preferences.AppPreferenceUtils

/**
 * The push-notification info sheet: the content's texts in the app's language, a button that
 * turns notifications on ([checkForPermission]) and one that declines ([onClosed]), as the cross does.
 */
@Composable
fun PushNotificationSheetContent(
    appPreferenceUtils: AppPreferenceUtils,
    onClosed: () -> Unit,
    checkForPermission: () -> Unit
) {
    // Looked up again on each recomposition; the result may be null.
    val content = getContentfulPushNotification(appPreferenceUtils)
    val spacing = dimensionResource(R.dimen.spacing_24)
    Column(
        Modifier.fillMaxWidth().background(ColorPalette.backgroundColor()).padding(spacing),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16)),
        Alignment.CenterHorizontally
    ) {
        XButton(Modifier.align(Alignment.End), color = ColorPalette.iconColor(), onClick = onClosed)
        // The image is drawn only when a URL is present. Coil loads it asynchronously at 120 dp,
        // without a content description.
        content?.image?.url?.let { Image(rememberAsyncImagePainter(it), null, Modifier.size(120.dp)) }
        SevenMedium(content?.title.orEmpty())
        ThreeMedium(content?.subtitle.orEmpty())
        FourLight(content?.description.orEmpty())
        // The button keeps its click action even when its label is empty because the content is
        // missing.
        ButtonComponent(ButtonType.CTA, ButtonSize.Large, text = content?.acceptButtonTitle.orEmpty(),
            modifier = Modifier.fillMaxWidth(), onClick = checkForPermission)
        ButtonComponent(ButtonType.Secondary, ButtonSize.Large, text = content?.declineButtonTitle.orEmpty(),
            modifier = Modifier.fillMaxWidth(), onClick = onClosed)
    }
}
