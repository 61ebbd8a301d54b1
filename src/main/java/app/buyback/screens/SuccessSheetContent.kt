/*
 * Builds the Compose content of a success bottom sheet whose body and action button depend on a
 * SuccessBottomSheetCategory. Callers use showBottomSheet, which forwards every argument unchanged
 * to drawBottomSheet. drawBottomSheet draws a top-rounded container with a gradient layer and a
 * ConstraintLayout holding a header image, a cancel button, a body and one button. The body comes
 * from showSwishSteps, showProcessing or showHeader, and each of these simply calls its private
 * draw counterpart. The onCancel and onButtonClick callbacks pass straight from the caller to the
 * buttons, and no state is held between calls.
 */
package app.buyback.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.CancelButton
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.SixMedium
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.SuccessBottomSheet.SuccessBottomSheetCategory
import app.theme.ColorPalette as AppColors

/**
 * Renders the general body as a centered column. A null imageId leaves out the image, so the title
 * becomes the first item, and a null description leaves out the lower text with its 48-spacing top
 * gap.
 */
@Composable
private fun drawHeader(imageId: Int?, title: String, description: String?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        if (imageId != null) {
            Image(
                painter = painterResource(id = imageId),
                contentDescription = null,
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_24))
            )
        }
        SixMedium(
            title,
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_16)),
            textAlign = TextAlign.Center
        )
        if (description != null) {
            FourLight(description, modifier = Modifier.padding(top = dimensionResource(R.dimen.verticalSpacing_48)))
        }
    }
}

/**
 * Renders the processing body: a centered title, then an optional shaded order-number box, then a
 * fixed processing description from resources. With a null orderNo the box is skipped and the
 * description sits directly under the title's bottom padding.
 */
@Composable
private fun drawProcessing(title: String, orderNo: String?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        SixMedium(
            title,
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_36)),
            textAlign = TextAlign.Center
        )
        if (orderNo != null) {
            Box(modifier = Modifier.background(AppColors.orderNumberBackground)) {
                FourMedium(
                    text = stringResource(R.string.minishop_checkout_success_order_no, orderNo),
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_6))
                )
            }
        }
        FourLight(
            text = stringResource(R.string.minishop_checkout_processing_description),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.verticalSpacing_24))
        )
    }
}

/**
 * Renders the checkout body: a title, an optional order-number box styled like the processing one,
 * and a card listing fixed instruction strings from resources.
 */
@Composable
private fun drawSwishSteps(title: String, orderNo: String?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The same value is used above and below the title, so the gap is equal on both sides.
        val titlePadding = dimensionResource(R.dimen.verticalSpacing_8)
        SixMedium(
            text = title,
            modifier = Modifier.padding(top = titlePadding, bottom = titlePadding)
        )
        if (orderNo != null) {
            Box(modifier = Modifier.background(AppColors.orderNumberBackground)) {
                FourMedium(
                    text = stringResource(R.string.minishop_checkout_success_order_no, orderNo),
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_6))
                )
            }
        }
        // The card gets horizontal padding first, then vertical padding, then full width within
        // the remaining space. Its other arguments are positional, so reordering them changes
        // which InnerCard parameter receives each value.
        InnerCard(
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                .padding(top = dimensionResource(R.dimen.spacing_16), bottom = dimensionResource(R.dimen.spacing_36))
                .fillMaxWidth(),
            5.dp,
            RoundedCornerShape(6.dp),
            AppColors.cardBackground
        ) {
        // The heading and the four step strings always appear in this order, each with padding
        // below it.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            FourMedium(
                text = stringResource(R.string.minishop_checkout_success_swish_step_title),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_6))
            )
            FourLight(
                text = stringResource(R.string.minishop_checkout_success_swish_step_one),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_16))
            )
            FourLight(
                text = stringResource(R.string.minishop_checkout_success_swish_step_two),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_16))
            )
            FourLight(
                text = stringResource(R.string.minishop_checkout_success_swish_step_three),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_16))
            )
            FourLight(
                text = stringResource(R.string.minishop_checkout_success_swish_step_four),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_16))
            )
        }
        }
    }
}

/**
 * Lays out the whole sheet. The category chooses both the body composable and how the single
 * button is placed and what it does.
 */
@Composable
private fun drawBottomSheet(
    titleImageId: Int?,
    title: String,
    description: String?,
    orderNo: String?,
    type: SuccessBottomSheetCategory,
    buttonText: String,
    onCancel: () -> Unit,
    onButtonClick: () -> Unit
) {
    // Clipping the outer box rounds only the top two corners, and every layer drawn inside is cut
    // to that shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .fillMaxSize()
    ) {
        // Three evenly spaced color stops with the end color repeated put the
        // gradientStart-to-gradientEnd blend in the top half, leaving the lower half solid
        // gradientEnd.
        Box(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(AppColors.gradientStart, AppColors.gradientEnd, AppColors.gradientEnd)
                    )
                )
                .fillMaxSize()
        )
        // This layout is drawn after the gradient box, so it sits on top, and its white background
        // covers the gradient wherever the layout extends.
        ConstraintLayout(modifier = Modifier.background(Color.White).fillMaxHeight()) {
            // Each of the four references is bound to exactly one child through constrainAs below.
            val (cancelButton, headerImage, content, button) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.bottomsheet_header),
                contentDescription = null,
                modifier = Modifier.constrainAs(headerImage) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            )
            // The button is linked to the parent's top and end, so it overlaps the header image's
            // top-right area rather than sitting below it. Tapping it calls onCancel.
            CancelButton(
                modifier = Modifier.constrainAs(cancelButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                padding = dimensionResource(R.dimen.spacing_16)
            ) {
                onCancel()
            }
            val contentSpacing = dimensionResource(R.dimen.spacing_16)
            // Linking the body's top to the header image's bottom keeps every body variant below
            // the image, centered horizontally.
            Box(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                    .fillMaxWidth()
                    .constrainAs(content) {
                        top.linkTo(headerImage.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.Center
            ) {
                // Any category not matched here leaves the body empty, while the button below is
                // still drawn.
                when (type) {
                    SuccessBottomSheetCategory.MINISHOP_CHECKOUT -> showSwishSteps(title, orderNo)
                    SuccessBottomSheetCategory.MINISHOP_CHECKOUT_PROCESSING -> showProcessing(title, orderNo)
                    SuccessBottomSheetCategory.GENERAL -> showHeader(titleImageId, title, description)
                    else -> {}
                }
            }
            val buttonPadding = dimensionResource(R.dimen.spacing_36)
            // For MINISHOP_CHECKOUT the button carries an icon, follows the body with a
            // contentSpacing gap and calls onButtonClick. For every other category it is 240dp
            // wide, pinned buttonPadding above the parent's bottom, and calls onCancel, so
            // onButtonClick is never invoked.
            when (type) {
                SuccessBottomSheetCategory.MINISHOP_CHECKOUT -> {
                    ButtonComponent(
                        text = buttonText,
                        icon = R.drawable.ic_swish_2,
                        modifier = Modifier
                            .padding(horizontal = buttonPadding)
                            .constrainAs(button) {
                                top.linkTo(content.bottom, margin = contentSpacing)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        onClick = { onButtonClick() }
                    )
                }
                else -> {
                    ButtonComponent(
                        text = buttonText,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                            .width(240.dp)
                            .constrainAs(button) {
                                // Because this button is anchored to the bottom rather than to the
                                // body, a tall body can reach the button's area.
                                bottom.linkTo(parent.bottom, margin = buttonPadding)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        onClick = { onCancel() }
                    )
                }
            }
        }
    }
}

/**
 * Public entry to the general body, which passes its arguments to drawHeader unchanged.
 */
@Composable
fun showHeader(imageId: Int?, title: String, description: String?) {
    drawHeader(imageId, title, description)
}

/**
 * With the default null orderNo the order-number box is omitted.
 */
@Composable
fun showProcessing(title: String, orderNo: String? = null) {
    drawProcessing(title, orderNo)
}

/**
 * Defaults to no order number, in which case only the title and the step card appear.
 */
@Composable
fun showSwishSteps(title: String, orderNo: String? = null) {
    drawSwishSteps(title, orderNo)
}

/**
 * Public entry for the sheet. Only title, type and buttonText are required; callbacks default to
 * no-ops, so omitting onCancel makes both the cancel button and non-checkout buttons do nothing.
 */
@Composable
fun showBottomSheet(
    titleImageId: Int? = null,
    title: String,
    description: String? = null,
    orderNo: String? = null,
    type: SuccessBottomSheetCategory,
    buttonText: String,
    onCancel: () -> Unit = {},
    onButtonClick: () -> Unit = {}
) {
    // Named arguments keep the pass-through correct even though several adjacent parameters share
    // the String? and lambda types.
    drawBottomSheet(
        titleImageId = titleImageId,
        title = title,
        description = description,
        orderNo = orderNo,
        type = type,
        buttonText = buttonText,
        onCancel = onCancel,
        onButtonClick = onButtonClick,
    )
}
