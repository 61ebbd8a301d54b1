/*
 * Draws a fixed-height referral card in Jetpack Compose: a remote image across the top, two
 * coloured text boxes overlapping its lower edge, a line of text and a call-to-action button that
 * opens a web link. The class holds the strings and the hosting ReferralFragment, and composable
 * code calls it like a function through invoke. A ConstraintLayout places each element below the
 * previous one, so changing one element's links moves everything under it. The button's click
 * handler asks the fragment for a context, so the fragment must still be attached when the button
 * is tapped.
 */
package com.zenvenor.selfservice.ui.v5.referral

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.utils.openWeb
import app.theme.ColorPalette
import app.theme.Typefaces

/**
 * path is appended to the host to form the image URL. The texts go, in order, to the first box,
 * the second box, the body text and the button label. link is opened when the button is tapped.
 */
internal class ReferralFragmentB(
    private val path: String,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
    private val fragment: ReferralFragment,
    private val link: String
) {
    /**
     * The URL is rebuilt on every recomposition, and any occurrence of the fixed segment is
     * removed from the whole string, not only from path.
     */
    @Composable
    operator fun invoke() {
        // Full image URL built from the configured path
        val imageUrl: String = "https://www.brand.example$path".replace("gaubdlm5cst3/", "")

        // The card is 476dp tall and the image is 325dp tall. The first box starts at 240dp, so
        // the boxes sit over the bottom 85dp of the image.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().height(476.dp)) {
            val (imageRef, firstBoxRef, secondBoxRef, textRef, buttonRef) = createRefs()

            ConstraintLayout(
                modifier = Modifier.fillMaxSize().constrainAs(imageRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                val (image) = createRefs()
                Image(
                    painter = rememberAsyncImagePainter(imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            start.linkTo(parent.start)
                        }
                        .fillMaxWidth()
                        .height(325.dp),
                    contentScale = ContentScale.FillBounds
                )
            }

            BoxedText(
                Modifier.constrainAs(firstBoxRef) {
                    // This is measured from the card's top, not from the image, so changing the
                    // image height does not move this box.
                    top.linkTo(parent.top, 240.dp)
                    start.linkTo(imageRef.start, 24.dp)
                    end.linkTo(parent.end)
                }.fillMaxWidth(),
                Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
                text = first,
                textStyle = Typefaces.boxedText,
                textColor = ColorPalette.boxedTextColor,
                backgroundColor = ColorPalette.firstBoxColor
            )

            BoxedText(
                Modifier.constrainAs(secondBoxRef) {
                    top.linkTo(firstBoxRef.bottom, 10.dp)
                    start.linkTo(imageRef.start, 24.dp)
                    end.linkTo(parent.end)
                }.fillMaxWidth(),
                Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
                text = second,
                textStyle = Typefaces.boxedText,
                textColor = ColorPalette.boxedTextColor,
                backgroundColor = ColorPalette.secondBoxColor
            )

            FourLight(
                third,
                Modifier.constrainAs(textRef) {
                    top.linkTo(secondBoxRef.bottom, 24.dp)
                    // The text is inset 24dp on both sides of the second box, so it is 48dp
                    // narrower than that box.
                    start.linkTo(secondBoxRef.start, 24.dp)
                    end.linkTo(secondBoxRef.end, 24.dp)
                }.fillMaxWidth()
            )

            ButtonComponent(
                type = ButtonType.CTA,
                text = fourth,
                modifier = Modifier.constrainAs(buttonRef) {
                    top.linkTo(textRef.bottom, 24.dp)
                    start.linkTo(imageRef.start, 14.dp)
                    // The button has both a top and a bottom link, so it sits between the text
                    // plus 24dp and the card's bottom minus 24dp.
                    bottom.linkTo(parent.bottom, 24.dp)
                },
                onClick = {
                    val context: Context = fragment.requireContext()
                    context.openWeb(link)
                }
            )
        }
    }
}
