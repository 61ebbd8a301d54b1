/*
 * Renders a promotional hero card: a network image cut to a slanted shape, title and subtitle
 * strips laid over its top edge, and a column below them with the description, an optional
 * countdown and a call-to-action button. Nullable texts and colours fall back to empty strings or
 * ColorPalette values. When the campaign item has a countdown date, HeroCounter lays
 * rememberCountdown's day, hour, minute and second fields out as a chain of Timer cells with unit
 * labels.
 */
package com.zenvenor.selfservice.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.campaign.MobileHeroQuery
import coil.compose.rememberAsyncImagePainter
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.convertStringToDateMilliSecond
import app.theme.ColorPalette
import app.theme.Typefaces

/**
 * The default boxTitleBackgroundColor is black at 50% alpha, because Color.Transparent is
 * zero-alpha black and copy only changes the alpha.
 */
@Composable
fun HeroCard(
    modifier: Modifier = Modifier,
    titleText: String? = "Have Questions?",
    titleColor: Color? = Color.White,
    titleBackgroundColor: Color? = Color.Black,
    subTitleText: String?,
    subTitleColor: Color? = Color.White,
    subTitleBackgroundColor: Color? = Color.Black,
    image: String,
    boxTitleText: String = "",
    boxTitleColor: Color = Color.White,
    boxTitleBackgroundColor: Color = Color.Transparent.copy(alpha = 0.5f),
    boxSubTitleText: String,
    descriptionText: String? =
        "Lorem ipsum dolor sit amet, consectetur adipiscing neutron calculate that converts into thousands of joules of energy. ",
    descriptionTextColor: Color? = Color.White,
    content: MobileHeroQuery.Item?,
    buttonText: String?,
    callback: () -> Unit
) {

    // toString logs a null title as the text null.
    Log.v("CardHeroLayout", titleText.toString())

    ConstraintLayout(modifier) {

        // The path lambda receives each clipped area's size, so this one shape fits whatever
        // bounds it clips.
        val customShape = GenericShape(HeroCardCustomShape)

        val (imageBox, title, subTitle, body, footer) = createRefs()

        // Filling the outer layout with only its top pinned gives the strips an anchor at the
        // image's top-start corner.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(imageBox) {
                    top.linkTo(parent.top)
                }
        ) {
            val (imageView) = createRefs()

            // Crop fills the 325dp-tall, full-width box and trims the overflow; with the slanted
            // shape on a 400dp-wide card, the bottom edge rises from 325dp at the right to about
            // 270dp at the left.
            Image(
                painter = rememberAsyncImagePainter(image),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(imageView) {
                        top.linkTo(parent.top)
                    }
                    .fillMaxWidth()
                    .height(325.dp)
                    // Clipped to the shape: without clip the layer shape only affects shadows, and
                    // the image would stay rectangular.
                    .graphicsLayer(HeroCardGraphicsLayer(customShape)),
                contentScale = ContentScale.Crop
            )
        }

        // Pinned to the image box's top-start, the title overlays the picture instead of sitting
        // above it.
        BoxedText(
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(imageBox.top)
                    start.linkTo(imageBox.start)
                }
                .fillMaxWidth(),
            textModifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
            text = titleText.orEmpty(),
            textStyle = Typefaces.heading,
            textColor = titleColor ?: ColorPalette.defaultText,
            backgroundColor = titleBackgroundColor ?: ColorPalette.titleBackground
        )

        // Stacked under the title, sharing its start edge.
        BoxedText(
            modifier = Modifier
                .constrainAs(subTitle) {
                    top.linkTo(title.bottom)
                    start.linkTo(imageBox.start)
                }
                .fillMaxWidth(),
            textModifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
            text = subTitleText.orEmpty(),
            textStyle = Typefaces.heading,
            textColor = subTitleColor ?: ColorPalette.defaultText,
            backgroundColor = subTitleBackgroundColor ?: ColorPalette.subTitleBackground
        )

        // Constrained only at its top, the column follows the subtitle's bottom and moves down
        // when either strip wraps onto more lines.
        Column(
            modifier = Modifier.constrainAs(body) {
                top.linkTo(subTitle.bottom)
            }
        ) {

            FourLight(
                text = descriptionText.orEmpty(),
                modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
                textColor = descriptionTextColor ?: ColorPalette.defaultText
            )

            // Shows only when content is non-null and its countDownToDate is non-empty; the
            // caption then reads content.boxSubTitle, not the boxSubTitleText parameter.
            if (!content?.countDownToDate.isNullOrEmpty()) {
                ThreeMedium(
                    text = content?.boxSubTitle.orEmpty(),
                    modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
                    textColor = descriptionTextColor ?: ColorPalette.defaultText
                )

                // The negative offset pulls the counter up by spacing_24; offset shifts only
                // placement, so the button keeps the unshifted slot. The date is non-null here, so
                // toString passes the string through unchanged.
                HeroCounter(
                    modifier = Modifier.offset(
                        y = -dimensionResource(id = R.dimen.spacing_24)
                    ),
                    countDownToDate = convertStringToDateMilliSecond(
                        content?.countDownToDate.toString()
                    )
                )
            }

            // Width is fixed at 130dp; the later vertical padding only adds space above and below.
            ButtonComponent(
                type = ButtonType.CTA,
                text = buttonText.orEmpty(),
                modifier = Modifier
                    .width(130.dp)
                    .padding(
                        top = 16.dp,
                        bottom = 24.dp
                    ), onClick = HeroCardCallback(callback)
            )
        }
    }
}

/**
 * Takes the target time in milliseconds from convertStringToDateMilliSecond and feeds it to
 * rememberCountdown.
 */
@Composable
fun HeroCounter(modifier: Modifier, countDownToDate: Long) {

    val paddingSmall = 3.dp

    // Clip comes before background so the 30%-alpha black backdrop follows the diagonal; the other
    // order would paint a full rectangle.
    ConstraintLayout(
        modifier = modifier
            .clip(GenericShape(HeroCardCustomShape))
            .background(Color.Transparent.copy(alpha = 0.30f))
    ) {

        val (hrs, min, sec, day, hrsMeasure, minMeasure, secMeasure, dayMeasure) = createRefs()

        val counter = rememberCountdown(destinationTimeMillis = countDownToDate)

        // The days cell needs more than one day left: daysLeft 2 shows it, while 1 or 0 hides it
        // and its label.
        if (counter.daysLeft.toInt() > 1) {

            Timer(
                modifier = Modifier.constrainAs(day) {
                    // Mutual start and end links with 3dp end margins chain the cells across the
                    // parent, and the top and bottom links centre them vertically.
                    width = Dimension.wrapContent
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(hrs.start, paddingSmall)
                    bottom.linkTo(parent.bottom)
                },
                numberText = counter.daysLeft.toString(), unitText = "DAYS"
            )
        }

        Timer(
            modifier = Modifier.constrainAs(hrs) {
                width = Dimension.wrapContent
                start.linkTo(day.end)
                top.linkTo(parent.top)
                end.linkTo(min.start, paddingSmall)
                bottom.linkTo(parent.bottom)
            }, numberText = counter.hrs.toString(), unitText = "HRS"
        )

        Timer(
            modifier = Modifier.constrainAs(min) {
                width = Dimension.wrapContent
                start.linkTo(hrs.end)
                top.linkTo(parent.top)
                end.linkTo(sec.start, paddingSmall)
                bottom.linkTo(parent.bottom)
            }, numberText = counter.min.toString(), unitText = "MIN"
        )

        Timer(
            modifier = Modifier.constrainAs(sec) {
                width = Dimension.wrapContent
                start.linkTo(min.end)
                top.linkTo(parent.top)
                // sec ends the chain at parent.end with no margin.
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }, numberText = counter.sec.toString(), unitText = "SEC"

        )

        // This label spans from parent.start to hrs.end, so when the days cell is shown it centres
        // under days and hours together rather than under hrs alone.
        MediumLight(
            text = "HRS",
            modifier = Modifier.constrainAs(hrsMeasure) {
                start.linkTo(parent.start)
                top.linkTo(hrs.bottom)
                end.linkTo(hrs.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.wrapContent
            })

        MediumLight(
            text = "MIN",
            modifier = Modifier.constrainAs(minMeasure) {
                start.linkTo(min.start)
                top.linkTo(hrs.bottom)
                end.linkTo(min.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.wrapContent
            })

        MediumLight(
            text = "SEC",
            modifier = Modifier.constrainAs(secMeasure) {
                start.linkTo(sec.start)
                top.linkTo(sec.bottom)
                end.linkTo(sec.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.wrapContent
            })


        // Uses the same guard as the days Timer, so the DAYS label appears only with its cell.
        if (counter.daysLeft.toInt() > 1) {
        MediumLight(
            text = "DAYS",
            modifier = Modifier.constrainAs(dayMeasure) {
                start.linkTo(day.start)
                top.linkTo(day.bottom)
                end.linkTo(day.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.wrapContent
            })
        }
    }
}
