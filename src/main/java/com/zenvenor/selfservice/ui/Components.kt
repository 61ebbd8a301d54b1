/*
 * Shared Jetpack Compose building blocks for the app's screens: text styles, buttons, cards, menu
 * rows, card heads, inputs, toggles, link texts, load states, countdowns and shop pieces, colored
 * from AppTheme, ColorPalette and Typefaces. The string text composables pass through the private
 * AppText with ellipsis overflow, and ButtonComponent, ButtonComponentOnlyIcon and PrimaryButton
 * draw through the private ButtonBox, so shape, colors and loading behavior change in one place
 * each. Counter and CampaignCounter share rememberCountdown, which ticks a remembered clock about
 * once a second and splits what is left with countdown. The composables keep little state of their
 * own (a remembered clock, a dropdown's open flag, an autofill node); data and callbacks come from
 * the caller.
 */
package com.zenvenor.selfservice.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.Typefaces
import com.airbnb.lottie.LottieAnimationView
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.DataSourceModel
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.MiniShopProducts
import kotlinx.coroutines.delay

/** Pixels for this many density-independent pixels of the device. */
val Number.toPx: Float
    get() = toFloat() * Resources.getSystem().displayMetrics.density

/** Density-independent pixels for this many pixels on the current screen. */
@Composable
fun pxToDp(px: Number): Dp = with(LocalDensity.current) { px.toFloat().toDp() }

/** A dashed outline of [shape], drawn behind the content. */
fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp,
    dashLength: Dp,
    gapLength: Dp,
    cap: StrokeCap = StrokeCap.Round,
) = drawBehind {
    // The outline is rebuilt from the current draw size on each draw, so the dashes follow any
    // size change, and layoutDirection lets direction-aware shapes mirror in right-to-left
    // layouts.
    val outline = shape.createOutline(size, layoutDirection, this)
    // The interval array alternates one dash of dashLength and one gap of gapLength from phase 0;
    // for example 4.dp and 2.dp repeat every 6.dp. The Dp values become pixels through the draw
    // scope's density.
    val stroke = Stroke(
        width = strokeWidth.toPx(),
        cap = cap,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()), 0f)
    )
    // It is drawn behind the content, so the content covers the dashes wherever the two overlap.
    drawOutline(outline, color, style = stroke)
}

// Text styles of the size scale (see Typefaces), one composable each.

@Composable
private fun AppText(
    text: String,
    modifier: Modifier,
    textColor: Color,
    textAlign: TextAlign?,
    maxLines: Int,
    style: TextStyle,
) = Text(
    text = text,
    modifier = modifier,
    color = textColor,
    textAlign = textAlign,
    overflow = TextOverflow.Ellipsis,
    maxLines = maxLines,
    style = style,
)

/**
 * Each style composable below hands its arguments to AppText unchanged, and only the default style
 * differs, so a caller can swap the style and keep the rest. With the default maxLines of
 * Int.MAX_VALUE the ellipsis never appears; it trims only once a caller limits the lines.
 */
@Composable
fun TwoLight(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = Typefaces.twoLight()) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size two, medium weight; InformationTag sets its text in this style on a single line.
 */
@Composable
fun TwoMedium(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = Typefaces.twoMedium()) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size three, light. Its default style comes from AppTheme.typography, as for most sizes here,
 * while TwoLight, TwoMedium, FiveXtrabold and SevenMedium read theirs from Typefaces.
 */
@Composable
fun ThreeLight(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = AppTheme.typography.ThreeLight) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/** The same style for text with its own markup (bold parts, links), such as HTML content texts. */
@Composable
fun ThreeLight(text: AnnotatedString, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary) =
    Text(text, modifier, color = textColor, style = AppTheme.typography.ThreeLight)

/**
 * Size three, medium; ButtonComponent sets its label in this style on one line, so a label too
 * long for the button ends in an ellipsis.
 */
@Composable
fun ThreeMedium(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = AppTheme.typography.ThreeMedium) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size four, light; HeaderContent sets the page description in it.
 */
@Composable
fun FourLight(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = AppTheme.typography.FourLight) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size four, medium; large card heads, titles in ImageTextAndMeta and InfoContentWithIcon, and the
 * Loading, Success and Error texts use it.
 */
@Composable
fun FourMedium(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = AppTheme.typography.FourMedium) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size four, extra bold, with its default from AppTheme.typography.
 */
@Composable
fun FourXtrabold(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = AppTheme.typography.FourXtraBold) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size five, medium; the titles laid over the images of ImageAndButton, ImageAndText and
 * CampaignCard.
 */
@Composable
fun FiveMedium(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = AppTheme.typography.FiveMedium) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size five, extra bold; Timer and the current price in PriceInfo use it.
 */
@Composable
fun FiveXtrabold(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = Typefaces.fiveXtraBold()) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size six, medium; CampaignCounter sets its heading in it.
 */
@Composable
fun SixMedium(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = AppTheme.typography.SixMedium) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size seven, medium, with its default style read from Typefaces.
 */
@Composable
fun SevenMedium(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = Typefaces.sevenMedium()) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/**
 * Size seven, extra bold, with its default from AppTheme.typography.
 */
@Composable
fun SevenXtrabold(text: String, modifier: Modifier = Modifier, textColor: Color = AppTheme.colors.textPrimary, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, style: TextStyle = AppTheme.typography.SevenXtraBold) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/** The small unit label under a countdown number. */
@Composable
fun MediumLight(text: String, modifier: Modifier = Modifier, textColor: Color = ColorPalette.white, textAlign: TextAlign? = null, maxLines: Int = 1, style: TextStyle = AppTheme.typography.OneLight) =
    AppText(text, modifier, textColor, textAlign, maxLines, style)

/** One countdown number; the unit is read out with it. */
@Composable
fun Timer(modifier: Modifier = Modifier, numberText: String, unitText: String) =
    FiveXtrabold(numberText, modifier.semantics { contentDescription = "$numberText $unitText" }, ColorPalette.white)

/** A text of [parts] in which the tagged parts, the matches, are set in bold. */
@Composable
fun HighlightedText(parts: List<LinkTextData>, modifier: Modifier = Modifier) {
    // Parts are appended in list order with no separators, and only those with a non-null tag get
    // the extra-bold span; for example "Find ", "mo" (tagged) and "bile" give "Find mobile" with
    // "mo" in bold.
    val text = buildAnnotatedString {
        parts.forEach { part ->
            if (part.tag != null) withStyle(SpanStyle(fontWeight = FontWeight.ExtraBold)) { append(part.text) } else append(part.text)
        }
    }
    // Unlike LinkText, no string annotations are pushed and plain Text is used, so the bold parts
    // take no taps.
    Text(text, modifier, color = AppTheme.colors.textPrimary, style = Typefaces.body)
}

/** Text on a colored box, the way the app sets headings. */
@Composable
fun BoxedText(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
    text: String,
    textStyle: TextStyle = Typefaces.heading,
    textColor: Color = ColorPalette.boxedTextColor,
    backgroundColor: Color = ColorPalette.highlight,
) {
    // The caller's modifier sizes and places the box, while textModifier pads and colors only the
    // text inside it.
    Box(modifier) {
        // textModifier comes before the background, so its padding lies outside the colored area:
        // with the default 3.dp by 1.dp padding the color hugs the text and the padding stays
        // clear around it. A caller that passes its own textModifier drops that default padding.
        Text(text, textModifier.then(Modifier.background(backgroundColor)), color = textColor, style = textStyle)
    }
}

// Buttons

private val ButtonSize.height: Dp
    get() = when (this) {
        // Heights per size. The pill corner radius, the spinner size, and the width and icon size
        // of icon-only buttons are all derived from these.
        ButtonSize.Small -> 32.dp
        ButtonSize.Medium -> 40.dp
        ButtonSize.Large -> 48.dp
    }

/**
 * The first of each pair is the background and the second the text and icon color; for example CTA
 * is the highlight color with anthracite text.
 */
private fun ButtonType.colors(): Pair<Color, Color> = when (this) {
    ButtonType.CTA -> ColorPalette.highlight to ColorPalette.anthracite
    ButtonType.Primary -> ColorPalette.anthracite to ColorPalette.white
    ButtonType.Secondary -> ColorPalette.white to ColorPalette.anthracite
    // Tertiary has no fill, so only its anthracite text shows on whatever lies behind it.
    ButtonType.Tertiary -> Color.Transparent to ColorPalette.anthracite
    ButtonType.Blackish -> ColorPalette.black to ColorPalette.white
}

/**
 * Draws the app's buttons: a pill of the size's height whose fill, border and click state follow
 * type, isEnabled and isLoading, with a spinner taking the content's place while loading.
 */
@Composable
private fun ButtonBox(
    type: ButtonType,
    size: ButtonSize,
    modifier: Modifier,
    isLoading: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val (background, foreground) = type.colors()
    // A corner radius of half the height makes the ends fully round, so Medium is 40.dp tall with
    // 20.dp corners. A disabled button gets the disabled fill but keeps its foreground color. Only
    // Secondary shows a 1.dp border, in its foreground color. Clicks are off while loading or
    // disabled, and the 16.dp padding comes after clickable, so the padded edge takes taps too.
    Box(
        modifier
            .height(size.height)
            .background(if (isEnabled) background else ColorPalette.disabled, RoundedCornerShape(size.height / 2))
            .border(BorderStroke(1.dp, if (type == ButtonType.Secondary) foreground else Color.Transparent), RoundedCornerShape(size.height / 2))
            .clickable(enabled = isEnabled && !isLoading, onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The spinner is half the button height (20.dp for Medium) in the foreground color. It
        // replaces the content rather than covering it, so a button without a fixed width can
        // shrink to the spinner while loading.
        if (isLoading) CircularProgressIndicator(Modifier.size(size.height / 2), color = foreground, strokeWidth = 2.dp)
        else content()
    }
}

/**
 * The app's button: a text with an optional icon on each side, or a cross when [isCancel]. While
 * [isLoading] it shows a spinner and takes no clicks; a disabled button takes none either.
 */
@Composable
fun ButtonComponent(
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.Medium,
    resourceIdLeft: Int? = null,
    text: String,
    icon: Int? = null,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    isCancel: Boolean = false,
    onClick: () -> Unit = ComponentsKtButtonComponent1,
) {
    // Only the foreground is needed here; ButtonBox reads the background from the same type.
    val foreground = type.colors().second
    ButtonBox(type, size, modifier, isLoading, isEnabled, onClick) {
        Row(contentModifier, verticalAlignment = Alignment.CenterVertically) {
            // The left image and the right icon are 20.dp each and sit 8.dp from the text; neither
            // has a content description.
            if (resourceIdLeft != null) Image(painterResource(resourceIdLeft), null, Modifier.padding(end = 8.dp).size(20.dp))
            // With isCancel the close icon replaces the text, so text is not shown at all; the
            // icon carries the close string for accessibility.
            if (isCancel) Icon(Icons.Default.Close, stringResource(R.string.close), tint = foreground)
            else ThreeMedium(text, textColor = foreground, maxLines = 1)
            if (icon != null) Image(painterResource(icon), null, Modifier.padding(start = 8.dp).size(20.dp))
        }
    }
}

/** A round button holding only an icon. */
@Composable
fun ButtonComponentOnlyIcon(
    type: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.Medium,
    icon: Int,
    modifier: Modifier = Modifier,
    enableLoader: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit = ComponentsKtButtonComponentOnlyIcon1,
) = ButtonBox(type, size, modifier.width(size.height * 1.5f), enableLoader, isEnabled, onClick) {
    // The box is 1.5 times as wide as it is tall (60.dp by 40.dp for Medium), and the image takes
    // half the height. enableLoader is passed as ButtonBox's isLoading, so while it is true the
    // spinner replaces this image and taps are off.
    Image(painterResource(icon), null, Modifier.size(size.height / 2))
}

/** Full-width primary call to action. */
@Composable
fun PrimaryButton(text: String, isEnabled: Boolean = true, onClick: () -> Unit) =
    ButtonComponent(ButtonType.CTA, ButtonSize.Large, text = text, modifier = Modifier.fillMaxWidth().padding(16.dp), isEnabled = isEnabled, onClick = onClick)

/** The close cross of sheets and dialogs. */
@Composable
fun CancelButton(modifier: Modifier = Modifier, padding: Dp = 0.dp, color: Color = AppTheme.colors.textPrimary, onClick: () -> Unit) =
    IconButton(onClick = onClick, modifier = modifier.padding(padding)) {
        // IconButton gives the cross its own touch target larger than the icon; the padding
        // argument adds space around that target through the modifier.
        Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close), tint = color)
    }

/** A small close cross. */
@Composable
fun XButton(modifier: Modifier = Modifier, size: Dp = 24.dp, color: Color = AppTheme.colors.textPrimary, onClick: () -> Unit) =
    Icon(Icons.Default.Clear, stringResource(R.string.close), modifier.size(size).clickable(onClick = onClick), tint = color)

/** A button bar kept at the bottom of the screen under the content, which scrolls on its own. */
@Composable
fun BottomStickLayout(
    validButton: @Composable () -> Unit = ComposableSingletonsComponentsKt.lambda_3,
    content: @Composable () -> Unit,
) {
    // The outer column fills the screen. Weight 1f gives content all the height left once
    // validButton is measured, so the button stays at the bottom however short or long the content
    // is.
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.weight(1f)) { content() }
        validButton()
    }
}

// Cards and menus

@Composable
fun OuterCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    backgroundColor: Color = AppTheme.colors.cardBackground,
    elevation: Dp = 0.dp,
    verticalContentPadding: Dp = 0.dp,
    content: @Composable () -> Unit,
) = Card(modifier.fillMaxWidth(), shape = shape, backgroundColor = backgroundColor, elevation = elevation) {
    // OuterCard always fills the width; verticalContentPadding pads the content inside the card,
    // not the card itself.
    Box(Modifier.padding(vertical = verticalContentPadding)) { content() }
}

/**
 * Unlike OuterCard, it neither fills the width nor pads its content; the caller's modifier sizes
 * it, and the default corner radius is the smaller 6.dp.
 */
@Composable
fun InnerCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    shape: Shape = RoundedCornerShape(6.dp),
    backgroundColor: Color = ColorPalette.innerCardBackground,
    content: @Composable () -> Unit,
) = Card(modifier, shape = shape, backgroundColor = backgroundColor, elevation = elevation, content = content)

/**
 * A full-width card whose whole area takes taps, with elevation fixed at 0.dp; the click handler
 * is built from onClick by ComponentsKtClickableCard111.
 */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    backgroundColor: Color = AppTheme.colors.cardBackground,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) = Card(
    modifier.fillMaxWidth().clickable(onClick = ComponentsKtClickableCard111(onClick)),
    shape = shape,
    backgroundColor = backgroundColor,
    elevation = 0.dp,
    content = content
)

/** A list of menu rows. */
@Composable
fun SubMenu(showDivider: Boolean = true, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The optional divider goes above the rows. Each SubMenuRow draws its own divider below
    // itself, so with showDivider the list is closed by a line at both ends.
    Column(modifier.fillMaxWidth()) {
        if (showDivider) CustomDivider()
        content()
    }
}

/**
 * A menu row: a label with a value or an arrow at its end. With [copy], tapping the row puts the
 * value on the clipboard.
 */
@Composable
fun SubMenuRow(
    title: Int? = null,
    subTitle: String? = null,
    value: String? = null,
    color: Color = AppTheme.colors.textPrimary,
    copy: Boolean = false,
    context: Context? = null,
    showArrow: Boolean = false,
    showValue: Boolean = true,
    clickable: Boolean = true,
    onClick: (() -> Unit)? = null,
    buttonContent: (@Composable () -> Unit)? = null,
) {
    Column {
        // A row takes taps only when clickable is true and it has something to do, an onClick or
        // copy; otherwise it shows no ripple.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = clickable && (onClick != null || copy)) {
                    // Copying needs all of copy, a context and a value. With copy but no context
                    // or value the row still takes taps and runs onClick but copies nothing. The
                    // clip label is the title's string, or null without a title.
                    if (copy && context != null && value != null) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(title?.let(context::getString), value))
                    }
                    // onClick runs after the copy, and also when nothing was copied.
                    onClick?.invoke()
                }
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label column takes all width left after the value, the button content and the
            // arrow, so a long title wraps instead of pushing them off the row.
            Column(Modifier.weight(1f)) {
                if (title != null) ThreeMedium(stringResource(title))
                if (subTitle != null) ThreeLight(subTitle)
            }
            // showValue only hides the value from view; copy still puts it on the clipboard.
            if (value != null && showValue) ThreeMedium(value, textColor = color)
            buttonContent?.invoke()
            // The drop-down arrow rotated by -90 degrees points right, to the row's end in
            // left-to-right layouts.
            if (showArrow) Icon(Icons.Default.ArrowDropDown, null, Modifier.rotate(-90f), tint = color)
        }
        // Every row ends with its own divider, whatever the SubMenu's showDivider says.
        CustomDivider()
    }
}

/** A menu row with an icon, a headline and an optional link text or tag. */
@Composable
fun SubMenuLink(
    icon: Int? = null,
    headline: Int,
    linkText: String? = null,
    done: Boolean = false,
    showDivider: Boolean = true,
    tagPrefix: String? = null,
    enabled: Boolean = true,
    onRowClick: () -> Unit = SubMenuLinkMetaPreview,
) {
    Column {
        // The whole row shares one click handler and the enabled flag; a disabled row also greys
        // its headline with the disabled color.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onRowClick)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The optional icon is 24.dp, 16.dp before the headline, with no content description.
            if (icon != null) Image(painterResource(icon), null, Modifier.padding(end = 16.dp).size(24.dp))
            // The headline takes the free width, so the tag and link text stay at the row's end.
            ThreeMedium(stringResource(headline), Modifier.weight(1f), if (enabled) AppTheme.colors.textPrimary else ColorPalette.disabled)
            // The tag shows only when done is true and tagPrefix is given; tagPrefix is then the
            // tag's whole text.
            if (done && tagPrefix != null) InformationTag(tagPrefix)
            if (linkText != null) ThreeLight(linkText, textColor = AppTheme.colors.link)
        }
        if (showDivider) CustomDivider()
    }
}

/**
 * A 1.dp divider in the palette's divider color, used between menu rows and under text rows.
 */
@Composable
fun CustomDivider(modifier: Modifier = Modifier, color: Color = ColorPalette.divider) =
    Divider(modifier, color = color, thickness = 1.dp)

/** A tag with a colored background. */
@Composable
fun InformationTag(
    title: String,
    background: Color = ColorPalette.badgeBackground,
    shape: Shape = RoundedCornerShape(4.dp),
    modifier: Modifier = Modifier,
) = TwoMedium(title, modifier.background(background, shape).padding(horizontal = 8.dp, vertical = 2.dp), ColorPalette.anthracite, maxLines = 1)

/** "Few left" style tag. */
@Composable
fun UrgencyTag(modifier: Modifier = Modifier, title: String) =
    InformationTag(title, ColorPalette.discountPrice, RoundedCornerShape(12.dp), modifier)

/** Two tags introducing a page. */
@Composable
fun PageInfoTag(tagTextFirst: String, tagTextSecond: String, modifier: Modifier = Modifier) =
    Row(modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The two tags sit 8.dp apart in a row inset 16.dp on each side.
        InformationTag(tagTextFirst)
        InformationTag(tagTextSecond)
    }

// Heads

/** A head with a text above a meta text, the meta under the text. */
@Composable
private fun HeadTextAndMeta(text: String?, meta: List<String>, modifier: Modifier = Modifier, small: Boolean = false) {
    // The text and the meta column are placed against each other, with the constraint builders
    // chosen by small.
    ConstraintLayout(modifier) {
        val (firstText, secondText) = createRefs()
        // firstConstraints, built from the secondText reference, is applied to the text, and
        // secondConstraints, built from firstText, to the meta column, so each element is
        // positioned relative to the other.
        val firstConstraints = if (small) HeadTextAndMetaSmallSecondTextConstraints(secondText) else HeadTextAndMetaSecondTextConstraints(secondText)
        val secondConstraints = if (small) HeadTextAndMetaSmallFirstTextConstraints(firstText) else HeadTextAndMetaFirstTextConstraints(firstText)
        // A null text becomes empty, so the text element is still laid out. The small variant has
        // light text over medium meta lines; the large one has medium text over light meta lines.
        if (small) ThreeLight(text.orEmpty(), Modifier.constrainAs(firstText, firstConstraints))
        else FourMedium(text.orEmpty(), Modifier.constrainAs(firstText, firstConstraints))
        Column(Modifier.constrainAs(secondText, secondConstraints)) {
            // Meta lines stack in list order, one Text each; an empty list leaves an empty column.
            meta.forEach { if (small) ThreeMedium(it) else ThreeLight(it) }
        }
    }
}

/**
 * The head of a card: an icon or image above a text with its meta lines (name, number,
 * description, an HTML-formatted description) and an optional status tag, on [statusGood]'s
 * color, in the top end corner.
 */
@Composable
fun Head(
    text: String? = null,
    icon: Int? = null,
    name: String? = null,
    numberText: String? = null,
    description: String? = null,
    imageUrl: String? = null,
    htmlDescription: String? = null,
    status: String? = null,
    statusGood: Color = ColorPalette.paid,
    modifier: Modifier = Modifier,
) {
    // Padded 24.dp on all sides. The image slot holds the icon if given, else an image loaded from
    // imageUrl, else nothing.
    ConstraintLayout(modifier.fillMaxWidth().padding(24.dp)) {
        val (image, headTextAndMeta, tag) = createRefs()
        // When both icon and imageUrl are given, the icon wins.
        if (icon != null) {
            Image(painterResource(icon), null, Modifier.constrainAs(image, HeadContentTextConstraints(headTextAndMeta)).size(48.dp), Alignment.CenterStart)
        } else if (imageUrl != null) {
            // The URL image, drawn by ComponentsKt24, fills a box 48.dp high whose width is not
            // fixed, unlike the 48.dp square icon.
            Box(Modifier.constrainAs(image, HeadContentTextConstraints(headTextAndMeta)).height(48.dp)) { ComponentsKt24(imageUrl)() }
        }
        // Meta lines are name, number, description and the HTML description as text, in that
        // order, with nulls left out; for example only name and description give two lines.
        HeadTextAndMeta(
            text,
            listOfNotNull(name, numberText, description, htmlDescription?.let { Formatting().formatDataWithHtmlTag(it).toString() }),
            Modifier.constrainAs(headTextAndMeta, HeadContentImageConstraints(icon, imageUrl, image)).padding(top = 8.dp)
        )
        // statusGood only colors the tag's background; the tag text stays anthracite as
        // InformationTag sets it.
        if (status != null) {
            InformationTag(status, statusGood, modifier = Modifier.constrainAs(tag, Head1_2_1))
        }
    }
}

/** A smaller head: an icon above a text with name and number. */
@Composable
fun HeadSmall(text: String? = null, icon: Int? = null, name: String? = null, number: String? = null, modifier: Modifier = Modifier) {
    // Smaller than Head: 16.dp vertical padding, a 32.dp icon and the small head text, with no URL
    // image and no status tag.
    ConstraintLayout(modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        val (image, headTextAndMeta) = createRefs()
        if (icon != null) {
            Image(painterResource(icon), null, Modifier.constrainAs(image, HeadContentSmallTextConstraints(headTextAndMeta)).size(32.dp), Alignment.CenterStart)
        }
        // The meta lines are name and number, nulls left out.
        HeadTextAndMeta(
            text,
            listOfNotNull(name, number),
            Modifier.constrainAs(headTextAndMeta, HeadContentSmallImageConstraints(icon, image)),
            small = true
        )
    }
}

/** The header of a page: heading, description, up to two tags and a button or a back arrow. */
@Composable
fun HeaderContent(
    header: String,
    description: String,
    tagText: String? = null,
    tag2Text: String? = null,
    buttonText: String? = null,
    buttonWidth: Dp = 160.dp,
    showBackIcon: Boolean = false,
    onBackIconClick: () -> Unit = {},
    onButtonClick: () -> Unit = {},
) {
    // Items are 8.dp apart in a column padded 16.dp; heading, description and the optional parts
    // follow in fixed order.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (showBackIcon) {
            IconButton(onClick = onBackIconClick) { Icon(Icons.Default.ArrowBack, null) }
        }
        BoxedText(text = header)
        FourLight(description)
        // Two tags show only when both texts are given; a tag2Text without tagText shows nothing,
        // because the single-tag branch checks tagText only.
        if (tagText != null && tag2Text != null) PageInfoTag(tagText, tag2Text, Modifier)
        else if (tagText != null) InformationTag(tagText)
        // The button is Secondary and Small with a width fixed by buttonWidth (160.dp by default),
        // so a longer label ends in an ellipsis.
        if (buttonText != null) ButtonComponent(ButtonType.Secondary, ButtonSize.Small, text = buttonText, modifier = Modifier.width(buttonWidth), onClick = onButtonClick)
    }
}

/** The top bar of the checkout steps: a back arrow (its tap runs [onBackClick]) and an optional log-out link. */
@Composable
fun HeaderTabComponent(
    isBackButtonVisible: Boolean = false,
    isShowLogOut: Boolean = false,
    onLogOutClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // A 56.dp bar; the spacer takes the free width, so the log-out link sits at the end even
    // without a back arrow.
    Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        if (isBackButtonVisible) IconButton(onClick = onBackClick) { Icon(Icons.Default.ArrowBack, null) }
        Spacer(Modifier.weight(1f))
        // The 16.dp padding lies inside the clickable area, which enlarges the log-out link's
        // touch target.
        if (isShowLogOut) ThreeMedium(stringResource(R.string.menu_logout), Modifier.clickable(onClick = onLogOutClick).padding(16.dp))
    }
}

/** The top bar of the surf-SIM checkout. */
@Composable
fun HeaderTabSurfSimComponent(onBackClick: () -> Unit) =
    HeaderTabComponent(isBackButtonVisible = true, onBackClick = onBackClick)

// Images with text

@Composable
fun ImageAndButton(title: String?, imgUrl: String?, onButtonClick: () -> Unit) {
    // A 160.dp-high block: the image fills it and the title and button are laid over it, later
    // children drawn on top of earlier ones.
    ConstraintLayout(Modifier.fillMaxWidth().height(160.dp)) {
        val (image, text, button) = createRefs()
        Box(Modifier.constrainAs(image, ImageAndButtonFillLinks).fillMaxSize()) {
            // Without imgUrl, ComponentsKt10's content fills the box instead.
            if (imgUrl != null) ComponentsKt22(imgUrl)() else ComponentsKt10()()
        }
        // The title is 24.dp from the start and at most 160.dp wide, wrapping within that; a null
        // title shows as empty.
        FiveMedium(title.orEmpty(), Modifier.constrainAs(text, ImageAndButtonVerticalLinks).padding(start = 24.dp).width(160.dp))
        // A small CTA with the shop's read-more text; its tap handler is built from onButtonClick.
        ButtonComponent(
            ButtonType.CTA,
            ButtonSize.Small,
            text = stringResource(R.string.minishop_read_more),
            modifier = Modifier.constrainAs(button, ImageAndButtonIconLinks),
            onClick = ImageAndButtonClick(onButtonClick)
        )
    }
}

/**
 * Laid out like ImageAndButton but 200.dp high, with a text under the title instead of a button.
 */
@Composable
fun ImageAndText(title: String?, text: String?, imageUrl: String?) {
    ConstraintLayout(Modifier.fillMaxWidth().height(200.dp)) {
        val (image, titleRef, textRef) = createRefs()
        Box(Modifier.constrainAs(image, ImageAndTextFillLinks).fillMaxSize()) {
            // Without imageUrl, ComponentsKt28's content fills the box.
            if (imageUrl != null) ComponentsKt24(imageUrl)() else ComponentsKt28()()
        }
        FiveMedium(title.orEmpty(), Modifier.constrainAs(titleRef, ImageAndTextVerticalLinks).padding(start = 24.dp).width(180.dp))
        // The text is 140.dp wide; a null text shows as empty.
        ThreeLight(text.orEmpty(), Modifier.constrainAs(textRef, ImageAndTextSpacedLinks).width(140.dp))
    }
}

/** A campaign banner: a title and a description over the campaign image. */
@Composable
fun CampaignCard(imageUrl: String? = null, title: String, description: String) {
    // The card is on the highlight color and its content is 140.dp high, with the title and
    // description laid over the image.
    OuterCard(backgroundColor = ColorPalette.highlight) {
        ConstraintLayout(Modifier.fillMaxWidth().height(140.dp)) {
            val (image, titleRef, descriptionRef) = createRefs()
            Box(Modifier.constrainAs(image, ImageAndTextFillLinks).fillMaxSize()) {
                // Without imageUrl, ComponentsKt30's content fills the box.
                if (imageUrl != null) ComponentsKt24(imageUrl)() else ComponentsKt30()()
            }
            FiveMedium(title, Modifier.constrainAs(titleRef, ImageAndTextVerticalLinks).padding(start = 16.dp).width(200.dp))
            // The description uses ImageAndTextOffsetLinks and is 120.dp wide, narrower than
            // ImageAndText's 140.dp text.
            ThreeLight(description, Modifier.constrainAs(descriptionRef, ImageAndTextOffsetLinks).width(120.dp))
        }
    }
}

/** A row of icon, title and text, as in the lists of selling points. */
@Composable
fun ImageTextAndMeta(
    icon: Int? = null,
    imageUrl: String? = null,
    title: String? = null,
    description: String? = null,
    imageSize: Dp = 40.dp,
    verticalPadding: Dp = 16.dp,
    showIcon: Boolean = true,
    showDivider: Boolean = false,
) {
    Column {
        ConstraintLayout(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = verticalPadding)) {
            val (image, headTextAndMeta) = createRefs()
            // showIcon false hides both the icon and the URL image; when both are given, the icon
            // wins.
            if (showIcon && icon != null) {
                Image(painterResource(icon), null, Modifier.constrainAs(image, ImageTextAndMetaTopLinks(headTextAndMeta)).size(imageSize), Alignment.CenterStart)
            } else if (showIcon && imageUrl != null) {
                Box(Modifier.constrainAs(image, ImageTextAndMetaAltLinks(headTextAndMeta)).size(imageSize)) { ComponentsKt22(imageUrl)() }
            }
            // The text column's constraints get icon and imageUrl only when showIcon is true, so
            // its placement matches the image slot actually drawn.
            Column(Modifier.constrainAs(headTextAndMeta, ImageTextAndMetaImageLinks(icon.takeIf { showIcon }, imageUrl.takeIf { showIcon }, image)).padding(top = 8.dp)) {
                if (title != null) FourMedium(title)
                if (description != null) ThreeLight(description)
            }
        }
        // The optional divider is inset 24.dp on both sides, matching the row padding.
        if (showDivider) CustomDivider(Modifier.padding(horizontal = 24.dp))
    }
}

/** An info box: a title with the info icon and a description. */
@Composable
fun InfoContentWithIcon(modifier: Modifier = Modifier, title: String, icon: Int, description: String) {
    // A full-width inner card on the info background, with the icon and text in a 16.dp-padded
    // row.
    InnerCard(modifier.fillMaxWidth(), backgroundColor = ColorPalette.infoCardBackground) {
        Row(Modifier.padding(16.dp)) {
            Box(Modifier.size(56.dp), contentAlignment = Alignment.Center) {
                // InfoBoxCanvas draws on a 56.dp square behind the 24.dp icon, which is centered
                // on it.
                Canvas(Modifier.size(56.dp), onDraw = InfoBoxCanvas)
                Image(painterResource(icon), null, Modifier.size(24.dp))
            }
            Column(Modifier.padding(start = 16.dp)) {
                FourMedium(title)
                ThreeLight(description)
            }
        }
    }
}

// Input

/**
 * A text field with a label, a hint and an error text that shows when [isValid] is false for a
 * non-empty text. [isValid] null means not validated.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Input(
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    isAlwaysSelected: Boolean = false,
    isValid: Boolean? = null,
    autofillTypes: List<AutofillType> = emptyList(),
    label: String,
    errorMessage: String = "",
    hint: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textColor: Color = AppTheme.colors.textPrimary,
    backgroundColor: Color = ColorPalette.inputBackground,
    enabled: Boolean = true,
    onDone: () -> Unit = {},
    onValueChange: (TextFieldValue) -> Unit = InputValueListener,
) {
    // An isValid of null counts as valid: only an explicit false shows the error, and an empty
    // text never does, so an untouched field shows none.
    val showError = isValid == false && value.text.isNotEmpty()
    val autofill = LocalAutofill.current
    // The node is remembered per autofillTypes, so it keeps its identity across recompositions and
    // is rebuilt only when the types change. A fill replaces the whole value with a new
    // TextFieldValue of the filled text.
    val autofillNode = remember(autofillTypes) {
        AutofillNode(autofillTypes = autofillTypes, onFill = { onValueChange(TextFieldValue(it)) })
    }
    // The node is added to the autofill tree during composition whenever there are types; with no
    // types the field takes no part in autofill.
    if (autofillTypes.isNotEmpty()) LocalAutofillTree.current += autofillNode
    Column(modifier) {
        // The position and focus handlers are built from autofillNode and autofill. A disabled
        // field is also read-only; the clear icon shows only when the field is enabled and not
        // empty, with its handler built from onValueChange; the error border follows showError.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned(ComponentsKtAutofill1_1(autofillNode))
                .onFocusChanged(ComponentsKtAutofill1_2(autofill, autofillNode)),
            enabled = enabled,
            readOnly = !enabled,
            textStyle = AppTheme.typography.ThreeMedium.copy(color = textColor),
            label = { Text(label) },
            placeholder = { Text(hint) },
            trailingIcon = if (enabled && value.text.isNotEmpty()) {
                { IconButton(onClick = ClearInputAction(onValueChange)) { Icon(Icons.Default.Clear, null) } }
            } else null,
            isError = showError,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = textColor,
                backgroundColor = backgroundColor,
                focusedBorderColor = AppTheme.colors.primary,
                unfocusedBorderColor = if (isAlwaysSelected) AppTheme.colors.primary else ColorPalette.border,
                errorBorderColor = ColorPalette.error,
            )
        )
        // The error text under the field shows only with showError, in the smallest light style
        // and the error color.
        if (showError) TwoLight(errorMessage, Modifier.padding(top = 4.dp), ColorPalette.error)
    }
}

/** The arrow at the end of a [DropdownMenu], pointing up while the menu is open. */
@Composable
internal fun DropdownMenuButton(expanded: Boolean) =
    Icon(Icons.Default.ArrowDropDown, null, Modifier.rotate(if (expanded) 180f else 0f))

/** One entry of an open [DropdownMenu]. */
@Composable
internal fun DropdownMenuRow(value: String, onClick: () -> Unit) =
    DropdownMenuItem(onClick = onClick) { ThreeMedium(value) }

/** A read-only field that opens a menu of [items]; tapping one reports its index. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropdownMenu(
    modifier: Modifier = Modifier,
    label: String,
    items: List<DataSourceModel?>,
    selectedIndex: Int,
    disabled: Boolean = false,
    onItemSelected: (Int) -> Unit,
) {
    // The open flag lives only in this composable, so it resets to closed whenever the menu leaves
    // the composition.
    val expanded = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // While disabled, expansion requests from the field are ignored, so the menu never opens.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { if (!disabled) expanded.value = it },
        modifier = modifier.fillMaxWidth()
    ) {
        // The field shows the selected item's name; an index out of range, a null item or a null
        // name shows empty. The field is read-only, so its onValueChange never receives typed
        // text.
        OutlinedTextField(
            value = items.getOrNull(selectedIndex)?.name.orEmpty(),
            onValueChange = DropdownMenuIgnoreSelection,
            modifier = Modifier.fillMaxWidth(),
            enabled = !disabled,
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { DropdownMenu3_2(expanded)() },
            textStyle = AppTheme.typography.ThreeMedium,
        )
        // The dismissal and item handlers are built from focusManager and the open flag; the
        // tapped item's index goes to onItemSelected.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = DropdownMenu3_3(focusManager, expanded),
            content = { DropdownMenu3_4(items, focusManager, onItemSelected, expanded)(this) }
        )
    }
}

// Toggles

@Composable
fun Checkbox(checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A 24.dp box with a 4.dp rounded border, primary when checked and the border color otherwise,
    // over a background drawn by ComponentsKtCheckbox12.
    Box(
        modifier
            .size(24.dp)
            .drawBehind(ComponentsKtCheckbox12)
            .border(1.dp, if (checked) AppTheme.colors.primary else ColorPalette.border, RoundedCornerShape(4.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The check mark is drawn only when checked; the whole box takes the tap, and the caller
        // flips checked.
        if (checked) Icon(Icons.Default.Check, null, tint = AppTheme.colors.primary)
    }
}

/** A title with an info text and a switch. */
@Composable
fun ToggleBox(
    modifier: Modifier = Modifier,
    title: String,
    info: String? = null,
    checked: Boolean = false,
    isTextClickable: Boolean = false,
    mainPadding: Modifier = Modifier,
    showSwitch: Boolean = true,
    callback: (() -> Unit)? = null,
) {
    // One handler built from callback serves both the title and the switch, so tapping either does
    // the same thing.
    val onToggle = ComponentsKtToggleBox1_1_1_1_1(callback)
    // mainPadding is just another modifier, applied after modifier and before the full width and
    // the 8.dp vertical padding.
    Column(modifier.then(mainPadding).fillMaxWidth().padding(vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The title takes the free width and takes taps only with isTextClickable.
            FourMedium(title, Modifier.weight(1f).clickable(enabled = isTextClickable, onClick = onToggle))
            // The switch's new value is dropped and only the handler is called; the switch shows
            // checked as passed in, so it moves only when the caller flips its state.
            if (showSwitch) Switch(checked = checked, onCheckedChange = { onToggle() })
        }
        // The info text, when given, goes under the title row in the light style.
        if (info != null) ThreeLight(info)
    }
}

/** A title with a check box. */
@Composable
fun ToggleCheckBox(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean = false,
    isTextClickable: Boolean = false,
    callback: (() -> Unit)? = null,
) {
    // A full-width row padded 8.dp vertically, with the check box before its title.
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The check box and the title get separate handlers, each built from callback.
        Checkbox(checked, ComponentsKtToggleCheckBox1_1_1_1_1(callback))
        // The title takes the free width and takes taps only with isTextClickable.
        ThreeLight(title, Modifier.padding(start = 16.dp).weight(1f).clickable(enabled = isTextClickable, onClick = ComponentsKtToggleCheckBox1_1_1_2_1(callback)))
    }
}

// Links

/**
 * Texts in a row of [items]; an item with a tag is a link. Tapping a link calls its onClick, or
 * opens its annotation as an address when it has none.
 */
@Composable
fun LinkText(
    items: List<LinkTextData>,
    modifier: Modifier = Modifier,
    textColor: Color = AppTheme.colors.textPrimary,
    textStyle: TextStyle = Typefaces.body,
) {
    val uriHandler = LocalUriHandler.current
    // Items are appended in order, so each item starts at the sum of the lengths of the items
    // before it; the click handler below relies on this.
    val text = buildAnnotatedString {
        items.forEach { item ->
            if (item.tag != null) {
                // The annotation records the item's tag and annotation text; pop below closes it
                // right after the item's text, so its range covers exactly that item.
                pushStringAnnotation(item.tag, item.annotation.orEmpty())
                val decoration = if (item.withUnderline) TextDecoration.Underline else null
                // The link color overrides textColor for this span, and the underline is added
                // only with withUnderline.
                withStyle(SpanStyle(color = ColorPalette.linkColor, textDecoration = decoration)) { append(item.text) }
                pop()
            } else {
                append(item.text)
            }
        }
    }
    // textColor is merged into the style as the base color; link spans keep linkColor because span
    // styles win over the base style.
    ClickableText(text, modifier, textStyle.merge(TextStyle(color = textColor))) { offset ->
        var start = 0
        // The handler walks items in the order the text was built and sums their lengths to find
        // each item's span; for example "Read " and "terms" span 0 to 5 and 5 to 10.
        items.forEach { item ->
            val itemStart = start
            // start advances before the untagged skip below, so the spans of later items stay
            // right.
            start += item.text.length
            val tag = item.tag ?: return@forEach
            // Only an annotation with this item's tag at the tapped offset and exactly this item's
            // span counts, so two links that share a tag don't both fire on one tap.
            text.getStringAnnotations(tag, offset, offset).firstOrNull { it.start == itemStart && it.end == start }?.let { range ->
                val onClick = item.onClick
                // The item's onClick receives the whole annotation range; without one, the
                // annotation text is opened through the platform URI handler.
                if (onClick != null) onClick(range) else uriHandler.openUri(range.item)
            }
        }
    }
}

// States

@Composable
fun Loading(text: String) {
    // A full-width row 64.dp high; the spinner and the text are placed against each other by the
    // constraint builders.
    ConstraintLayout(Modifier.fillMaxWidth().height(64.dp)) {
        val (indicator, textRef) = createRefs()
        // The spinner is 24.dp, in the primary color, with a 2.dp stroke.
        CircularProgressIndicator(Modifier.constrainAs(indicator, LoadingTextConstraints(textRef)).size(24.dp), AppTheme.colors.primary, 2.dp)
        FourMedium(text, Modifier.constrainAs(textRef, LoadingBottomConstraints))
    }
}

/**
 * Laid out like Loading, 64.dp high, with a 24.dp icon box in place of the spinner.
 */
@Composable
fun Success(text: String) {
    ConstraintLayout(Modifier.fillMaxWidth().height(64.dp)) {
        val (icon, textRef) = createRefs()
        Box(Modifier.constrainAs(icon, ComponentsKtSuccess1_4_1(textRef)).size(24.dp)) { ComposableSingletonsComponentsKt.lambda_4() }
        FourMedium(text, Modifier.constrainAs(textRef, ComponentsKtSuccess1_3))
    }
}

/**
 * Takes no arguments, so the text is always the resource's try-again message and there is no retry
 * action here.
 */
@Composable
fun Error() {
    ConstraintLayout(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        val (icon, text) = createRefs()
        Box(Modifier.constrainAs(icon, Error1_4_1(text)).size(40.dp)) { ComposableSingletonsComponentsKt.lambda_5() }
        // The message is centered and padded 24.dp on both sides, below a 40.dp icon box.
        FourMedium(
            stringResource(R.string.error_something_went_wrong_try_again),
            Modifier.constrainAs(text, Error1_3).padding(horizontal = 24.dp),
            textAlign = TextAlign.Center
        )
    }
}

// Countdowns

/** The days, hours, minutes and seconds left of a countdown. */
data class Countdown(val daysLeft: Long, val hrs: Long, val min: Long, val sec: Long)

/** Splits [millisLeft] into days, hours, minutes and seconds; nothing is left of a past end. */
fun countdown(millisLeft: Long): Countdown {
    /**
     * Negative input clamps to zero, so a past end shows every part as 0; integer division keeps
     * whole seconds and drops the leftover milliseconds.
     */
    val seconds = millisLeft.coerceAtLeast(0) / 1000
    /**
     * Days are not wrapped, hours wrap at 24, and minutes and seconds at 60. For example,
     * 90,061,000 ms is 90,061 s: 1 day, 25 % 24 = 1 hour, 1,501 % 60 = 1 minute and 1 second.
     */
    return Countdown(seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
}

/** What is left until [destinationTimeMillis], updated every second while [running]. */
@Composable
fun rememberCountdown(destinationTimeMillis: Long, running: Boolean = true): Countdown {
    // The clock is remembered once without keys, so a new destination keeps the current now and
    // the effect below counts on from it.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // The effect restarts whenever the destination or running changes, and the old loop is
    // cancelled.
    LaunchedEffect(destinationTimeMillis, running) {
        // The loop stops once now reaches the destination. With running false it never runs, so
        // the countdown stays at the last stored time, or at the time of first composition if it
        // never ticked.
        while (running && now < destinationTimeMillis) {
            // Each tick waits at least a second before reading the clock, so drift can now and
            // then make the shown seconds skip a value.
            delay(1000)
            // Writing the state recomposes the composables that read the countdown.
            now = System.currentTimeMillis()
        }
    }
    // Computed on every recomposition; for example 2,500 ms left reads as 2 seconds.
    return countdown(destinationTimeMillis - now)
}

/** The unlimited-surf badge: days, hours, minutes and seconds left until [endTime], in a circle. */
@Composable
fun Counter(modifier: Modifier = Modifier, endTime: Long) {
    // The countdown runs all the time here, so the circle counts down to endTime and then shows
    // zeros.
    val counter = rememberCountdown(endTime)
    // paddingSmall is passed to the constraint builders to space the four lines.
    val paddingSmall = dimensionResource(R.dimen.spacing_4)
    Box(modifier.size(120.dp), contentAlignment = Alignment.Center) {
        // CounterCanvas draws behind the text and fills the 120.dp box.
        Canvas(Modifier.fillMaxSize(), onDraw = CounterCanvas)
        ConstraintLayout {
            val (day, hrs, min, sec) = createRefs()
            // Each line is the number followed by its unit string from resources, all in
            // anthracite on the drawn circle.
            TwoMedium("${counter.daysLeft} ${stringResource(R.string.unl_counter_days)}", Modifier.constrainAs(day, CounterHrsConstraints(hrs, paddingSmall)), ColorPalette.anthracite)
            TwoMedium("${counter.hrs} ${stringResource(R.string.unl_counter_hours)}", Modifier.constrainAs(hrs, CounterDayMinConstraints(day, min, paddingSmall)), ColorPalette.anthracite)
            TwoMedium("${counter.min} ${stringResource(R.string.unl_counter_minutes)}", Modifier.constrainAs(min, CounterHrsSecConstraints(hrs, sec, paddingSmall)), ColorPalette.anthracite)
            TwoMedium("${counter.sec} ${stringResource(R.string.unl_counter_seconds)}", Modifier.constrainAs(sec, CounterMinConstraints(min)), ColorPalette.anthracite)
        }
    }
}

/**
 * The countdown of a campaign until [endTime]: hours, minutes and seconds in a circle while the
 * timer is active, with the days left and the campaign's texts.
 */
@Composable
fun CampaignCounter(
    endTime: Long,
    isTimerActive: Boolean,
    daysLabel: String = stringResource(R.string.unl_counter_days),
    hoursLabel: String = stringResource(R.string.unl_counter_hours),
    minutesLabel: String = stringResource(R.string.unl_counter_minutes),
    h1Text: String? = null,
    bodyText: String? = null,
    termsAndConditions: String? = null,
) {
    // The countdown runs only while isTimerActive; otherwise the values stay as last computed.
    val counter = rememberCountdown(endTime, isTimerActive)
    val paddingSmall = dimensionResource(R.dimen.spacing_4)
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The heading and body texts are optional and centered above the circle.
        if (h1Text != null) SixMedium(h1Text, textAlign = TextAlign.Center)
        if (bodyText != null) ThreeLight(bodyText, textAlign = TextAlign.Center)
        // A 140.dp circle padded 16.dp, with CounterUICanvas drawn behind the three lines.
        Box(Modifier.padding(16.dp).size(140.dp), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxSize(), onDraw = CounterUICanvas)
            ConstraintLayout {
                val (hrs, min, sec) = createRefs()
                // Days and hours share the first line, minutes take the second, and the seconds
                // number the third with no unit. The labels are parameters; their defaults are the
                // same strings Counter uses.
                FourMedium("${counter.daysLeft} $daysLabel ${counter.hrs} $hoursLabel", Modifier.constrainAs(hrs, CounterUIMinLeadingConstraints(min, paddingSmall)), ColorPalette.anthracite)
                FourMedium("${counter.min} $minutesLabel", Modifier.constrainAs(min, CounterUIHrsSecConstraints(hrs, sec, paddingSmall)), ColorPalette.anthracite)
                TwoLight("${counter.sec}", Modifier.constrainAs(sec, CounterUIMinTrailingConstraints(min)), ColorPalette.anthracite)
            }
        }
        // The terms text, when given, goes below the circle through CounterUIContent.
        if (termsAndConditions != null) CounterUIContent(termsAndConditions)
    }
}

/** The data left of a subscription period as a bar of [lines] over a full-width track. */
@Composable
fun CustomLinearProgressIndicator(lines: List<ProgressLine>, modifier: Modifier = Modifier) {
    // A full-width strip 8.dp high: the track first, then each line on top in list order, so later
    // lines cover earlier ones.
    Canvas(modifier.fillMaxWidth().height(8.dp)) {
        // CustomLinearProgressIndicatorCanvas draws the track before any line.
        CustomLinearProgressIndicatorCanvas(this)
        // Each line runs from startFraction to endFraction of the width along the middle, as thick
        // as the strip, with round caps that reach half the height past each end; for example 0.25
        // to 0.75 on a 200 px strip spans 50 to 150 px.
        lines.forEach { line ->
            drawLine(line.color, androidx.compose.ui.geometry.Offset(size.width * line.startFraction, center.y), androidx.compose.ui.geometry.Offset(size.width * line.endFraction, center.y), size.height, StrokeCap.Round)
        }
    }
}

/** The track of a [CustomLinearProgressIndicator]: one rounded bar of [width]. */
internal fun drawBackground(scope: DrawScope, color: Color, width: Float) =
    scope.drawRoundRect(color, size = Size(width, scope.size.height), cornerRadius = CornerRadius(scope.size.height / 2))

// Shop and checkout

/** The empty cart: a section title, a text and a button back to the shop. */
@Composable
fun EmptyShoppingCart(sectionTitle: Int, title: Int, instruction: Int, navButtonText: Int, onClick: () -> Unit) {
    // Both spacings come from dimension resources and are handed to the text part and the button.
    val horizontalPadding = dimensionResource(R.dimen.spacing_24)
    val verticalPadding = dimensionResource(R.dimen.spacing_36)
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The section title spans the width, padded 16.dp, above and outside the card.
        BoxedText(Modifier.fillMaxWidth().padding(16.dp), text = stringResource(sectionTitle))
        OuterCard(Modifier.padding(horizontal = 16.dp)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The title and instruction texts come from EmptyShoppingCart1_2_1_1, given both
                // spacings.
                EmptyShoppingCart1_2_1_1(title, horizontalPadding, verticalPadding, instruction)()
                // A large CTA with bottom padding of verticalPadding; its tap handler is built
                // from onClick.
                ButtonComponent(
                    ButtonType.CTA,
                    ButtonSize.Large,
                    text = stringResource(navButtonText),
                    modifier = Modifier.padding(bottom = verticalPadding),
                    onClick = EmptyShoppingCart1_2_1_2_1(onClick)
                )
            }
        }
    }
}

/** The price of the product variant in the chosen color, with the regular price struck through. */
@Composable
fun PriceInfo(item: MiniShopProducts, selectedColorId: String?, modifier: Modifier = Modifier) {
    // The variant with the chosen color, else the first variant; with no variants, variant is null
    // and null is what formatNumber receives.
    val variant = item.productVariants?.firstOrNull { it.colorId == selectedColorId } ?: item.productVariants?.firstOrNull()
    Row(modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.Bottom) {
        // The number and unit are joined with a space and then trimmed, so a missing unit leaves
        // no trailing space.
        FiveXtrabold("${Formatting().formatNumber(variant?.price)} ${variant?.priceUnit.orEmpty()}".trim())
        // The struck-through regular price shows only when it exists and differs from the current
        // price; the null check also lets variant be used as non-null inside.
        if (variant?.regularPrice != null && variant.regularPrice != variant.price) {
            ThreeLight(
                "${Formatting().formatNumber(variant.regularPrice)} ${variant.priceUnit.orEmpty()}".trim(),
                Modifier.padding(start = 8.dp),
                ColorPalette.textSecondary,
                style = Typefaces.threeLight().copy(textDecoration = TextDecoration.LineThrough)
            )
        }
    }
}

/** The ordered family subscription: its plan, number and monthly fee. */
@Composable
fun FamilySubscriptionsCheckout(customerInfo: FamilyCustomerInformation?) {
    // A padded row of the green check image next to the head text.
    ConstraintLayout(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        val (image, headTextAndMeta) = createRefs()
        Image(painterResource(R.drawable.ic_check_circle_green), null, Modifier.constrainAs(image, FamilySubscriptionsCheckout1_1_1(headTextAndMeta)))
        // The heading prefers planDisplayName, then subscriptionName. Meta lines are the number,
        // the binding and the fixed fee with "kr/mån" appended, each left out when null, so a null
        // customerInfo shows an empty heading with no meta lines.
        HeadTextAndMeta(
            customerInfo?.planDisplayName ?: customerInfo?.subscriptionName,
            listOfNotNull(customerInfo?.msisdn, customerInfo?.binding, customerInfo?.fixedFeeIncVat?.let { "$it kr/mån" }),
            Modifier.constrainAs(headTextAndMeta, FamilySubscriptionsCheckout1_2_1(image))
        )
    }
}

/** The order total of a family checkout. */
@Composable
fun OrderInfoSection(familyInfo: FamilyCustomerInformation?) =
    OuterCard(Modifier.padding(16.dp)) { OrderInfoSectionContent(familyInfo)() }

/** The campaign animation, playing while [isPlaying]. */
@Composable
fun ComposeLottieAnimation(modifier: Modifier = Modifier, isPlaying: Boolean) {
    // The view is created once with the animation resource and a fixed 200.dp size; update plays
    // or pauses it to match isPlaying.
    AndroidView(
        factory = { context -> LottieAnimationView(context).apply { setAnimation(R.raw.black_week) } },
        modifier = modifier.size(200.dp),
        update = { view -> if (isPlaying) view.playAnimation() else view.pauseAnimation() }
    )
}
